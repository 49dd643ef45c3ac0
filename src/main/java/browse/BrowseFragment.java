/*
 * Builds the browse tab's pager each time the view is created: the adapter is filled from the
 * saved settings, then the tab strip is linked to the pager. The page order must match the tab
 * titles, which are worked out separately from the same settings, so adding or moving a page here
 * means changing the titles too.
 */
package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import api.ApiResponse;
import app.ui.browse.AnimesFragment;
import app.ui.browse.GenresFragment;
import app.ui.browse.GenresTabFragment;
import app.ui.browse.NetworksGridFragment;
import app.ui.browse.PagerFragmentAdapter;
import prefs.SessionManager;

/**
 * The browse tab: a pager of grids under their tabs. Browse layout 1 has two pages, the movie
 * grid and the networks; any other layout has the movies, the series, the animes when they are
 * enabled and the networks when they are enabled, in that order. The tab titles come from
 * com.applovin.exoplayer2.i.o_2 kind 19, which reads the same settings.
 */
public class BrowseFragment extends Fragment implements Injectable {
    /**
     * Injected from outside (the class is Injectable) and read in onCreateView, so it must be set
     * before the view is built.
     */
    public SessionManager settingsManager;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public PagerFragmentAdapter adapter;

    public BrowseFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        tabLayout = view.findViewById(R.id.browse_tabs);
        viewPager = view.findViewById(R.id.browse_pager);
        adapter = new PagerFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        ApiResponse settings = settingsManager.getSettings();
        // Example: layout 1 gives movies then networks; layout 2 with anime on and networks off
        // gives movies, series, animes.
        if (settings.getBrowseLayout() == 1) {
            adapter.addFragment(new GenresFragment());
            adapter.addFragment(new NetworksGridFragment());
        } else {
            adapter.addFragment(new GenresFragment());
            adapter.addFragment(new GenresTabFragment());
            // The anime flag may be null, which counts as off; the null test comes first so the
            // unboxing cannot throw.
            if (settings.getAnimeEnabled() != null && settings.getAnimeEnabled() == 1) {
                adapter.addFragment(new AnimesFragment());
            }
            if (settings.getNetworksEnabled() == 1) {
                adapter.addFragment(new NetworksGridFragment());
            }
        }
        viewPager.setAdapter(adapter);
        // attach comes after setAdapter because the mediator builds the tabs from the pager's
        // adapter and fails without one.
        new TabLayoutMediator(tabLayout, viewPager, new com.applovin.exoplayer2.i.o_2(this, 19)).attach();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager keeps its adapter's fragments until the adapter is dropped.
        viewPager.setAdapter(null);
    }
}
