/*
 * Click listener parameterised by kind, target and item: kind 10 opens the anime screen for a
 * card, 14 plays a chosen source from the player's list, 16 shows the series' extra options, and
 * 17 opens settings while closing the premium sheet. Everything else is a no-op. Each branch casts
 * target and item to the types its kind expects.
 */
package com.ironsource.sdk.k;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.ads.MediaListAdapter;
import app.player.ads2.QualitySelectionCallback;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import java.util.ArrayList;
import list.InterstitialLoader;
import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;

/**
 * Click listener holder; kind picks the action, item is what it acts on.
 */
public final class i implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * A MediaItem2 for kinds 10 and 16, a ContentState for 14 and the Dialog for 17.
     */
    public final Object item;

    public i(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10: {
                // An anime card opens the anime screen.
                Context context = ((MediaListAdapter.ItemViewHolder) target).itemView.getContext();
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", (MediaItem2) item);
                context.startActivity(intent);
                return;
            }
            case 14: {
                // A source of the player's list: embeds open in EmbedActivity, resolvable links
                // go through the resolver to QualitySelectionCallback, and direct links play at
                // once, as a single quality of that callback.
                app.player.ads2.MediaListAdapter.MediaViewHolder holder = (app.player.ads2.MediaListAdapter.MediaViewHolder) target;
                ContentState source = (ContentState) item;
                Context context = holder.itemView.getContext();
                // Embed wins over resolvable when both are 1; any value other than 1 counts as
                // unset.
                if (source.getEmbed() == 1) {
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", source.getLink());
                    context.startActivity(intent);
                } else if (source.getResolvable() == 1) {
                    InterstitialLoader loader = new InterstitialLoader(context);
                    // The callback is set before load, so the resolver's answer reaches
                    // QualitySelectionCallback with this holder and source.
                    loader.callback = new QualitySelectionCallback(holder, source);
                    loader.load(source.getLink());
                } else {
                    QualityOption option = new QualityOption();
                    option.url = source.getLink();
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    qualities.add(option);
                    // A direct link is wrapped as a single QualityOption, making a list of size
                    // one, and handed straight to onSuccess with false.
                    new QualitySelectionCallback(holder, source).onSuccess(qualities, false);
                }
                return;
            }
            case 16:
                // The series' "more" button.
                ((SerieDetailsActivity) target).showMoreOptions((MediaItem2) item);
                return;
            case 17: {
                // "Go pro" on the premium sheet: the settings screen (plans), and the sheet goes.
                Context context = view.getContext();
                // view.getContext() is used because target is not read for this kind.
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) item).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
