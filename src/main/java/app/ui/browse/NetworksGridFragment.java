/*
 * Shows networks in the genre-grid layout. It reuses layout_genres, hides the sort button, gets
 * NetworksViewModel through the injected factory, starts the network load and observes
 * networksLiveData under the view lifecycle owner. onDestroyView detaches the adapter, empties the
 * container and nulls the binding.
 */
package app.ui.browse;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.LayoutGenresBinding;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.NetworksViewModel;

public class NetworksGridFragment extends androidx.fragment.app.Fragment implements Injectable {

    public LayoutGenresBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public NetworksViewModel viewModel;
    public PosterAdapter adapter;

    public NetworksGridFragment() {
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        this.binding = (LayoutGenresBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_genres, viewGroup, false, null);

        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(NetworksViewModel.class);
        // Only the sort button is hidden; the rest of layout_genres is left as inflated.
        this.binding.sortButton.setVisibility(android.view.View.GONE);
        this.adapter = new PosterAdapter(getContext());


        this.viewModel.loadNetworks();
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed.
        this.viewModel.networksLiveData.observe(this.getViewLifecycleOwner(), new com.paypal.pyplcheckout.addressbook.view.customviews.b_2(this, 15));
        return this.binding.getRoot();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding.recyclerView.setAdapter(null);
        this.binding.viewContainer.removeAllViews();
        this.binding = null;
    }

}
