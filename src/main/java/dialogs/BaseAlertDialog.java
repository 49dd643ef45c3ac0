/*
 * Builds an alert dialog from arguments kept in a Bundle, so the fragment rebuilds the same dialog
 * after it is recreated. It reports the dialog's button clicks and its showing as Event objects.
 * newInstance packs the texts into the arguments, and onCreateDialog reads them back and wires
 * each button to sendEvent on a SharedViewModel scoped to the activity. The showing screen
 * subscribes to observeEvents and picks out its own dialog by dialogTag.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * An alert dialog as a fragment, so it survives a configuration change: a title, an optional
 * message, an optional layout of its own (an input field, a check box) and up to two buttons. It
 * reports what happens to it as Events on its activity's SharedViewModel, tagged with the tag it
 * was shown under, so the screen that showed it can act on the button pressed.
 */
public class BaseAlertDialog extends DialogFragment {

    /**
     * newInstance and onCreateDialog both use these argument keys. A key changed on only one side
     * makes that part of the dialog silently absent.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_LAYOUT_ID = "layout_id";
    public static final String TAG_POS_TEXT = "positive_text";
    public static final String TAG_NEG_TEXT = "negative_text";
    public static final String TAG_CANCELABLE = "cancelable";

    public enum EventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    /** What happened to the dialog shown under dialogTag. */
    public static final class Event {
        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** The events of the dialogs of one activity. */
    public static class SharedViewModel extends ViewModel {
        /**
         * A PublishSubject keeps no past events. A subscriber sees only what is sent after it
         * subscribes, so an event sent while nobody listens is lost.
         */
        public final PublishSubject<Event> events = PublishSubject.create();

        public Observable<Event> observeEvents() {
            return events;
        }

        public void sendEvent(Event event) {
            events.onNext(event);
        }
    }

    /**
     * A dialog with these texts; layoutId is 0 for none, a null text leaves its part out.
     */
    public static BaseAlertDialog newInstance(String title, String message, int layoutId,
                                              String positiveText, String negativeText, boolean cancelable) {
        BaseAlertDialog dialog = new BaseAlertDialog();
        Bundle args = new Bundle();
        args.putString(TAG_TITLE, title);
        args.putString(TAG_MESSAGE, message);
        args.putInt(TAG_LAYOUT_ID, layoutId);
        args.putString(TAG_POS_TEXT, positiveText);
        args.putString(TAG_NEG_TEXT, negativeText);
        args.putBoolean(TAG_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Scoping to the activity instead of this fragment gives the dialog the same
        // SharedViewModel instance that the showing screen gets from that activity.
        SharedViewModel viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        setCancelable(args.getBoolean(TAG_CANCELABLE));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (args.getString(TAG_TITLE) != null) {
            builder.setTitle(args.getString(TAG_TITLE));
        }
        if (args.getString(TAG_MESSAGE) != null) {
            builder.setMessage(args.getString(TAG_MESSAGE));
        }
        // Zero means no layout, since 0 is never a valid resource id. It is also what getInt
        // returns when the key is absent.
        if (args.getInt(TAG_LAYOUT_ID) != 0) {
            // The layout is inflated with no parent, so its root's layout parameters are dropped
            // and the dialog decides its size.
            builder.setView(LayoutInflater.from(requireActivity()).inflate(args.getInt(TAG_LAYOUT_ID), null, false));
        }
        if (args.getString(TAG_POS_TEXT) != null) {
            // getTag() is read when the button is pressed, not while the dialog is built, so the
            // event carries the tag the fragment was shown under.
            builder.setPositiveButton(args.getString(TAG_POS_TEXT),
                    (dialog, which) -> viewModel.sendEvent(new Event(getTag(), EventType.POSITIVE_BUTTON_CLICKED)));
        }
        if (args.getString(TAG_NEG_TEXT) != null) {
            builder.setNegativeButton(args.getString(TAG_NEG_TEXT),
                    (dialog, which) -> viewModel.sendEvent(new Event(getTag(), EventType.NEGATIVE_BUTTON_CLICKED)));
        }
        AlertDialog alert = builder.create();
        alert.setOnShowListener(dialog -> viewModel.sendEvent(new Event(getTag(), EventType.DIALOG_SHOWN)));
        return alert;
    }
}
