/*
 * Click listener that carries a kind, a target and an item. onClick casts both to the types that
 * kind implies, then opens a details screen with the item as the "movie" extra, shows a report
 * dialog, plays a chosen source, or opens settings and closes a sheet. Kinds other than 5, 8, 11,
 * 13 and 14 do nothing.
 */
package com.google.android.material.snackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.ads.MediaListAdapter;
import app.player.ads2.ItemListAdapter;
import app.player.ads2.QualityChoiceCallback;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import java.util.ArrayList;
import list.InterstitialLoader;
import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;
import streaming.StreamingListAdapter;

/**
 * Click listener holder; kind picks the action, item is what it acts on.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * For kinds 5, 8 and 14 a MediaItem2, for 11 a ContentState, for 13 the Dialog to dismiss; a
     * mismatch throws ClassCastException.
     */
    public final Object item;

    public a_2(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // A movie card opens the movie screen.
                Context context = ((MediaListAdapter.ItemViewHolder) target).itemView.getContext();
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                // The details screen gets the title through the "movie" extra, so MediaItem2 must
                // be Parcelable or Serializable for this putExtra call to compile.
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            case 8:
                // The movie's report button.
                ((MovieDetailsActivity) target).showReportDialog((MediaItem2) item);
                return;
            case 11: {
                // A source of the player's list: embeds open in EmbedActivity, resolvable links
                // go through the resolver to QualityChoiceCallback, and direct links play at once,
                // as a single quality of that callback.
                ItemListAdapter.ItemViewHolder holder = (ItemListAdapter.ItemViewHolder) target;
                ContentState source = (ContentState) item;
                Context context = holder.itemView.getContext();
                // The checks run in order, so a source flagged both embed and resolvable opens in
                // EmbedActivity. Only the value 1 counts as set.
                if (source.getEmbed() == 1) {
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", source.getLink());
                    context.startActivity(intent);
                } else if (source.getResolvable() == 1) {
                    // The callback is assigned before load, so the resolver's answer reaches
                    // QualityChoiceCallback with this holder and source.
                    InterstitialLoader loader = new InterstitialLoader(context);
                    loader.callback = new QualityChoiceCallback(holder, source);
                    loader.load(source.getLink());
                } else {
                    QualityOption option = new QualityOption();
                    option.url = source.getLink();
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    qualities.add(option);
                    // Example: a link L with neither flag becomes a one-element list holding an
                    // option whose url is L, passed with false.
                    new QualityChoiceCallback(holder, source).onSuccess(qualities, false);
                }
                return;
            }
            case 13: {
                // "Go pro" on the premium sheet: the settings screen (plans), and the sheet goes.
                Context context = view.getContext();
                // The activity starts before the sheet is dismissed; for this kind item, not
                // target, holds the dialog.
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) item).dismiss();
                return;
            }
            case 14: {
                // A live stream opens its details screen.
                Context context = ((StreamingListAdapter.ShowViewHolder) target).itemView.getContext();
                Intent intent = new Intent(context, StreamingetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
