/*
 * Supplies the downloads pager with two DownloadListFragment tabs made through newInstance, with
 * completed true only at COMPLETED_POS.
 */
package app.download3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two download tabs: position 0 lists the downloads still queued or running, position 1 the
 * completed ones.
 */
public final class DownloadPagerAdapter extends FragmentStateAdapter {
    public static final int COMPLETED_POS = 1;
    public static final int NUM_FRAGMENTS = 2;

    public DownloadPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 1, including 0, yields the list of unfinished downloads.
        return DownloadListFragment.newInstance(position == COMPLETED_POS);
    }

    @Override
    public int getItemCount() {
        // Always two tabs, matching the two values of the completed flag.
        return NUM_FRAGMENTS;
    }
}
