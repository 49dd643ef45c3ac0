/*
 * Starts playback of the quality option the user picks in a dialog. The constructor fixes the
 * descriptive playback fields at the time the dialog is built. onClick looks up the chosen
 * option's url by the dialog's which index. At click time it reads the item's id, media type,
 * stream token and skip time, and the adapter's current subtitle. It assembles all of these into a
 * PlaybackRequest and hands it to the player activity's preparePlayback.
 */
package app.player.ads2;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import quality.QualityOption;
import serie.MediaItem2;
import download.PlaybackRequest;

public final class QualityDialogClickListener2 implements DialogInterface.OnClickListener {
    public final PlayerLinksAdapter.LinksCallback owner;
    public final MediaItem2 item;
    public final String title;
    public final String originalTitle;
    public final String showName;
    /**
     * Untyped list cast to QualityOption on click, so which must index it in the same order the
     * dialog's entries were listed.
     */
    public final ArrayList sources;
    public final String name;
    public final Integer season;
    public final String episode;
    public final String year;
    public final String genre;
    public final String poster;
    public final String backdrop;
    public final String overview;
    public final int position;
    public final String tag;
    /**
     * Boxed Integer, unboxed in onClick; a null value throws NullPointerException only when the
     * user clicks.
     */
    public final Integer startOffset;
    /**
     * Also unboxed in onClick, so a null quality fails at click time, not at construction.
     */
    public final Integer quality;
    public final float speed;
    public final String referrer;
    public final String language;
    public final int flags;

    public QualityDialogClickListener2(
            PlayerLinksAdapter.LinksCallback owner,
            MediaItem2 item,
            String title,
            String originalTitle,
            String showName,
            ArrayList sources,
            String name,
            Integer season,
            String episode,
            String year,
            String genre,
            String poster,
            String backdrop,
            String overview,
            int position,
            String tag,
            Integer startOffset,
            Integer quality,
            float speed,
            String referrer,
            String language,
            int flags
    ){
        this.owner = owner;
        this.item = item;
        this.title = title;
        this.originalTitle = originalTitle;
        this.showName = showName;
        this.sources = sources;
        this.name = name;
        this.season = season;
        this.episode = episode;
        this.year = year;
        this.genre = genre;
        this.poster = poster;
        this.backdrop = backdrop;
        this.overview = overview;
        this.position = position;
        this.tag = tag;
        this.startOffset = startOffset;
        this.quality = quality;
        this.speed = speed;
        this.referrer = referrer;
        this.language = language;
        this.flags = flags;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        String itemId = item.getId();
        // An out-of-range which throws IndexOutOfBoundsException, and an element of another type
        // throws ClassCastException.
        String url = ((QualityOption) sources.get(which)).url;
        Integer mediaType = item.getMediaType();
        String streamToken = item.getStreamToken();
        int offset = startOffset;
        int qualityValue = quality;
        PlayerLinksAdapter adapter = owner.adapter;
        // Arguments are positional across many same-typed Strings and Integers, so swapping two
        // would still compile but misroute data. The nulls fill slots for which this listener
        // holds no value.
        PlaybackRequest request = PlaybackRequest.create(
                itemId,
                null,
                title,
                originalTitle,
                showName,
                url,
                name,
                null,
                season,
                episode,
                year,
                genre,
                poster,
                backdrop,
                null,
                overview,
                mediaType,
                position,
                streamToken,
                tag,
                offset,
                qualityValue,
                adapter.subtitle,
                item.getSkipTime(),
                speed,
                referrer,
                language,
                flags);
        ((EasyPlexMainPlayer) adapter.context).preparePlayback(request);
    }
}
