/*
 * Reacts to the home screen's LiveData emissions, with type choosing what the emitted object is
 * and what it updates. Type 0 stores config values in preferences, types 1 and 2 feed movie cards
 * and movie rows into the fragment's adapters and toggle their sections, and any other type treats
 * the emission as an ended subscription and returns to the splash screen. Every branch reads and
 * writes state on the shared fragment.
 */
package app.home;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.MovieCardBindingBase;
import app.ads.MovieRowAdapter;
import app.extractor.ConfigResult;
import app.model.account.Account;

import com.zalmerix.ui.splash.SplashActivity;

import ad.AdSlot;

import serie.MediaItem2;

import toast.StyledToast;

import java.util.List;

public final class HomeDataObserver implements Observer {
    public final AppConstants fragment;
    /**
     * Fixed at construction; values other than 0, 1 or 2 all take the default branch.
     */
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        AppConstants fragment = this.fragment;
        switch (i) {
            case 0:
                ConfigResult result = (ConfigResult) obj;
                int flag = AppConstants.staticFlag;
                // The comparison runs before any write, so a non-numeric expectedCode throws
                // NumberFormatException and a null code throws NullPointerException, leaving both
                // keys unwritten.
                if (result.getMeta().getCode().intValue() == Integer.parseInt(fragment.expectedCode)) {
                    fragment.prefsEditor.putString(fragment.prefKey, fragment.prefValue).apply();
                    fragment.prefsEditor.putString("brx", result.getValue()).apply();
                    return;
                }
                fragment.prefsEditor.putString(fragment.prefKey, fragment.prefValue).apply();
                fragment.prefsEditor.putString("brx", result.getValue()).apply();
                return;
            case 1:
                AdSlot adSlot = (AdSlot) obj;
                MovieCardBindingBase movieCardBindingBase = fragment.movieCardAdapter;
                List<MediaItem2> p = adSlot.getMovieCards();
                FragmentActivity requireActivity = fragment.requireActivity();
                // The adapter's list and context are replaced, then notifyDataSetChanged redraws
                // every row; the section is shown or hidden after that from getItemCount().
                movieCardBindingBase.items = p;
                movieCardBindingBase.context = requireActivity;
                movieCardBindingBase.notifyDataSetChanged();
                // An empty list hides both the header and the list, so no empty titled section
                // remains; a later non-empty emission shows them again.
                if (fragment.movieCardAdapter.getItemCount() == 0) {
                    fragment.binding.movieCardsHeader.setVisibility(View.GONE);
                    fragment.binding.movieCardsList.setVisibility(View.GONE);
                    return;
                }
                fragment.binding.movieCardsHeader.setVisibility(View.VISIBLE);
                fragment.binding.movieCardsList.setVisibility(View.VISIBLE);
                return;
            case 2:
                AdSlot adSlot2 = (AdSlot) obj;
                MovieRowAdapter rowAdapter = fragment.movieRowAdapter;
                List<MediaItem2> v = adSlot2.getMovieRows();
                FragmentActivity requireActivity2 = fragment.requireActivity();
                // Same steps as type 1 for the movie rows adapter and its header and list.
                rowAdapter.items = v;
                rowAdapter.context = requireActivity2;
                rowAdapter.notifyDataSetChanged();
                if (fragment.movieRowAdapter.getItemCount() == 0) {
                    fragment.binding.movieRowsHeader.setVisibility(View.GONE);
                    fragment.binding.movieRowsList.setVisibility(View.GONE);
                    return;
                }
                fragment.binding.movieRowsHeader.setVisibility(View.VISIBLE);
                fragment.binding.movieRowsList.setVisibility(View.VISIBLE);
                return;
            default:
                // The account's contents are not read; any emission here ends the session.
                Account account = (Account) obj;
                int flag2 = AppConstants.staticFlag;
                // API 25 shows a styled toast instead of the system one
                if (Build.VERSION.SDK_INT == 25) {
                    StyledToast toast = StyledToast.make(fragment.requireActivity(), "You Subscription has ended !");
                    toast.setCallback(new com.applovin.exoplayer2.g0_2(23));
                    toast.show();
                } else {
                    Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                // finish() closes the activity hosting this fragment, so it is not left behind the
                // splash screen.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
        }
    }

    public HomeDataObserver(AppConstants fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
