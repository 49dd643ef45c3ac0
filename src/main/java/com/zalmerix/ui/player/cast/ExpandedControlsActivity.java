package com.zalmerix.ui.player.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen controls of the item playing on the Cast receiver.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
