/*
 * Inflates the offline screen and wires its downloads button to a ClickActionListener built with
 * this fragment and kind 4; what the click does is up to that listener.
 */
package offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalmerix.R;

import app.ui.callbacks.ClickActionListener;

/**
 * Shown in place of a screen that needs the network while there is none: it says so and offers
 * the downloads, which play offline (ClickActionListener kind 4).
 */
public class OfflineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout params; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        view.findViewById(R.id.offline_downloads_button).setOnClickListener(new ClickActionListener(this, 4));
        return view;
    }
}
