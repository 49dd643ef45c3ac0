/*
 * Adds nothing to Action; it only gives the type another name.
 */
package functions;

public interface VoidAction extends Action {
}
