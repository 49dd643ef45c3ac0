/*
 * Runs the add-download flow in one dialog. onCreate gets a fragment-scoped view model, builds
 * NetworkPolicy once, reads the params into args, seeds the url and referer only on first creation
 * and registers the folder picker, the permission request and the clipboard subscription.
 * onCreateDialog fills the views from the view model's state and follows it afterwards; Connect
 * and Add first copy the fields back with readFields. connect runs a HEAD on an io thread to learn
 * the name and size; addDownload builds the record and its pieces, stores them off the main
 * thread, then starts DownloadService with the new id. Everything subscribed is disposed in
 * onDestroy.
 */
package downloads;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.AppUtils;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;

import dialog.ClipboardState;

import extractor.ClipboardDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.DownloadInfo;
import model.DownloadPiece;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import policy.NetworkPolicy;

/**
 * Adds a download: the link (connect asks it for the file's name and size), where it came from,
 * its checksum and the folder it goes to, prefilled from the params it is opened with
 * ("init_params"). Each text field can be filled from the clipboard (ClipboardDialog; the picked
 * text arrives through com.applovin.exoplayer2.i.n_2 kind 14, which connects at once when the
 * auto-connect setting is on). Add stores the download with its pieces.
 */
public class DownloadDialogFragment extends DialogFragment {
    /**
     * The key both newInstance and AddDownloadDialog put the params under, and onCreate reads them
     * from.
     */
    public static final String TAG_INIT_PARAMS = "init_params";

    /**
     * Set in onCreate; null before that.
     */
    public FragmentActivity activity;
    public DialogViewModel viewModel;
    public Args args;
    /** Picks the folder the download goes to (starting at the current one). */
    public ActivityResultLauncher<Uri> uriLauncher;
    /** Asks for the storage permission; a refusal may show permDeniedDialog. */
    public ActivityResultLauncher<String> permissionLauncher;
    public DialogFragment permDeniedDialog;
    /**
     * Holds the HEAD requests and the clipboard subscription, so onDestroy can end them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set in onCreateDialog; callbacks that touch them assume the dialog view has been built.
     */
    public EditText urlField;
    public EditText refererField;
    public EditText checksumField;
    public TextView fileInfoText;
    public TextView folderText;

    public static DownloadDialogFragment newInstance(DownloadParams params) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(TAG_INIT_PARAMS, params);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = requireActivity();
        // Scoped to this fragment, so the state and the permission flag survive a configuration
        // change while the fragment itself is recreated.
        viewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        // The settings are made once per view model, not on every recreation.
        if (viewModel.settings == null) {
            viewModel.settings = new NetworkPolicy(activity.getApplicationContext());
        }
        // Missing arguments or missing params both give an empty DownloadParams, so args.item is
        // never null.
        DownloadParams params = getArguments() == null ? null : getArguments().getParcelable(TAG_INIT_PARAMS);
        args = new Args(params != null ? params : new DownloadParams());
        // url is null only on the first creation, so the params seed the fields once and values
        // edited before a rotation are kept.
        if (viewModel.state.url == null) {
            viewModel.state.url = args.item.url;
            viewModel.state.referer = args.item.referer;
        }
        // AndroidX requires result launchers to be registered before the fragment is started,
        // hence here and not on click.
        uriLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            // A cancelled picker gives null and leaves the chosen folder unchanged.
            if (uri != null) {
                args.item.uri = uri;
                folderText.setText(uri.toString());
            }
        });
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new com.applovin.exoplayer2.a.f0_2(this, 12));
        // The clipboard results are observed on the main thread because handling them changes the
        // state that the views follow.
        disposables.add(ClipboardDialog.results()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.applovin.exoplayer2.i.n_2(this, 14)));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_download, null);
        urlField = view.findViewById(R.id.add_download_url);
        refererField = view.findViewById(R.id.add_download_referer);
        checksumField = view.findViewById(R.id.add_download_checksum);
        fileInfoText = view.findViewById(R.id.add_download_file_info);
        folderText = view.findViewById(R.id.add_download_folder);
        // Filled from the state, not from args, so text kept across recreation is what shows.
        urlField.setText(viewModel.state.url);
        refererField.setText(viewModel.state.referer);
        checksumField.setText(viewModel.state.checksum);
        folderText.setText(args.item.uri == null ? "" : args.item.uri.toString());
        // The fields follow the state when the clipboard fills it.
        viewModel.state.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                urlField.setText(viewModel.state.url);
                refererField.setText(viewModel.state.referer);
                checksumField.setText(viewModel.state.checksum);
            }
        });
        // Each field has its own tag, so the handler can tell which field the clipboard text is
        // for.
        view.findViewById(R.id.add_download_paste_url).setOnClickListener(v -> showClipboard("url_clipboard_dialog"));
        view.findViewById(R.id.add_download_paste_referer).setOnClickListener(v -> showClipboard("referer_clipboard_dialog"));
        view.findViewById(R.id.add_download_paste_checksum).setOnClickListener(v -> showClipboard("checksum_clipboard_dialog"));
        // readFields goes first so that connect uses the url as typed, not the one last stored.
        view.findViewById(R.id.add_download_connect).setOnClickListener(v -> {
            readFields();
            connect();
        });
        view.findViewById(R.id.add_download_choose_folder).setOnClickListener(
                new app.ui.callbacks.ClickActionListener(this, 3));
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.add_download_title)
                .setView(view)
                .setPositiveButton(R.string.add_download_add, (dialog, which) -> {
                    readFields();
                    addDownload();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below Android 10 the files go to shared storage, which needs the permission first.
        if (!viewModel.permissionAsked && android.os.Build.VERSION.SDK_INT < 29
                && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            viewModel.permissionAsked = true;
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    private void showClipboard(String tag) {
        // A second tap while a clipboard dialog with that tag is open does not open another one.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            ClipboardDialog.newInstance().show(getChildFragmentManager(), tag);
        }
    }

    private void readFields() {
        String url = urlField.getText().toString().trim();
        // A changed url clears the name and size from the last connect, so they are not used for a
        // different link: connect finds 1000 bytes for one link, the url is edited, totalBytes
        // goes back to -1 and addDownload then makes a single piece.
        if (!url.equals(viewModel.state.url == null ? null : viewModel.state.url.trim())) {
            viewModel.state.fileName = null;
            viewModel.state.totalBytes = -1;
        }
        viewModel.state.url = url;
        viewModel.state.referer = refererField.getText().toString().trim();
        viewModel.state.checksum = checksumField.getText().toString().trim();
    }

    /**
     * Asks the link for the file's name and size (a HEAD request, with the referer when there is
     * one) and shows them.
     */
    public void connect() {
        final String url = viewModel.state.url;
        // An empty url does nothing and leaves the last file info shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String referer = viewModel.state.referer;
        // The request runs on an io thread and the result is handled on the main thread, where the
        // views can be changed.
        disposables.add(Single.fromCallable(() -> {
                    Request.Builder request = new Request.Builder().url(url).head();
                    if (!TextUtils.isEmpty(referer)) {
                        request.header("Referer", referer);
                    }
                    // A new OkHttpClient is built for each connect rather than shared.
                    try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                        // A non-success code is thrown so that it takes the failure branch below.
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        // A missing Content-Length becomes "-1", the same unknown size the state
                        // uses elsewhere.
                        String length = response.header("Content-Length");
                        // The name is guessed from the final url after redirects together with
                        // Content-Disposition, with no MIME type given.
                        return new String[]{URLUtil.guessFileName(response.request().url().toString(), response.header("Content-Disposition"), null),
                                length == null ? "-1" : length};
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    viewModel.state.fileName = info[0];
                    viewModel.state.totalBytes = Long.parseLong(info[1]);
                    fileInfoText.setText(getString(R.string.add_download_file, info[0],
                            viewModel.state.totalBytes < 0 ? "?" : AppUtils.formatSize(viewModel.state.totalBytes, true)));
                }, e -> {
                    // A failed connect clears the name and size, so addDownload falls back to the
                    // params' name and an unknown size.
                    viewModel.state.fileName = null;
                    viewModel.state.totalBytes = -1;
                    fileInfoText.setText(R.string.add_download_failed);
                }));
    }

    /**
     * Stores the download with its pieces (one piece when the size is unknown) and has
     * DownloadService run it.
     */
    public void addDownload() {
        final String url = viewModel.state.url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadParams item = args.item;
        // The name comes from connect's result first, then from the params, then from a guess on
        // the url.
        String fileName = viewModel.state.fileName != null ? viewModel.state.fileName
                : item.fileName != null ? item.fileName : URLUtil.guessFileName(url, null, null);
        final DownloadInfo info = new DownloadInfo(item.uri, url, fileName, item.title, null, item.id, item.thumbnail,
                TextUtils.isEmpty(viewModel.state.referer) ? null : viewModel.state.referer);
        info.checksum = TextUtils.isEmpty(viewModel.state.checksum) ? null : viewModel.state.checksum;
        info.totalBytes = viewModel.state.totalBytes;
        info.dateAdded = System.currentTimeMillis();
        info.statusCode = 190;
        // More than one piece only when the size is known and the params ask for more than one;
        // otherwise one piece.
        int pieces = info.totalBytes > 0 && item.numPieces != null && item.numPieces > 1 ? item.numPieces : 1;
        info.setNumPieces(pieces);
        final List<DownloadPiece> pieceList = new ArrayList<>();
        // With totalBytes 1000 and 3 pieces, size is 333 and the loop below makes 333, 333 and
        // 334; with an unknown size the single piece gets -1.
        long size = info.totalBytes > 0 ? info.totalBytes / pieces : -1;
        for (int i = 0; i < pieces; i++) {
            // The last piece takes the remainder, so the pieces always add up to totalBytes.
            long pieceSize = info.totalBytes > 0 && i == pieces - 1 ? info.totalBytes - size * (pieces - 1) : size;
            pieceList.add(new DownloadPiece(info.id, i, pieceSize, 0));
        }
        final AppDatabase database = AppDatabase.getInstance(activity.getApplicationContext());
        final android.content.Context context = activity.getApplicationContext();
        // The insert runs on an io thread; the service is started only after it succeeds, so the
        // service can find the stored id.
        Completable.fromAction(() -> database.downloadDao().addInfo(info, pieceList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Toast.makeText(context, fileName, Toast.LENGTH_SHORT).show();
                    context.startService(new android.content.Intent(context, com.zalmerix.ui.downloadmanager.service.DownloadService.class)
                            .setAction(com.zalmerix.ui.downloadmanager.service.DownloadService.ACTION_RUN_DOWNLOAD)
                            .putExtra("download_id", info.id));
                },
                        e -> Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroy() {
        // Disposing here stops pending callbacks from touching the dialog's views after it is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The dialog's fields and the download settings, kept across configuration changes.
     */
    public static final class DialogViewModel extends ViewModel {
        /**
         * Holds the url, referer, checksum and the name and size from connect that readFields,
         * connect and addDownload share.
         */
        public final ClipboardState state = new ClipboardState();
        public NetworkPolicy settings;
        /**
         * Set once the storage permission has been requested, so onStart does not ask again.
         */
        public boolean permissionAsked;
    }

    /**
     * What the dialog was opened for: item holds the download's params (its folder in uri).
     */
    public static final class Args {
        /**
         * The same params object the folder picker writes its uri into and addDownload reads from.
         */
        public final DownloadParams item;

        public Args(DownloadParams item) {
            this.item = item;
        }
    }
}
