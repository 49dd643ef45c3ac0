/*
 * Keeps the shown folder in a FileManagerViewModel that survives recreation, so the start folder
 * is chosen only on first creation. Every listing goes through viewModel.files: open and onCreate
 * publish listFiles, and one subscription updates the path text, the adapter and the refresh
 * indicator. A tapped entry goes straight to viewModel.open, so navigating needs no activity code.
 * The subscription is held in disposables and cleared in onDestroy.
 */
package com.zalmerix.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.ActionClickListener;

import com.applovin.exoplayer2.a.ActionCallback;
import com.zalmerix.R;

import events.BooleanSubject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the folder downloads are saved in: it walks the folders from the one given as extra
 * "start_dir" (else the app's download folder); "select" answers RESULT_OK with the folder's uri
 * (extra "dir_uri"). A pull refreshes the list (ActionCallback), the new-folder button asks for a
 * name (ActionClickListener kind 10).
 */
public class FileManagerDialog extends AppCompatActivity {
    /** The name the ".." entry carries in the list. */
    public static final String PARENT = "..";

    public FileManagerViewModel viewModel;
    public Binding binding;
    public FileListAdapter adapter;
    /** The new-folder dialog while it is shown. */
    public DialogFragment inputNameDialog;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The folder shown and its entries.
     */
    public static final class FileManagerViewModel extends ViewModel {
        public File currentDir;
        public final BooleanSubject<List<File>> files = new BooleanSubject<>();

        /**
         * ".." (unless at the top), then the folders of currentDir by name.
         */
        public List<File> listFiles() {
            List<File> entries = new ArrayList<>();
            // At the file-system root getParentFile is null, so no ".." entry is offered there.
            if (currentDir.getParentFile() != null) {
                entries.add(new File(currentDir, PARENT));
            }
            // Only directories are listed. listFiles gives null when currentDir is missing or
            // unreadable, and the result is then at most the ".." entry.
            File[] children = currentDir.listFiles(File::isDirectory);
            if (children != null) {
                // Sorting ignores case, for example "alpha", "Beta", "gamma".
                Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                entries.addAll(Arrays.asList(children));
            }
            return entries;
        }

        public void open(File dir) {
            // A ".." entry is currentDir joined with "..", so the first getParentFile returns
            // currentDir and the second returns its parent. For /a/b, the entry /a/b/.. opens /a.
            currentDir = PARENT.equals(dir.getName()) ? dir.getParentFile().getParentFile() : dir;
            files.publish(listFiles());
        }
    }

    /**
     * The views of the file manager layout.
     */
    public static final class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final RecyclerView list;
        public final TextView currentPath;
        public final Button newFolderButton;
        public final Button selectButton;

        public Binding(AppCompatActivity activity) {
            swipeRefreshLayout = activity.findViewById(R.id.file_manager_refresh);
            list = activity.findViewById(R.id.file_manager_list);
            currentPath = activity.findViewById(R.id.file_manager_path);
            newFolderButton = activity.findViewById(R.id.file_manager_new_folder);
            selectButton = activity.findViewById(R.id.file_manager_select);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        // A non-null currentDir means the view model survived a recreation, so the user's place is
        // kept.
        if (viewModel.currentDir == null) {
            String start = getIntent().getStringExtra("start_dir");
            // getExternalFilesDir can return null when shared storage is unavailable, hence the
            // internal files folder as a last fallback.
            File dir = start != null ? new File(start) : getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            viewModel.currentDir = dir != null ? dir : getFilesDir();
        }
        // Taps go straight to the view model, and its publish reaches the subscription below.
        adapter = new FileListAdapter(viewModel::open);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // The path is read from the view model on delivery, after open has already set currentDir,
        // so it matches the list just published.
        disposables.add(viewModel.files.subscribe(entries -> {
            binding.currentPath.setText(viewModel.currentDir.getAbsolutePath());
            adapter.setItems(entries);
            // The spinner is cleared after a pull refresh and after plain navigation alike.
            binding.swipeRefreshLayout.setRefreshing(false);
        }));
        binding.swipeRefreshLayout.setOnRefreshListener(new ActionCallback(this, 0));
        binding.newFolderButton.setOnClickListener(new ActionClickListener(this, 10));
        binding.selectButton.setOnClickListener(v -> {
            Intent result = new Intent();
            // The result is a file uri of the folder shown at the moment of the tap.
            result.putExtra("dir_uri", Uri.fromFile(viewModel.currentDir));
            setResult(RESULT_OK, result);
            finish();
        });
        // The first listing is published only after the subscription exists, so the views receive
        // it.
        viewModel.files.publish(viewModel.listFiles());
    }

    @Override
    protected void onDestroy() {
        // Dropping the subscription keeps publishes from the view model, which outlives a
        // recreated activity, from touching destroyed views.
        disposables.clear();
        super.onDestroy();
    }
}
