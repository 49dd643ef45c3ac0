/*
 * Data-binding class for activity_settings: mapBindings walks the inflated tree once, filling a
 * 15-slot array by viewIndexMap, and the constructor casts each slot into a final field. The
 * layout declares no variables, so the binding cycle only tracks one dirty bit: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and the binding itself never writes to a
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for activity_settings: the account rows, the player preference labels and the three
 * switches, no variables.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings brings it to 0, each under the binding's own lock.
     */
    public long dirtyFlags = -1L;

    static {
        // Each slot number must equal the bindings[] index the constructor casts; renumbering one
        // side alone puts the wrong view into a field or fails the cast.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.login_layout, 1);
        viewIndexMap.put(R.id.user_name, 2);
        viewIndexMap.put(R.id.user_email, 3);
        viewIndexMap.put(R.id.membership_plan, 4);
        viewIndexMap.put(R.id.expiration_date, 5);
        viewIndexMap.put(R.id.premium_offer, 6);
        viewIndexMap.put(R.id.subscribe_button, 7);
        viewIndexMap.put(R.id.manage_subscription, 8);
        viewIndexMap.put(R.id.subtitle_size, 9);
        viewIndexMap.put(R.id.current_aspect_ratio, 10);
        viewIndexMap.put(R.id.current_color_text, 11);
        viewIndexMap.put(R.id.switch_software_extentions, 12);
        viewIndexMap.put(R.id.switch_wifi, 13);
        viewIndexMap.put(R.id.switch_push_notification, 14);
    }

    public final LinearLayout settingsLayout;
    public final LinearLayout loginLayout;
    public final TextView userName;
    public final TextView userEmail;
    public final TextView membershipPlan;
    public final TextView expirationDate;
    public final TextView premiumOffer;
    public final Button subscribeButton;
    public final Button manageSubscription;
    public final TextView subtitleSize;
    public final TextView currentAspectRatio;
    public final TextView currentColorText;
    public final SwitchCompat softwareExtensionsSwitch;
    public final SwitchCompat wifiSwitch;
    public final SwitchCompat pushNotificationSwitch;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one root plus the 14 mapped ids; the null argument means the
        // layout has no include tags to bind.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observed local fields, zero here because nothing is
        // observed.
        super(bindingComponent, root, 0);
        this.settingsLayout = (LinearLayout) bindings[0];
        this.loginLayout = (LinearLayout) bindings[1];
        this.userName = (TextView) bindings[2];
        this.userEmail = (TextView) bindings[3];
        this.membershipPlan = (TextView) bindings[4];
        this.expirationDate = (TextView) bindings[5];
        this.premiumOffer = (TextView) bindings[6];
        this.subscribeButton = (Button) bindings[7];
        this.manageSubscription = (Button) bindings[8];
        this.subtitleSize = (TextView) bindings[9];
        this.currentAspectRatio = (TextView) bindings[10];
        this.currentColorText = (TextView) bindings[11];
        this.softwareExtensionsSwitch = (SwitchCompat) bindings[12];
        this.wifiSwitch = (SwitchCompat) bindings[13];
        this.pushNotificationSwitch = (SwitchCompat) bindings[14];
        // The root's layout tag is cleared, then the root holds this binding.
        this.settingsLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass follows, even with nothing to bind.
        invalidateAll();
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no DataBindingComponent; the caller attaches getRoot()
        // wherever the screen needs it.
        return new ActivitySettingsBinding(null, inflater.inflate(R.layout.activity_settings, null, false));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain store rather than an OR, since with one flag there is nothing else to keep.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings has run, and again after
            // each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty bit; the views keep whatever the layout XML or other code set
            // on them.
            dirtyFlags = 0;
        }
    }
}
