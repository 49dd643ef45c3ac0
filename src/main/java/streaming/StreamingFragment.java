/*
 * Builds the streaming genre screen. onCreateView inflates the binding, gets a
 * StreamingGenresViewModel from the injected factory, starts loading and observing genres, sets up
 * the genre spinner and a two-column grid, shows the loading view and creates a
 * StreamingListAdapter. onViewCreated enables the options menu, posts a delayed task on the main
 * thread and wires pull-to-refresh. onPrepareOptionsMenu empties the menu. binding, viewModel and
 * adapter are public so the listeners and observers built with this fragment can reach them.
 * onDestroyView detaches the adapter and drops the binding.
 */
package streaming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.w1_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.compat.CallbackDispatcher;
import app.databinding.FragmentStreamingBinding;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.callbacks.ActionClickListener;
import app.ui.observers.GenresObserver;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/** Allows the user to choose from a categorized list of videos to play. */
public class StreamingFragment extends Fragment implements Injectable {
    public static final int VIEW_TYPE = 0;

    /**
     * Assigned in onCreateView; GenreSpinnerListener writes the selected genre id into its title
     * LiveData.
     */
    public StreamingGenresViewModel viewModel;
    /**
     * Must be injected before onCreateView runs, because that method passes it to
     * ViewModelProvider.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Non-null only between onCreateView and onDestroyView; any callback that reads it outside
     * that window throws a NullPointerException.
     */
    public FragmentStreamingBinding binding;
    /**
     * Rebuilt on every onCreateView with that moment's context, so a recreated view gets a fresh
     * adapter.
     */
    public StreamingListAdapter adapter;

    public StreamingFragment() { }

    /**
     * Requires viewModel to be set first. Observing with the view lifecycle owner removes the
     * observer when the view is destroyed.
     */
    public void observeViewModel() {
        // Update the list when the data changes
        viewModel.loadGenres();
        viewModel.genres.observe(getViewLifecycleOwner(), new GenresObserver(this, 24));
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentStreamingBinding.inflate(inflater, container, false);

        // Scoped to this fragment, so the same StreamingGenresViewModel is returned after a
        // configuration change while the fragment lives.
        viewModel = new ViewModelProvider(this,viewModelFactory).get(StreamingGenresViewModel.class);
        // Update the list when the data changes
        observeViewModel();

        // Only right-to-left locales flip the spinner and switch its background; other locales
        // keep the layout defaults.
        if(AppUtils.isRtl(Locale.getDefault())) {
            binding.genreSpinner.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Apply the updated drawable
            binding.genreSpinner.setBackgroundResource(R.drawable.bg_episodes_rtl);
        }
        binding.genreSpinner.setOnClickListener(new ActionClickListener(this, 16));

        // Two items per grid row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The spacing is 1 dp converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(requireActivity(), 1)));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The loading view starts fully shown, with alpha 1, and the empty view starts hidden.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.setAlpha(1f);
        binding.emptyView.setVisibility(View.GONE);
        adapter = new StreamingListAdapter(getContext());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and the container's children are cleared while binding is still valid; after
        // the next line they can no longer be reached.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding = null; // Release binding reference
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onPrepareOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        // The task runs 1500 ms later on the main thread, after this method has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new w1_2(this, 19), 1500);

        // Each swipe-to-refresh gesture goes to a CallbackDispatcher built with this fragment and
        // 17.
        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 17));
        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireActivity(), android.R.color.holo_blue_bright),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_green_light),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_light),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_red_light)
        );
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // Runs each time the menu is prepared, so items added by the activity or other fragments
        // are removed while this screen is shown.
        menu.clear();
    }

}
