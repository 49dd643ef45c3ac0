/*
 * Neither method checks kind: subscribe casts target to DownloadListSource and accept casts it to
 * DownloadFragment, so each instance must only be used in the role its target fits.
 */
package callbacks;

import android.content.SharedPreferences;

import app.download3.DownloadFragment;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import sources.DownloadListSource;

/**
 * A merged-lambda holder; kind picks what it does. Kind 12 is the source of a flow of the
 * preference keys that change in a DownloadListSource's preferences (the listener goes when the
 * flow is cancelled); kind 15 takes the About dialog's button clicks for a DownloadFragment and
 * closes the dialog.
 */
public final class GroupedCallback implements FlowableOnSubscribe<String>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public GroupedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) {
        DownloadListSource source = (DownloadListSource) target;
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
            // Null keys are skipped because RxJava forbids null items, and Android can report a
            // null key when preferences are cleared.
            if (!emitter.isCancelled() && key != null) {
                emitter.onNext(key);
            }
        };
        // Registers only while the subscriber is active. The cancellable removes the listener on
        // cancel and also keeps a strong reference to it, which SharedPreferences holds only
        // weakly.
        if (!emitter.isCancelled()) {
            source.prefs.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> source.prefs.unregisterOnSharedPreferenceChangeListener(listener));
        }
    }

    @Override
    public void accept(Object event) {
        DownloadFragment fragment = (DownloadFragment) target;
        // The null check makes a repeat event do nothing; clearing the field records that no
        // dialog is open.
        if (fragment.aboutDialog != null) {
            fragment.aboutDialog.dismiss();
            fragment.aboutDialog = null;
        }
    }
}
