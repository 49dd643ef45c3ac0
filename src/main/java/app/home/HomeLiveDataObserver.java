/*
 * Handles four home-screen LiveData streams, picked by type. Type 0 builds a bottom, full-screen
 * dialog listing subscription plans in a horizontal list; type 1 shows the continue-watching list
 * with a title naming the current profile; type 2 feeds episodes into the fragment's episode
 * adapter; any other type ends the session and opens the splash screen. All branches read
 * adapters, bindings and settings from the shared fragment.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.view.View;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.PlansAdapter;
import app.model.account.Account;
import app.playback.AdsManager;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.EpisodeAdapter;

import com.zalmerix.R;
import com.zalmerix.ui.splash.SplashActivity;

import ad.AdSlot;

import billing.Plan;

import prefs.SessionManager;

import serie.MediaItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeLiveDataObserver implements Observer {
    public final AppConstants fragment;
    /**
     * Any value outside 0 to 2 falls to the default branch.
     */
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        AppConstants fragment = this.fragment;
        switch (i) {
            case 0:
                AdSlot adSlot = (AdSlot) obj;
                int flag = AppConstants.staticFlag;
                // Each emission builds a new dialog and adapter, so a repeated emission opens
                // another plans dialog rather than updating one already shown.
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_plans_display, true));
                CastQueueUtil.prepareWindow(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                // HORIZONTAL with reverseLayout false lays the plans out in list order.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new SpacingDecoration(1, AppUtils.toPixels(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                List<Plan> plans = adSlot.getPlans();
                SessionManager sessionManager = fragment.sessionManager;
                // The plans and the fragment's sessionManager are assigned before
                // notifyDataSetChanged, so the rows drawn after it see both.
                plansAdapter.plans = plans;
                plansAdapter.sessionManager = sessionManager;
                plansAdapter.notifyDataSetChanged();
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            case 1:
                // Copying needs a non-null list; a null emission throws NullPointerException here.
                List list = new ArrayList((List) obj);
                int flag2 = AppConstants.staticFlag;
                // Reverses a copy of the emitted list, so the source's own list keeps its order and
                // a redelivered instance shows the same order each time.
                Collections.reverse(list);
                AdsManager adsManager = fragment.continueWatchingAdapter;
                adsManager.items = list;
                adsManager.notifyDataSetChanged();
                fragment.binding.continueWatchingList.setAdapter(fragment.continueWatchingAdapter);
                // An empty list hides the header and content and resets the title to the plain
                // string, so a stale profile name is not left in it.
                if (fragment.continueWatchingAdapter.getItemCount() == 0) {
                    fragment.binding.continueWatchingHeader.setVisibility(View.GONE);
                    fragment.binding.continueWatchingContent.setVisibility(View.GONE);
                    fragment.binding.continueWatchingTitle.setText(fragment.getString(R.string.continue_watching));
                    return;
                }
                // For example, a profile named "Kids" gives the plain continue-watching string
                // followed by " for Kids".
                fragment.binding.continueWatchingTitle.setText(fragment.getString(R.string.continue_watching) + " for " + fragment.userPrefs.getProfile().getName());
                fragment.binding.continueWatchingHeader.setVisibility(View.VISIBLE);
                fragment.binding.continueWatchingContent.setVisibility(View.VISIBLE);
                return;
            case 2:
                AdSlot adSlot2 = (AdSlot) obj;
                EpisodeAdapter episodeAdapter = fragment.episodeAdapter;
                List<MediaItem2> episodes = adSlot2.getEpisodeItems();
                FragmentActivity requireActivity = fragment.requireActivity();
                // The episode list and context are swapped in and notifyDataSetChanged redraws;
                // unlike the movie sections in HomeDataObserver, nothing is hidden when the list
                // is empty.
                episodeAdapter.episodes = episodes;
                episodeAdapter.context = requireActivity;
                episodeAdapter.notifyDataSetChanged();
                return;
            default:
                // Nothing in the account is read; any emission ends the session with a plain
                // toast, the splash screen and finishing the host activity.
                Account account = (Account) obj;
                int flag3 = AppConstants.staticFlag;
                AppUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
        }
    }

    public HomeLiveDataObserver(AppConstants fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
