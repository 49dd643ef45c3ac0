/*
 * Shows one genre's toolbar. onCreateView inflates the binding and writes the "title" argument
 * into the toolbar, then wires two clicks: the title pops the parent manager's back stack, and the
 * back button goes to NavigationClickListener with kind 3. onDestroyView drops the binding.
 */
package genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.NavigationClickListener;

/**
 * A genre list screen: a toolbar with the genre's name (argument
 * "title"). The back button forwards to the title (NavigationClickListener kind 3), and the title
 * leaves the screen.
 */
public class GenreListFragment extends Fragment {
    public GenreListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GenreListBinding.inflate(inflater, container, false);
        // Without arguments the toolbar keeps the layout's own text.
        if (getArguments() != null) {
            binding.toolbarTitle.setText(getArguments().getString("title"));
        }
        binding.toolbarTitle.setOnClickListener(view -> getParentFragmentManager().popBackStack());
        binding.backButton.setOnClickListener(new NavigationClickListener(this, 3));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; binding stays null until the next
        // onCreateView.
        binding = null;
    }
}
