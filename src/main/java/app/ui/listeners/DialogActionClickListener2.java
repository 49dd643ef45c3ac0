/*
 * Starts external playback of one video source picked in a bottom dialog. Position is the index of
 * that source in a videos list, and the type code picks the holder and data classes. Type 0 builds
 * a VLC intent for an AdSlot's first item. Types 1 to 3 and any other value pass a link and
 * episode to an AppUtils playback method. They use either the given Episode or, for a MediaItem2,
 * the first episode of its first season. The dialog is hidden after a successful start.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalmerix.ui.animes.AnimeDetailsActivity.DialogHost;

import ad.AdSlot;
import app.ads.SourceListRenderer;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import model.Episode;
import serie.MediaItem2;

    public final class DialogActionClickListener2 implements View.OnClickListener {
        public final Object holder;
        public final Object data;
        public final int position;
        public final Dialog dialog;
        /**
         * The type codes are: 0 for VLC, 1 for an EpisodeAdapterOwner row, 2 for a
         * SourceListRenderer row, 3 for a MovieListRenderer row, and anything else for a
         * MovieListRenderer item. A mismatched holder or data class throws ClassCastException.
         */
        public final int type;

        public DialogActionClickListener2(Object holder, Object data, int position, Dialog dialog,
                                          int type) {
            this.type = type;
            this.holder = holder;
            this.data = data;
            this.position = position;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            int which = this.position;
            Dialog bottomDialog = this.dialog;
            Object data = this.data;
            Object holder = this.holder;
            switch (type) {
                case 0:
                    DialogHost adapter = (DialogHost) holder;
                    AdSlot response = (AdSlot) data;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The index must be valid for the first item's video list, or get(which)
                    // throws IndexOutOfBoundsException; an empty items list fails at get(0).
                    intent.setDataAndType(Uri.parse(response.getItems().get(0).getVideos().get(which).getLink()), "video/*");
                    intent.setPackage("org.videolan.vlc");
                    intent.putExtra("title", response.getItems().get(0).getName());
                    intent.putExtra("poster", response.getItems().get(0).getPoster());
                    Bundle bundle = new Bundle();
                    // The single User-Agent bundle built by ViewHelpers.putHeader is attached
                    // under both header extra keys.
                    ViewHelpers.putHeader(adapter.activity.settingsManager, bundle, "User-Agent");
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    intent.putExtra("headers", bundle);
                    intent.putExtra("secure_uri", true);
                    try {
                        adapter.activity.startActivity(intent);
                        // The dialog is hidden only if startActivity returns. If no VLC activity
                        // is found, the exception skips this line, the dialog stays open, and the
                        // store page for the VLC package is opened instead.
                        bottomDialog.hide();
                    } catch (ActivityNotFoundException e) {
                        Intent toMarket = new Intent(Intent.ACTION_VIEW);
                        toMarket.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                        adapter.activity.startActivity(toMarket);
                    }
                    break;
                case 1:
                    EpisodeAdapterOwner.EpisodeHolder holder2 = (EpisodeAdapterOwner.EpisodeHolder) holder;
                    Episode episode = (Episode) data;
                    AppUtils.startExternalPlayback(holder2.outer.context, episode.getVideos().get(which).getLink(), episode,
                            holder2.outer.settingsManager);
                    bottomDialog.hide();
                    break;
                case 2:
                    SourceListRenderer.SourceListHolder holder4 = (SourceListRenderer.SourceListHolder) holder;
                    MediaItem2 serie = (MediaItem2) data;
                    // Types 2, 3 and the default all assume the MediaItem2 has at least one season
                    // holding at least one episode.
                    AppUtils.startEpisodePlayback(holder4.outer.context,
                            serie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(),
                            serie.getSeasons().get(0).getEpisodes().get(0), holder4.outer.settingsManager);
                    bottomDialog.hide();
                    break;
                case 3:
                    MovieListRenderer.MovieListHolder holder3 = (MovieListRenderer.MovieListHolder) holder;
                    MediaItem2 anime2 = (MediaItem2) data;
                    AppUtils.startExternalPlayback(holder3.owner.context,
                            anime2.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(),
                            anime2.getSeasons().get(0).getEpisodes().get(0), holder3.owner.settingsManager);
                    bottomDialog.hide();
                    break;
                default:
                    MovieListRenderer.MovieListHolder.ItemHolder holder5 = (MovieListRenderer.MovieListHolder.ItemHolder) holder;
                    MediaItem2 anime3 = (MediaItem2) data;
                    // This holder reaches the context and settings through two owner levels.
                    AppUtils.startStreamPlayback(holder5.owner.owner.context,
                            anime3.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(),
                            anime3.getSeasons().get(0).getEpisodes().get(0), holder5.owner.owner.settingsManager);
                    bottomDialog.hide();
                    break;
            }
        }
    }
