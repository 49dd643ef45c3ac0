// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): ad data handed between its loaders.
package com.my.target;

public class p_2 {
}
