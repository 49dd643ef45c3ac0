/*
 * Confirm-button listener for several dialogs, holding a kind, the list holder, the item concerned
 * and the dialog itself. By kind it forwards a suggestion send, removes a title from the history
 * or the user's list, or deletes a stream, then dismisses the dialog. Kinds outside 2 and 5 to 7
 * do nothing and leave the dialog open.
 */
package com.paypal.pyplcheckout.home.view.adapters;

import android.app.Dialog;
import android.view.View;
import lists.MyListAdapter;
import lists.StreamListAdapter;
import lists.WatchHistoryAdapter;
import models.StreamItem;
import serie.MediaItem2;

/**
 * Click listener holder of confirmation dialogs; kind picks the action, item is what it is about.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Dialog dialog;

    public a_2(int kind, Object target, Object item, Dialog dialog) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The suggestion form without the sign-in check sends like the signed-in one.
                new com.paypal.pyplcheckout.utils.DialogActionClickListener(target, item, dialog, 1).onClick(view);
                return;
            case 5: {
                // Confirmed: the title leaves the watch history.
                WatchHistoryAdapter.ViewHolder holder = (WatchHistoryAdapter.ViewHolder) target;
                // Each branch deletes before it dismisses, so a failure while deleting leaves the
                // dialog on screen.
                holder.outer.repository.deleteHistory((MediaItem2) item);
                dialog.dismiss();
                return;
            }
            case 6: {
                // Confirmed, with sync on and a signed-in user: the title leaves the user's list
                // on the server too.
                MyListAdapter.ViewHolder holder = (MyListAdapter.ViewHolder) target;
                holder.outer.removeFromList((MediaItem2) item, true);
                dialog.dismiss();
                return;
            }
            case 7: {
                // Confirmed: the stream leaves the user's list.
                StreamListAdapter.ViewHolder holder = (StreamListAdapter.ViewHolder) target;
                MediaItem2 stream = (MediaItem2) item;
                // The stream's string id must parse as an int, or Integer.parseInt throws
                // NumberFormatException before anything is deleted or dismissed. The DAO gets a
                // new StreamItem built from that id, the name and the poster path.
                holder.outer.repository.streamingDao.delete(new StreamItem(Integer.parseInt(stream.getId()), stream.getName(), stream.getPosterPath(), null));
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }
}
