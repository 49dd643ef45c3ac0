// Stand-in for a Criteo SDK internal (R8-named; Criteo is not served): an object its lazy providers
// make. Nothing is bid or tracked.
package com.criteo.publisher.i0;

public class b_2 {
}
