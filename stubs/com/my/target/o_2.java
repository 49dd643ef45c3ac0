// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): an ad section a load delivers.
package com.my.target;

public class o_2 {
}
