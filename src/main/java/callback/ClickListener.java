/*
 * Forwards a view click to its Listener with the fixed id given at construction, so one listener
 * can serve many views and tell them apart by that id.
 */
package callback;

import android.view.View;

/**
 * A click on a bound view, handed to its binding with the id the binding gave it.
 */
public final class ClickListener implements View.OnClickListener {

    public interface Listener {
        void handleCalculationRequest(int id);
    }

    public final Listener listener;
    public final int id;

    public ClickListener(Listener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        listener.handleCalculationRequest(id);
    }
}
