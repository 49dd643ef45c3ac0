/*
 * Glide module base with empty options and empty registration. Manifest parsing is off only for
 * the imported app module subclass.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.zalmerix.util.EasyPlexAppGlideModule;

public abstract class BaseGlideModule extends OptionsGlideModule
  implements RegistrarModule
{
  @Override
  public void registerComponents(Context context, GlideBuilder builder)
  {
  }

  public boolean isManifestParsingEnabled()
  {
    return !(this instanceof EasyPlexAppGlideModule);
  }
}
