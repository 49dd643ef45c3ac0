// Stand-in for Firebase's ComponentContainer (firebase-components is not on the build): where a
// component's dependencies are looked up. Nothing is registered here, no network.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
