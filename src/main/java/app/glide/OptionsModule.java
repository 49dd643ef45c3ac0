/*
 * Single-method contract for a module that applies options, taking no arguments.
 */
package app.glide;

@Deprecated
public interface OptionsModule
{

	void applyOptions();
}
