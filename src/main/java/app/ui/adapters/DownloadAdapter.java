/*
 * Lists downloadable entries by title and turns a chosen link into a download. Each row's button
 * gets a click handler. showDownloadOptions opens a bottom dialog that offers three download
 * routes for a url, and startDownload opens the add-download dialog and builds a DownloadRequest
 * from the adapter's media. Holders reach all shared state through the enclosing adapter: the
 * context, media, request, currentUrl and disposables. The context and media must therefore be set
 * on the adapter before a download starts.
 */
package app.ui.adapters;

import dialogs.DialogAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DownloadOptionListener;
import app.ads.OneDmDownloadListener;

import app.download3.AppDownloadListener;

import app.ui.listeners.CastQueueUtil;

import schedulers.IoScheduler;

import com.stripe.android.view.j_2;
import com.zalmerix.R;

import app.databinding.DownloadItemBinding;

import disposable.CompositeDisposable;

import actions.ActionConsumer;

import disposable.Disposable;

import policy.NetworkPolicy;

import list.InterstitialLoader;

import content.ContentState;

import prefs.SessionManager;

import downloads.DownloadDialogFragment;
import downloads.DownloadParams;

import serie.DownloadRequest;
import serie.MediaItem2;

import tasks.ActionTask;

import tls.ServiceFactory;

import repository.AppRepository;

import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Holds the handle of each background task that startDownload starts.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;
    public AppRepository video;
    public SessionManager presenter;
    /**
     * Replaced on every startDownload call with a request that describes the adapter's current
     * media.
     */
    public DownloadRequest request;
    public List<ContentState> items;
    /**
     * Written by startDownload, where it ends up holding the url of the last video in media's list
     * and then becomes the request's referer.
     */
    public String currentUrl;
    public MediaItem2 media;

    public InterstitialLoader qualityLoader;

    public DownloadAdapter() {
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DownloadViewHolder(
                DownloadItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        ContentState downloadItem = items.get(i);
        // Only the title is bound from the item here. The button listener is replaced on each
        // bind, so a recycled row acts on its current item.
        downloadViewHolder.binding.titleText.setText(downloadItem.getTitle());

        // download button
        downloadViewHolder.binding.downloadButton.setOnClickListener(new j_2(8, downloadViewHolder, downloadItem));

    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final DownloadItemBinding binding;

        public DownloadViewHolder(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds a dialog from the download options layout and sizes it to fill the screen,
         * anchored at the bottom. Each of the three option rows gets a listener that receives the
         * holder, url and dialog, and the app row also receives the content item.
         */
        public static void showDownloadOptions(DownloadViewHolder holder, ContentState content, String url) {
            Dialog dialog = new Dialog(holder.getAdapter().context);
            WindowManager.LayoutParams layoutParams = p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_download_options, false));
            CastQueueUtil.setupWindow(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout withADM = dialog.findViewById(R.id.withAdm);
            LinearLayout with1DM = dialog.findViewById(R.id.with1DM);
            LinearLayout withApp = dialog.findViewById(R.id.withApp);

            //on adm click
            withADM.setOnClickListener(new DownloadOptionListener(holder, url, dialog, 1));

            //on 1dm click
            with1DM.setOnClickListener(new OneDmDownloadListener(2, holder, url, dialog));

            //on app click
            withApp.setOnClickListener(new AppDownloadListener(holder, content, url, dialog, 3));

            // The layout params reach the window only after show(). The close button view and the
            // same params are then passed to DialogAnimator.
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            DialogAnimator.animate(dialog, 11, dialog.findViewById(R.id.bt_close), layoutParams);
        }

        /**
         * Runs in three steps: record the last video url, show the add-download dialog if none is
         * attached, then rebuild the request and run the follow-up task on the io scheduler. The
         * url argument only seeds the dialog's params.
         */
        public void startDownload(ContentState downloadItem, String url) {
            // Each pass overwrites currentUrl, so it ends with the last video's url. An empty list
            // leaves the previous value in place.
            for (ContentState link : getAdapter().media.getVideos()) {
                currentUrl = link.getUrl();
            }

            final FragmentActivity activity = (FragmentActivity) getAdapter().context;
            FragmentManager fm = activity.getSupportFragmentManager();
            String fragmentTag = "add_download_dialog";
            // Looking the tag up first keeps a second tap from stacking another dialog. When one
            // is already attached, only the request below is rebuilt.
            DownloadDialogFragment df = (DownloadDialogFragment) fm.findFragmentByTag(fragmentTag);

            if (df == null) {
                Intent intent = activity.getIntent();
                DownloadParams initParams = null;
                if (intent != null) {
                    // Params carried by the launching intent take precedence, because every field
                    // below is filled only while it is still null.
                    initParams = intent.getParcelableExtra("init_params");
                }

                if (initParams == null) {
                    initParams = new DownloadParams();
                }

                NetworkPolicy networkPolicy = new NetworkPolicy(getAdapter().context);
                SharedPreferences appPrefs =
                        PreferenceManager.getDefaultSharedPreferences(getAdapter().context);

                if (initParams.url == null) {
                    initParams.url = url;
                }
                // Referer and cookies come from the item only when they are non-empty and the
                // intent supplied none.
                if (downloadItem.getReferer() != null && !downloadItem.getReferer().isEmpty() && initParams.referer == null)
                    initParams.referer = downloadItem.getReferer();
                if (downloadItem.getCookies() != null && !downloadItem.getCookies().isEmpty() && initParams.cookies == null)
                    initParams.cookies = downloadItem.getCookies();

                if (initParams.threads == null)
                    initParams.threads = "0";

                if (initParams.id == null)
                    initParams.id = getAdapter().media.getId();

                // keep only letters, digits, '_' and '-' in the file name
                if (initParams.fileName == null)
                    initParams.fileName = getAdapter().media.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");

                // The file name above drops every character outside letters, digits, underscore
                // and hyphen; for example, title "Spider-Man: Home 2" gives "Spider-ManHome2". The
                // title itself is stored unfiltered.
                if (initParams.title == null)
                    initParams.title = getAdapter().media.getTitle();

                if (initParams.thumbnail == null)
                    initParams.thumbnail = getAdapter().media.getPoster();

                // Without an intent value, the target uri is parsed from NetworkPolicy's url.
                if (initParams.uri == null)
                    initParams.uri = Uri.parse(networkPolicy.getUrl());

                // Preference defaults when the keys are unset: retry true, replace file false,
                // unmetered only false, and one piece.
                if (initParams.retry == null) {
                    initParams.retry = appPrefs.getBoolean(
                            getAdapter().context.getString(R.string.add_download_retry_flag), true
                    );
                }

                if (initParams.replaceFile == null) {
                    initParams.replaceFile = appPrefs.getBoolean(
                            getAdapter().context.getString(R.string.add_download_replace_file_flag), false
                    );
                }

                if (initParams.unmeteredOnly == null) {
                    initParams.unmeteredOnly = appPrefs.getBoolean(
                            getAdapter().context.getString(R.string.add_download_unmetered_only_flag), false
                    );
                }

                if (initParams.numPieces == null) {
                    initParams.numPieces = appPrefs.getInt(
                            getAdapter().context.getString(R.string.add_download_num_pieces), 1
                    );
                }

                DialogFragment dialogFragment = DownloadDialogFragment.newInstance(initParams);
                dialogFragment.show(fm, fragmentTag);
            }

            // prepare download pojo
            getAdapter().request = new DownloadRequest(getAdapter().media.getId(), getAdapter().media.getId(), getAdapter().media.getPoster(), getAdapter().media.getTitle(), "");
            // Both of the request's first two fields take the media id. The row item supplies only
            // the size, and the referer set below is currentUrl from the loop above, not the url
            // argument.
            getAdapter().request.threads = "0";

            // Setting duration
            getAdapter().request.setDuration(getAdapter().media.getDuration());

            // Setting category
            getAdapter().request.setCategory(getAdapter().media.getCategory());

            // Setting the year
            getAdapter().request.setYear(getAdapter().media.getYear());

            // Setting the rating
            getAdapter().request.rating = getAdapter().media.getRating();

            // Setting size
            getAdapter().request.setSize(downloadItem.getSize());

            // Setting link
            getAdapter().request.referer = getAdapter().currentUrl;

            // Setting description
            getAdapter().request.setDescription(getAdapter().media.getDescription());

            // run the action on the io scheduler and keep its handle
            ActionConsumer action = new ActionConsumer(this, 17);
            // start() returns a handle, which is kept in the adapter's disposables. ActionConsumer
            // receives this holder.
            Disposable handle = new ActionTask(action).runOn(IoScheduler.io).start();

            getAdapter().disposables.add(handle);
        }


        /**
         * Gives static code, such as showDownloadOptions and the quality callbacks, access to the
         * adapter behind a holder.
         */
        DownloadAdapter getAdapter() {
            return DownloadAdapter.this;
        }

        /** The adapter, as the row's click dispatcher reads it. */
        public final DownloadAdapter outer = DownloadAdapter.this;
    }


    /** The settings the row listeners hand to the player. */
    public SessionManager settingsManager;
}
