package util;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a view's property animation that reacts to none of its steps. A view's animator
 * keeps the last listener it was given for every later animation, so setting this one drops any
 * listener an earlier animation of the same view left behind.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
