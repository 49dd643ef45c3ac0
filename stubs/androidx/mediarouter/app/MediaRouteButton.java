// A stand-in for androidx.mediarouter's MediaRouteButton (the Cast button), which the registry does
// not serve: a plain View that can be laid out, shown, hidden and touched. There are no routes to
// choose from here, so a click opens nothing. No network.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
