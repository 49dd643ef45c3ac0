/*
 * Has a single value, so every pager gets the same scope.
 */
package flow;

/**
 * The scope a pager lives in; there is one, the app's.
 */
public enum Scope {
    DEFAULT
}
