/*
 * Builds the download screen. onCreateView makes the window fullscreen with a translucent theme
 * and takes the view models and any restored dialogs. It asks for storage permission when needed,
 * then wires the toolbar and a tabbed pager over the download lists. onStart subscribes to
 * about-dialog events and to a flow built on the list source. Menu taps send pause-all or
 * resume-all to the shared DownloadController.
 */
package app.download3;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.a.f0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import callbacks.GroupedCallback;
import compat.PermissionUtils;
import contracts.RequestPermissionContract;
import dialogs.AboutDialog;
import dialogs.PermissionDeniedDialog;
import download.DownloadController;
import flow.BackpressureMode;
import flow.FlowSource;
import flowops.CreatedFlow;
import flowops.UnboundedRequest;
import handlers.ErrorHandlers;
import reactive.DisposableBag;
import reactive.DisposableHandle;
import settings.ThemeSettings;
import sources.DownloadListSource;
import tls.ServiceFactory;
import app.ui.AppUtils;

/**
 * Hosts the download lists as swipeable tabs. Subscriptions made in onStart go into a disposable
 * bag created for that start, and that bag is disposed in onStop.
 */
@SuppressWarnings("ConstantConditions")
public class DownloadFragment extends Fragment implements Injectable {
    public static final int NO_FLAGS = 0;
    /**
     * Lives until the fragment detaches; onDetach disposes it.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Null until the first onStart and replaced on each later one, so onStop relies on onStart
     * having run first.
     */
    private DisposableBag startedDisposables;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; onCreateView launches it with the storage permission name.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new RequestPermissionContract(), new f0_2(this, 15));
    /**
     * All of these are assigned in onCreateView and stay null before it runs; onStart and
     * onOptionsItemSelected read several of them.
     */
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public DownloadViewModel viewModel;
    public ImageView logoImage;
    public AboutDialog.AboutViewModel aboutViewModel;
    public AboutDialog aboutDialog;
    public PermissionDeniedDialog permDeniedDialog;
    public Toolbar toolbar;
    public DownloadController downloadController;
    public DownloadListSource listSource;

    @SuppressWarnings("deprecation")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedState) {
        // The result is not used, but the call throws IllegalStateException at once if the
        // fragment is not attached to an activity.
        requireActivity();
        int currentTheme = ThemeSettings.currentTheme;
        // Set on the host activity before the layout below is inflated.
        requireActivity().setTheme(R.style.AppTheme_Translucent_Dark);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_main_download, group, false);
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        // The value and the mask are the same flag, so only the fullscreen bit changes and the
        // window's other flags stay as they were.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.setupWindow(requireActivity());

        // An empty VM policy turns off the file URI exposure check
        StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmBuilder.build());
        vmBuilder.detectFileUriExposure();

        // Scoped to this fragment, so both view models outlive configuration changes and are
        // cleared only when the fragment is finally destroyed.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(DownloadViewModel.class);
        aboutViewModel = viewModelProvider.get(AboutDialog.AboutViewModel.class);
        FragmentManager fm = getChildFragmentManager();
        // Null unless the child fragment manager has this dialog, for example one it restored
        // after recreation.
        aboutDialog = (AboutDialog) fm.findFragmentByTag("about_dialog");
        permDeniedDialog = (PermissionDeniedDialog) fm.findFragmentByTag(
                "perm_denied_dialog");
        boolean permsGranted = PermissionUtils.checkSelfPermission(requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!permsGranted && (permDeniedDialog == null)) {
            // Ask for the storage permission unless the denial dialog is already shown.
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        listSource = ServiceFactory.provideDownloadListSource(requireActivity());
        downloadController = DownloadController.getInstance(requireActivity());

        toolbar = view.findViewById(R.id.toolbar);
        tabLayout = view.findViewById(R.id.download_list_tabs);
        viewPager = view.findViewById(R.id.download_list_viewpager);
        logoImage = view.findViewById(R.id.logo_image_top);

        // Remove the title from the toolbar
        toolbar.setTitle(null);
        // A resource boolean, so its value can differ by configuration qualifier.
        final boolean isTwoPane = requireActivity().getResources().getBoolean(R.bool.isTwoPane);
        // In single-pane mode, the toolbar has no elevation.
        if (!isTwoPane) {
            toolbar.setElevation(0F);
        }

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewModel.filter = null;
        viewModel.pauseAllState.emit(true);
        DownloadPagerAdapter pagerAdapter = new DownloadPagerAdapter(requireActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs keep their
        // state while swiping.
        viewPager.setOffscreenPageLimit(2);
        // attach() builds one tab per adapter page and keeps tab and page selection in sync; it
        // throws if the pager has no adapter yet, so it must follow setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, new com.applovin.exoplayer2.a.l_2(25)).attach();
        // Give the TabLayout the ViewPager
        AppUtils.loadLogo(requireActivity(), logoImage);
        downloadController.refreshState();

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        disposables.dispose();
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        // Clears the menu each time it is prepared, so the toolbar shows no option items.
        menu.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.pause_all_menu) {
            downloadController.pauseAll();
        } else if (itemId == R.id.resume_all_menu) {
            boolean all = false;
            downloadController.resumeAll(all);
        }
        // Returns true for every id, including unmatched ones, so the tap is always treated as
        // handled here.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A fresh bag for this start, disposed in the matching onStop.
        startedDisposables = new DisposableBag();

        final DisposableHandle aboutDisposable = aboutViewModel.dialogEvents.subscribe(
                new GroupedCallback(this, 15));

        startedDisposables.add(aboutDisposable);

        // Makes the menu be prepared again, which calls onPrepareOptionsMenu and clears it.
        requireActivity().invalidateOptionsMenu();

        GroupedCallback pendingItemsSource = new GroupedCallback(listSource, 12);
        BackpressureMode mode = BackpressureMode.LATEST;
        int bufferSize = FlowSource.bufferSize;
        if (mode == null) {
            throw new NullPointerException("mode is null");
        }
        // Errors go to the default error handler, and UnboundedRequest is passed as the request
        // policy.
        final DisposableHandle pendingItemsObserver = new CreatedFlow<>(pendingItemsSource, mode).subscribe(
                new com.applovin.exoplayer2.i.n_2(this, 15), ErrorHandlers.DEFAULT_ERROR, UnboundedRequest.INSTANCE);

        // Kept in the bag so that onStop disposes it along with the dialog subscription.
        startedDisposables.add(pendingItemsObserver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Ends both onStart subscriptions while the fragment is not visible.
        startedDisposables.dispose();
    }
}
