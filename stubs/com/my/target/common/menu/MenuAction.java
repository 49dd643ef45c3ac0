// A stand-in for a myTarget SDK class (the SDK is not served): an ad menu entry.
package com.my.target.common.menu;

public class MenuAction {
}
