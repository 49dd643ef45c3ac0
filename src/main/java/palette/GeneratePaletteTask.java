/*
 * Runs a ColorPalette.Builder's generate on a background thread, then on the main thread hands the
 * result, with the four values held in the a_2 options, to BitmapColorUtils.a.
 */
package palette;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.paypal.pyplcheckout.utils.BitmapColorUtils;
import com.paypal.pyplcheckout.utils.a_2;

public final class GeneratePaletteTask extends AsyncTask {

  public final ColorPalette.Builder builder;
  public final ColorPalette.Listener options;

  @Override
  public final Object doInBackground(Object[] params) {
    Bitmap[] bitmaps = (Bitmap[]) params;
    try {
      return builder.generate();
    } catch (Exception e) {
      Log.e("Palette", "Exception thrown during async generate", e);
      return null;
    }
  }

  @Override
  public final void onPostExecute(Object o) {
    ColorPalette palette = (ColorPalette) o;
    a_2 spec = (a_2) options;
    BitmapColorUtils.a(
        spec.a, spec.b, spec.c, spec.d, palette);
  }

  public GeneratePaletteTask(ColorPalette.Builder builder, a_2 options) {
    this.builder = builder;
    this.options = options;
  }
}
