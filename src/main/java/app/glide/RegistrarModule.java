/*
 * Single-method contract for a module that registers components, given a Context and a
 * GlideBuilder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface RegistrarModule
{
	public abstract void registerComponents(final Context context, final GlideBuilder builder);
}
