package app.glide;

import android.content.Context;

@Deprecated
public interface RegistrarModule
{
	/**
	 * BaseGlideModule implements this as an empty method, so subclasses opt in.
	 */
	public abstract void registerComponents(final Context context, final com.bumptech.glide.d_2 builder);
}
