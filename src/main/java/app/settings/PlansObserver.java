/*
 * Observes LiveData values for the settings screen, and the mode decides how each value is cast
 * and used. Mode 0 treats the value as an AdSlot and shows a full-screen dialog that lists its
 * plans in a horizontal RecyclerView backed by PlansAdapter and the activity's session manager.
 * Any other mode treats it as an Activation: when its count is zero or less, it refreshes the
 * account view model and observes the response with a LiveDataObserver of code 23. A value of the
 * wrong type for the mode throws ClassCastException.
 */
package app.settings;

import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ads2.PlansAdapter;
import app.model.account.Activation;
import ad.AdSlot;
import billing.Plan;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DismissDialogClickListener2;
import livedata.LiveDataObserver;
import prefs.SessionManager;

import android.app.Dialog;
import android.view.WindowManager;
import android.view.View;
import android.view.Gravity;
import android.view.Window;

import androidx.lifecycle.Observer;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.settings.SettingsActivity;

import java.util.List;

public final class PlansObserver implements Observer {
    /**
     * Mode 0 expects AdSlot values and any other mode expects Activation values.
     */
    public final int mode;

    public final SettingsActivity activity;

    public PlansObserver(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                AdSlot slot = (AdSlot) obj;
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_plans_display);
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = p_2.d(0, dialog.getWindow());
                // copyAttributes fills these parameters from the dialog, and the gravity, width
                // and height set below replace what it copied.
                CastQueueUtil.copyAttributes(dialog, params);
                // Bottom gravity with match-parent width and height makes the dialog cover the
                // whole screen.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter adapter = new PlansAdapter();
                // Fixed size tells RecyclerView that changes to its items do not change its own
                // size, so it need not re-measure itself for them.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(this.activity, 0)));
                recyclerView.setAdapter(adapter);
                List<Plan> plans = slot.getPlans();
                SessionManager sessionManager = this.activity.sessionManager;
                // The adapter's fields are set directly after setAdapter, so notifyDataSetChanged
                // is what makes the list redraw with the plans instead of staying empty.
                adapter.plans = plans;
                adapter.sessionManager = sessionManager;
                adapter.notifyDataSetChanged();
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 12));
                dialog.show();
                // Attributes are applied after show(), so the full-screen bottom layout replaces
                // the dialog's first size.
                dialog.getWindow().setAttributes(params);
                break;
            }
            default: {
                Activation activation = (Activation) obj;
                // getCount returns an Integer that is unboxed here, so a null count throws
                // NullPointerException; a count of 0 or -1 starts the refresh, while 1 does not.
                if (activation.getCount().intValue() <= 0) {
                    // The refresh runs before the observer is added, and each qualifying change
                    // adds another observer bound to the activity.
                    this.activity.accountViewModel.refresh();
                    this.activity.accountViewModel.response.observe(this.activity,
                            new LiveDataObserver(this.activity, 23));
                }
                break;
            }
        }
    }
}
