/*
 * Builds one tab of the downloads screen from the completed flag in its arguments. It observes all
 * downloads with their pieces from the database. On each emission it refills both adapters:
 * DownloadRowAdapter gets the filtered, date-sorted infos, and ItemAdapter gets the completed ones
 * wrapped as DownloadItem. Only the adapter chosen by the flag is shown. Long presses in either
 * adapter go to confirmDelete, which arms DownloadDeleteHandler and shows the dialog; the handler
 * hears the dialog's events through the shared view model.
 */
package app.download3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.core.storage.AppDatabase;
import com.zalmerix.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.DownloadInfo;
import model.DownloadInfoWithPieces;

/**
 * One download tab: the stored downloads that are completed (status 200), or all the others,
 * newest first, each with its name and state. A tap on a completed one plays it (ItemAdapter); a
 * long press on any asks whether to delete it (DownloadDeleteHandler, com.applovin.exoplayer2.a.f0_2).
 */
public final class DownloadListFragment extends Fragment implements com.zalmerix.di.Injectable {
    /**
     * The key newInstance writes and onCreateView reads; when it is absent, getBoolean gives
     * false, so the tab shows the unfinished downloads.
     */
    public static final String ARG_COMPLETED = "completed";

    /**
     * Created with the fragment and kept across view recreations; it is fed on every emission even
     * in the completed tab, where it is not displayed.
     */
    public final DownloadRowAdapter adapter = new DownloadRowAdapter();
    /**
     * Database subscription, disposed in onDestroyView so that emissions stop reaching a destroyed
     * view.
     */
    public Disposable subscription;
    /** The downloads' media records (set by the app's component). */
    public repository.AppRepository repository;
    public ItemAdapter itemAdapter;
    /**
     * Holds the download awaiting confirmation and its dialog; a new one is made in each
     * onCreateView.
     */
    public downloads.DownloadDeleteHandler deleteHandler;
    /**
     * Subscription to the dialog events of the activity-scoped view model; it outlives the view
     * unless disposed, and while it lives it keeps feeding the handler.
     */
    public Disposable deleteEvents;

    public static DownloadListFragment newInstance(boolean completed) {
        DownloadListFragment fragment = new DownloadListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_COMPLETED, completed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_list, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without the
        // bundle from newInstance.
        boolean completed = requireArguments().getBoolean(ARG_COMPLETED);
        EmptyRecyclerView list = view.findViewById(R.id.download_list);
        TextView empty = view.findViewById(R.id.download_list_empty);
        empty.setText(completed ? R.string.downloads_completed_empty : R.string.downloads_queued_empty);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemAdapter = new ItemAdapter(requireActivity(), repository);
        // itemAdapter is recreated with every view, unlike adapter.
        list.setAdapter(completed ? itemAdapter : adapter);
        list.setEmptyView(empty);
        // Both callbacks are set before any emission can arrive, because bound rows call
        // onLongPress directly.
        adapter.onLongPress = this::confirmDelete;
        itemAdapter.onLongPress = this::confirmDelete;
        // Both view models are scoped to the activity, so the tabs and the dialog share one
        // instance; this is how the dialog's answer reaches the handler created here.
        deleteHandler = new downloads.DownloadDeleteHandler(new androidx.lifecycle.ViewModelProvider(requireActivity()).get(DownloadViewModel.class));
        deleteEvents = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(dialogs.BaseAlertDialog.SharedViewModel.class)
                .observeEvents().subscribe(new com.applovin.exoplayer2.a.f0_2(deleteHandler, 16));
        // Room's observable re-emits the full list whenever the tables change; the query runs on
        // io, and the list is applied on the main thread.
        subscription = AppDatabase.getInstance(requireContext()).downloadDao().observeAllInfoAndPieces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    adapter.submit(select(rows, completed));
                    List<DownloadItem> items = new ArrayList<>();
                    for (DownloadInfoWithPieces row : rows) {
                        // Completed means status 200; rows without an info are skipped here and in
                        // select.
                        if (row.info != null && row.info.statusCode == 200) {
                            items.add(new DownloadItem(row));
                        }
                    }
                    itemAdapter.submit(items);
                }, e -> adapter.submit(new ArrayList<>()));
        return view;
    }

    /** Asks whether to delete the download (and its file, when ticked). */
    public void confirmDelete(DownloadInfo info) {
        // The handler reads pendingDownload when the dialog answers, so it is set before the
        // dialog is shown; a second long press before that replaces it.
        deleteHandler.pendingDownload = info;
        // The message is the media name, falling back to the file name; the layout and the
        // trailing flag go to BaseAlertDialog as they are.
        deleteHandler.dialogFragment = dialogs.BaseAlertDialog.newInstance(getString(R.string.menu_delete),
                info.mediaName != null ? info.mediaName : info.fileName, R.layout.dialog_delete_download,
                getString(R.string.ok), getString(android.R.string.cancel), true);
        deleteHandler.dialogFragment.show(getParentFragmentManager(), "delete_download_dialog");
    }

    /**
     * Keeps the infos whose completion matches the flag: with completed false, statuses 192 or 404
     * qualify and 200 does not. The sort is by dateAdded descending, so dates 5 and 9 come out as
     * 9 then 5; Long.compare avoids the overflow a subtraction could cause.
     */
    public static List<DownloadInfo> select(List<DownloadInfoWithPieces> rows, boolean completed) {
        List<DownloadInfo> items = new ArrayList<>();
        for (DownloadInfoWithPieces row : rows) {
            if (row.info != null && (row.info.statusCode == 200) == completed) {
                items.add(row.info);
            }
        }
        items.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        return items;
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions are assigned together in onCreateView, so one null check guards both.
        if (subscription != null) {
            subscription.dispose();
            deleteEvents.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The rows: a download's media or file name, and its state.
     */
    public static final class DownloadRowAdapter extends RecyclerView.Adapter<DownloadRowAdapter.Holder> {
        public final List<DownloadInfo> items = new ArrayList<>();
        public java.util.function.Consumer<DownloadInfo> onLongPress;

        /**
         * Replaces the whole list and redraws every row; there is no diffing, so each emission
         * rebinds everything.
         */
        public void submit(List<DownloadInfo> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DownloadInfo info = items.get(position);
            holder.title.setText(info.mediaName != null ? info.mediaName : info.fileName);
            holder.status.setText(statusText(holder.itemView, info));
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                onLongPress.accept(info);
                return true;
            });
        }

        /**
         * 200 maps to finished, 192 to running, 193 to paused, and 194 or 195 to waiting. Any
         * other code from 400 up gets the error text with the code filled in (404 gives the error
         * label with 404), and everything below that, such as 190, is pending.
         */
        public static String statusText(View view, DownloadInfo info) {
            switch (info.statusCode) {
                case 200:
                    return view.getContext().getString(R.string.download_status_finished);
                case 192:
                    return view.getContext().getString(R.string.download_status_running);
                case 193:
                    return view.getContext().getString(R.string.download_status_paused);
                case 194:
                case 195:
                    return view.getContext().getString(R.string.download_status_waiting);
                default:
                    return info.statusCode >= 400
                            ? view.getContext().getString(R.string.download_status_error, info.statusCode)
                            : view.getContext().getString(R.string.download_status_pending);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView status;

            public Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.download_row_title);
                status = itemView.findViewById(R.id.download_row_status);
            }
        }
    }

    /** The class-init constant the list's status filter reads. */
    public static final int DEFAULT_FLAGS = 0;
}
