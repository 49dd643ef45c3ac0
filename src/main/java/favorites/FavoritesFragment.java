/*
 * Shows the favourites grid. onCreateView inflates the binding, sets a three-column grid and
 * observes account for the view's lifetime. It then refreshes the account through the repository's
 * api on an io thread and posts the result to account on the main thread. If the refresh fails,
 * the empty view is shown instead. The repository comes only through newInstance and is not kept
 * in arguments, so a fragment the system recreates has none and skips the refresh.
 */
package favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.paypal.android.platform.authsdk.stepup.ui.a_2;
import com.zalmerix.databinding.FragmentFavoritesBinding;

import app.model.account.Account;
import repository.AuthRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in user's favourite movies, read from the account the backend sends.
 */
public class FavoritesFragment extends Fragment {
    public FragmentFavoritesBinding binding;
    public final FavoritesAdapter adapter = new FavoritesAdapter();
    public final MutableLiveData<Account> account = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AuthRepository authRepository;

    public static FavoritesFragment newInstance(AuthRepository authRepository) {
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.authRepository = authRepository;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        binding.recyclerFavorites.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Tied to the view's lifecycle, so delivery stops once the view is destroyed while the
        // LiveData itself lives on with the fragment.
        account.observe(getViewLifecycleOwner(), new a_2(this, 18));
        if (authRepository != null) {
            disposables.add(authRepository.api.refresh()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account::setValue, error -> binding.emptyView.setVisibility(View.VISIBLE)));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear cancels a pending refresh so its callbacks cannot reach a destroyed binding, and
        // it keeps the container usable when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
