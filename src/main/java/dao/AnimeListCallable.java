/*
 * Reads every row produced by a prepared query into a list of Anime objects. call runs the held
 * statement against the owning DAO's database and looks up each column index by name once. It then
 * walks the cursor, building an entity from four leading columns and filling the rest through
 * setters and direct field writes. Text columns that hold lists or objects pass through converter
 * helpers. The cursor is closed at the end of each call, while the statement stays bound until
 * finalize releases it, so the same instance can be called more than once.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.solretix.challenge.q1_2;

import tls.ServiceFactory;

import converters.CastConverter;
import converters.GenreConverter;
import converters.VideoConverter;

import sqlutil.CursorHelper;
import sqlutil.QueryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import serie.Anime;

public final class AnimeListCallable implements Callable<List<Anime>> {

    /**
     * Releasing here rather than in call keeps the bound statement usable for repeated calls; it
     * is given back only when this object is finalized.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<Anime> call() throws Exception {
        // Runs the held statement on the DAO's database; any bound arguments come from whoever
        // built the statement.
        Cursor cursor = QueryHelper.query(this.dao.database, this.statement, false);
        try {
            // Indices are resolved by name once before the loop, so the order of columns in the
            // query does not matter, but each string must match the table's column spelling
            // exactly.
            int colId = CursorHelper.columnIndex(cursor, "id");
            int colAnimeTmdbId = CursorHelper.columnIndex(cursor, "anime_tmdb_id");
            int colSeriesPosterPath = CursorHelper.columnIndex(cursor, "series_posterPath");
            int colSeriesName = CursorHelper.columnIndex(cursor, "series_name");
            int colDeviceId = CursorHelper.columnIndex(cursor, "deviceId");
            int colSkipRecapStartIn = CursorHelper.columnIndex(cursor, "skiprecapStartIn");
            int colHasRecap = CursorHelper.columnIndex(cursor, "hasrecap");
            int colImdbExternalId = CursorHelper.columnIndex(cursor, "imdbExternalId");
            int colTitle = CursorHelper.columnIndex(cursor, "title");
            int colSubtitle = CursorHelper.columnIndex(cursor, "subtitle");
            int colType = CursorHelper.columnIndex(cursor, "type");
            int colSubstype = CursorHelper.columnIndex(cursor, "substype");
            int colContentLength = CursorHelper.columnIndex(cursor, "contentLength");
            int colOverview = CursorHelper.columnIndex(cursor, "overview");
            int colGenreName = CursorHelper.columnIndex(cursor, "genreName");
            int colLinkPreview = CursorHelper.columnIndex(cursor, "linkpreview");
            int colMinicover = CursorHelper.columnIndex(cursor, "minicover");
            int colBackdropPath = CursorHelper.columnIndex(cursor, "backdropPath");
            int colPreviewPath = CursorHelper.columnIndex(cursor, "previewPath");
            int colTrailerUrl = CursorHelper.columnIndex(cursor, "trailerUrl");
            int colVoteAverage = CursorHelper.columnIndex(cursor, "voteAverage");
            int colVoteCount = CursorHelper.columnIndex(cursor, "voteCount");
            int colLive = CursorHelper.columnIndex(cursor, "live");
            // The table spells this column premuim and it feeds the premium setter; likewise
            // substitles below feeds setSubstitles, so both strings must stay as the table spells
            // them.
            int colPremium = CursorHelper.columnIndex(cursor, "premuim");
            int colNewEpisodes = CursorHelper.columnIndex(cursor, "newEpisodes");
            int colUserHistoryId = CursorHelper.columnIndex(cursor, "userHistoryId");
            int colVip = CursorHelper.columnIndex(cursor, "vip");
            int colHls = CursorHelper.columnIndex(cursor, "hls");
            int colStreamHls = CursorHelper.columnIndex(cursor, "streamhls");
            int colLink = CursorHelper.columnIndex(cursor, "link");
            int colEmbed = CursorHelper.columnIndex(cursor, "embed");
            int colYoutubeLink = CursorHelper.columnIndex(cursor, "youtubelink");
            int colResumeWindow = CursorHelper.columnIndex(cursor, "resumeWindow");
            int colResumePosition = CursorHelper.columnIndex(cursor, "resumePosition");
            int colIsAnime = CursorHelper.columnIndex(cursor, "isAnime");
            int colPopularity = CursorHelper.columnIndex(cursor, "popularity");
            int colViews = CursorHelper.columnIndex(cursor, "views");
            int colStatus = CursorHelper.columnIndex(cursor, "status");
            int colSubtitles = CursorHelper.columnIndex(cursor, "substitles");
            int colSeasons = CursorHelper.columnIndex(cursor, "seasons");
            int colRuntime = CursorHelper.columnIndex(cursor, "runtime");
            int colReleaseDate = CursorHelper.columnIndex(cursor, "releaseDate");
            int colGenre = CursorHelper.columnIndex(cursor, "genre");
            int colFirstAirDate = CursorHelper.columnIndex(cursor, "firstAirDate");
            int colTrailerId = CursorHelper.columnIndex(cursor, "trailerId");
            int colCreatedAt = CursorHelper.columnIndex(cursor, "createdAt");
            int colUpdatedAt = CursorHelper.columnIndex(cursor, "updatedAt");
            int colHd = CursorHelper.columnIndex(cursor, "hd");
            int colDownloads = CursorHelper.columnIndex(cursor, "downloads");
            int colVideos = CursorHelper.columnIndex(cursor, "videos");
            int colGenres = CursorHelper.columnIndex(cursor, "genres");
            int colCast = CursorHelper.columnIndex(cursor, "cast");

           // Sized to the row count up front; an empty result gives an empty list, never null.
           List<Anime> list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so this loop visits every row once,
            // including the first.
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull first, so a NULL becomes a Java
                // null instead of being read with getString.
                String animeId = cursor.isNull(colId) ? null : cursor.getString(colId);
                String animeTmdbId = cursor.isNull(colAnimeTmdbId) ? null : cursor.getString(colAnimeTmdbId);
                String seriesPosterPath = cursor.isNull(colSeriesPosterPath) ? null : cursor.getString(colSeriesPosterPath);
                String seriesName = cursor.isNull(colSeriesName) ? null : cursor.getString(colSeriesName);

                // The four leading values go through the constructor, and everything else is set
                // afterwards on the same object.
                final Anime item = new Anime(animeId, animeTmdbId, seriesPosterPath, seriesName);
                item.setDeviceId(cursor.isNull(colDeviceId) ? null : cursor.getString(colDeviceId));
                // Boxed integer columns such as skipRecapStartIn, hasrecap and hd keep NULL as
                // null, unlike the plain int columns further down.
                item.setSkipRecapStartIn(cursor.isNull(colSkipRecapStartIn) ? null : cursor.getInt(colSkipRecapStartIn));
                item.setHasRecap(cursor.isNull(colHasRecap) ? null : cursor.getInt(colHasRecap));
                item.setImdbExternalId(cursor.isNull(colImdbExternalId) ? null : cursor.getString(colImdbExternalId));
                item.setTitle(cursor.isNull(colTitle) ? null : cursor.getString(colTitle));
                item.setSubtitle(cursor.isNull(colSubtitle) ? null : cursor.getString(colSubtitle));
                item.setType(cursor.isNull(colType) ? null : cursor.getString(colType));
                item.setSubstype(cursor.isNull(colSubstype) ? null : cursor.getString(colSubstype));
                // contentLength, streamHls, resumeWindow and resumePosition are written to fields
                // directly and read with no null check.
                item.contentLength = cursor.getLong(colContentLength);
                item.setOverview(cursor.isNull(colOverview) ? null : cursor.getString(colOverview));
                item.setGenreName(cursor.isNull(colGenreName) ? null : cursor.getString(colGenreName));
                item.setLinkPreview(cursor.isNull(colLinkPreview) ? null : cursor.getString(colLinkPreview));
                item.setMinicover(cursor.isNull(colMinicover) ? null : cursor.getString(colMinicover));
                item.setBackdropPath(cursor.isNull(colBackdropPath) ? null : cursor.getString(colBackdropPath));
                item.setPreviewPath(cursor.isNull(colPreviewPath) ? null : cursor.getString(colPreviewPath));
                item.setTrailerUrl(cursor.isNull(colTrailerUrl) ? null : cursor.getString(colTrailerUrl));
                // Vote average and the flag-like int columns (live, premium, vip, hls, embed and
                // others) are read without an isNull check.
                item.setVoteAverage(cursor.getFloat(colVoteAverage));
                item.setVoteCount(cursor.isNull(colVoteCount) ? null : cursor.getString(colVoteCount));
                item.setLive(cursor.getInt(colLive));
                item.setPremium(cursor.getInt(colPremium));
                item.setNewEpisodes(cursor.getInt(colNewEpisodes));
                item.setUserHistoryId(cursor.getInt(colUserHistoryId));
                item.setVip(cursor.getInt(colVip));
                item.setHls(cursor.getInt(colHls));
                item.streamHls = cursor.getInt(colStreamHls);
                item.setLink(cursor.isNull(colLink) ? null : cursor.getString(colLink));
                item.setEmbed(cursor.getInt(colEmbed));
                item.setYoutubeLink(cursor.getInt(colYoutubeLink));
                item.resumeWindow = cursor.getInt(colResumeWindow);
                item.resumePosition = cursor.getLong(colResumePosition);
                item.setIsAnime(cursor.getInt(colIsAnime));
                item.setPopularity(cursor.isNull(colPopularity) ? null : cursor.getString(colPopularity));
                item.setViews(cursor.isNull(colViews) ? null : cursor.getString(colViews));
                item.setStatus(cursor.isNull(colStatus) ? null : cursor.getString(colStatus));
                // Subtitles and seasons are stored as text; these helper calls turn that text, or
                // null, into the values the setters take.
                item.setSubstitles(q1_2.m(cursor.isNull(colSubtitles) ? null : cursor.getString(colSubtitles)));
                item.setSeasons(ServiceFactory.parseList(cursor.isNull(colSeasons) ? null : cursor.getString(colSeasons)));
                item.setRuntime(cursor.isNull(colRuntime) ? null : cursor.getString(colRuntime));
                item.setReleaseDate(cursor.isNull(colReleaseDate) ? null : cursor.getString(colReleaseDate));
                item.setGenre(cursor.isNull(colGenre) ? null : cursor.getString(colGenre));
                item.setFirstAirDate(cursor.isNull(colFirstAirDate) ? null : cursor.getString(colFirstAirDate));
                item.setTrailerId(cursor.isNull(colTrailerId) ? null : cursor.getString(colTrailerId));
                item.setCreatedAt(cursor.isNull(colCreatedAt) ? null : cursor.getString(colCreatedAt));
                item.setUpdatedAt(cursor.isNull(colUpdatedAt) ? null : cursor.getString(colUpdatedAt));
                item.setHd(cursor.isNull(colHd) ? null : cursor.getInt(colHd));
                // Downloads and videos go through the same video converter, so both columns hold
                // the same text format.
                item.setDownloads(VideoConverter.fromString(cursor.isNull(colDownloads) ? null : cursor.getString(colDownloads)));
                item.setVideos(VideoConverter.fromString(cursor.isNull(colVideos) ? null : cursor.getString(colVideos)));
                // Genres and cast use their own converters, and a NULL column is handed to the
                // converter as null.
                item.setGenres(GenreConverter.fromString(cursor.isNull(colGenres) ? null : cursor.getString(colGenres)));
                item.setCast(CastConverter.fromString(cursor.isNull(colCast) ? null : cursor.getString(colCast)));

                list.add(item);
            }
            // The return sits inside try, so the finally still closes the cursor before the caller
            // gets the list.
            return list;
        } finally {
            // Closing here also covers exceptions thrown by a converter or setter partway through
            // a row; the partly built list is then dropped.
            cursor.close();
        }
    }

    /**
     * Owning DAO, used only for its database.
     */
    public final AnimeDaoImpl dao;
    /**
     * Prepared and bound query; this object owns it and releases it in finalize.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Takes the statement already bound; nothing runs until call.
     */
    public AnimeListCallable(AnimeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao=dao;
        this.statement=statement;
    }
}
