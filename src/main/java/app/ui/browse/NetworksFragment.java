/*
 * Loads the network list for a screen backed by CategoryAdapter. onCreateView inflates
 * layout_networks, gets NetworksViewModel from the injected factory, creates the adapter, starts
 * loading networks and observes networksLiveData for the view's lifetime. onDestroyView clears the
 * RecyclerView's adapter and the container, then releases the binding.
 */
package app.ui.browse;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import repository.AppRepository;
import app.databinding.LayoutNetworksBinding;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.NetworksViewModel;

public class NetworksFragment extends androidx.fragment.app.Fragment implements Injectable {

    public static final int INITIAL_POSITION = 0;
    public LayoutNetworksBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public NetworksViewModel viewModel;
    public CategoryAdapter adapter;
    public AppRepository networks;

    public NetworksFragment() {
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        this.binding = (LayoutNetworksBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_networks, viewGroup, false, null);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(NetworksViewModel.class);
        this.adapter = new CategoryAdapter();
        // Starting the load before observing is fine: LiveData delivers its latest value to the
        // new observer, so a load that finishes first is not missed.
        this.viewModel.loadNetworks();
        this.viewModel.networksLiveData.observe(getViewLifecycleOwner(), new wb.a_2(this, 16));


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
