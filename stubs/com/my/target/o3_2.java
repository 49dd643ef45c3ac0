// A stand-in for a myTarget SDK internal (R8-named; the SDK is not served): a loaded ad section.
package com.my.target;

public class o3_2 extends o_2 {
}
