/*
 * Gives subclasses an empty applyOptions so they need not override it.
 */
package app.glide;

public abstract class OptionsGlideModule implements OptionsModule
{
	@Override
	public void applyOptions()
	{
	}
}
