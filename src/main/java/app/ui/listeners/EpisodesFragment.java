/*
 * Shows the episodes of a MediaItem2, passed in the arguments under "serieDetail", one season at a
 * time as chosen from a spinner. onCreateView inflates the binding, gets an AnimeViewModel from
 * the injected factory, strips seasons named "Specials" and fills the spinner. Each selection
 * builds a fresh EpisodeAdapterOwner from the injected prefs and repository and attaches it to the
 * recycler view. The previous selection's episodes LiveData is detached before a new one is
 * observed against the view lifecycle owner. onDestroyView clears the adapter and the binding.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;

import javax.inject.Inject;

import app.databinding.LayoutEpisodesFragmentBinding;
import repository.AppRepository;
import functions.ViewModelFunction;
import genre.Genre;
import media.MediaGroup;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import prefs.SessionManager;
import serie.MediaItem2;

public class EpisodesFragment extends Fragment implements Injectable {


    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SessionManager providerSessionManager;

    @Inject
    public UserPrefs userPrefs;

    @Inject
    public SharedPreferences preferences;

    @Inject
    public AppRepository appRepository;

    @Inject
    public TokenPrefs adController;

    /**
     * This field is valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    public LayoutEpisodesFragmentBinding binding;
    public AnimeViewModel viewModel;
    public EpisodeAdapterOwner adapter;

    /**
     * After onCreateView this holds the name of the last genre in the item's list, or stays null
     * when that list is empty; it is passed to every episodes adapter.
     */
    public String seasonTitle;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, container, false, null);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);

        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerViewEpisodes.setItemViewCacheSize(4);

        MediaItem2 mediaItem = requireArguments().getParcelable("serieDetail");


        for(Genre item : mediaItem.getGenres()){
            seasonTitle=  item.getName();
        }
        // With no seasons the spinner gets no items and no listener, so the list never receives an
        // adapter.
        if (mediaItem.getSeasons() != null && !mediaItem.getSeasons().isEmpty()) {
            // Removal goes through the iterator so the season list can shrink while it is walked
            // without ConcurrentModificationException; the name must equal "Specials" exactly.
            for (Iterator<MediaGroup> iterator = mediaItem.getSeasons().iterator(); iterator.hasNext(); ) {
                MediaGroup item = iterator.next();
                if (item.getName().equals("Specials")) {
                    iterator.remove();
                }
            }

            binding.seasonsSpinner.setItem(mediaItem.getSeasons());
            binding.seasonsSpinner.setSelection(0);
            binding.seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // This holds the LiveData from the previous selection, so its observers can be
                // removed before the next selection replaces it.
                LiveData episodesData;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    MediaGroup item = (MediaGroup) parent.getItemAtPosition(position);
                    String episodeCount = String.valueOf(item.getNumber());
                    String name = item.getName();
                    String groupId = item.getGroupId();

                    if (episodesData != null) {
                        episodesData.removeObservers(getViewLifecycleOwner());
                    }
                    // The season's number is written to statusMessage as a string before the
                    // episodes LiveData is derived from statusMessage.
                    viewModel.statusMessage.setValue(episodeCount);
                    adapter = new EpisodeAdapterOwner(mediaItem.getId(),
                            groupId,
                            episodeCount,
                            name,
                            preferences,
                            userPrefs,
                            providerSessionManager,
                            appRepository,
                            mediaItem.getTitle(),
                            mediaItem.getPosterPath(),
                            adController,
                            requireActivity(),
                            mediaItem.getBackdropPath(), mediaItem, seasonTitle, mediaItem.getExternalId());
                    episodesData = h1_2.c(viewModel.statusMessage, new ViewModelFunction(viewModel, 1));
                    episodesData.observe(getViewLifecycleOwner(),
                            new com.paypal.android.platform.authsdk.captcha.ui.a_2(EpisodesFragment.this, 10));
                    binding.recyclerViewEpisodes.setAdapter(adapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(). The adapter and the layout's child views are cleared
        // before binding is dropped, because they are reached through binding.
        binding.recyclerViewEpisodes.setAdapter(null);
        binding.episodesLayout.removeAllViews();
        binding = null;
    }


}
