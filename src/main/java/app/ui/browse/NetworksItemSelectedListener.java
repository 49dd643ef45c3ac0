/*
 * Reacts to a network picked in the grid fragment's spinner. It hides the spinner, shows the
 * network name in the selected bar, stores the network id as a string in networkQuery, and derives
 * and observes a new results LiveData through CategoryQueryFunction. Observers of the previous
 * results are removed for the view lifecycle owner first, so only the latest network's results
 * reach the grid.
 */
package app.ui.browse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h1_2;

import app.functions.CategoryQueryFunction;
import app.model.networks.NetworkItem;

import com.zalmerix.ui.viewmodels.NetworksViewModel;

public final class NetworksItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final NetworksGridFragment fragment;
    private LiveData networkResults;

    public NetworksItemSelectedListener(NetworksGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, android.view.View view, int i, long j) {
        NetworksGridFragment fragment = this.fragment;
        fragment.binding.genresSpinner.setVisibility(android.view.View.GONE);
        fragment.binding.selectedGenreLayout.setVisibility(android.view.View.VISIBLE);
        // Spinner items must be NetworkItem, or this cast throws ClassCastException.
        NetworkItem itemAtPosition = (NetworkItem) parent.getItemAtPosition(i);

        fragment.binding.selectedGenreText.setText(itemAtPosition.getName());
        if (this.networkResults != null) {
            this.networkResults.removeObservers(fragment.getViewLifecycleOwner());
        }
        fragment.viewModel.networkQuery.setValue(String.valueOf(itemAtPosition.getId()));
        NetworksViewModel viewModel = fragment.viewModel;
        this.networkResults = h1_2.c(viewModel.networkQuery, new CategoryQueryFunction(viewModel, 3));
        this.networkResults.observe(fragment.getViewLifecycleOwner(), new com.paypal.android.platform.authsdk.stepup.ui.a_2(this, 15));
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView parent) {
    }
}
