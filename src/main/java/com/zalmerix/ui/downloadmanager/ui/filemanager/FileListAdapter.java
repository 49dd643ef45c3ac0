/*
 * Binds each File in items to a row with a name and a kind label, and passes the tapped File to
 * the listener. setItems replaces the whole list and redraws it.
 */
package com.zalmerix.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the folder the file manager shows: ".." first (unless at the top), then the
 * folders; a tap hands the entry to the listener.
 */
public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.EntryHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(File entry);
    }

    public final List<File> items = new ArrayList<>();
    public final OnEntryClickListener listener;

    public FileListAdapter(OnEntryClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<File> newItems) {
        // The entries are copied into items rather than kept by reference, so later changes to
        // newItems do not reach the adapter. A null list just clears it.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use R.layout.item_download_row: its title view shows the name and its status view
        // the kind.
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        File entry = items.get(position);
        // The ".." entry is recognised only at position 0, where FileManagerViewModel.listFiles
        // puts it. It is labelled a folder without relying on isDirectory.
        boolean parent = position == 0 && FileManagerDialog.PARENT.equals(entry.getName());
        holder.name.setText(parent ? ".." : entry.getName());
        holder.kind.setText(entry.isDirectory() || parent ? R.string.file_manager_folder : R.string.file_manager_file);
        // The same File is handed on, so for ".." the listener gets a path ending in that name and
        // must resolve it itself, as FileManagerViewModel.open does.
        holder.itemView.setOnClickListener(v -> listener.onEntryClick(entry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView kind;

        public EntryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.download_row_title);
            kind = itemView.findViewById(R.id.download_row_status);
        }
    }
}
