// Stand-in for Firebase's ComponentFactory (firebase-components is not on the build): a(container)
// makes a component from its dependencies. No network.
package com.google.firebase.components;

public interface ComponentFactory {
    Object a(ComponentContainer container);
}
