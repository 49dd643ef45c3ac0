package com.stripe.android.paymentsheet.paymentdatacollection;

import android.app.Dialog;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.ImageLoader;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import app.home.HomeFragment;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class a_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                // The trending titles fill the dialog's grid, as the genre dialog's grid is
                // filled.
                HomeFragment fragment = (HomeFragment) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                ImageLoader moviesAdapter = new ImageLoader(fragment.requireActivity(), 2);
                recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 4));
                recyclerView.addItemDecoration(new SpacingDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), 0)));
                recyclerView.setAdapter(moviesAdapter);
                moviesAdapter.load((PagedList) value);
                return;
            }
            case 4: {
                // The report is answered: the user is told and the report form closes.
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                Toast.makeText(activity, R.string.report_sent, Toast.LENGTH_SHORT).show();
                ((Dialog) extra).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
