/*
 * Writes one title into the animes table as a 52-column INSERT OR REPLACE, so a row that clashes
 * on a unique key is replaced rather than failing. Room calls createQuery to compile the statement
 * and then bind for each entity, so the placeholder positions in bind must follow the column list
 * exactly; moving a column in one place and not the other puts values under the wrong column. Text
 * and boxed fields bind NULL when missing, primitive fields always bind a number, and list fields
 * are stored as the JSON their converters write.
 */
package dao;

import androidx.room.EntityInsertionAdapter;

import com.zalmerix.data.local.EasyPlexDatabase;

import converters.CastConverter;
import converters.GenreConverter;
import converters.SeasonConverter;
import converters.VideoConverter;

import serie.Anime;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnimeInsertAdapter extends EntityInsertionAdapter<Anime> {

    /**
     * The database goes to Room's adapter, which compiles the insert statement on it and reuses it
     * for later inserts.
     */
    public AnimeInsertAdapter(EasyPlexDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The columns are the ones AnimeListCallable reads, in the same order as the bind indices.
        return "INSERT OR REPLACE INTO `animes` (`id`,`anime_tmdb_id`,`series_posterPath`,`series_name`,`deviceId`,`skiprecapStartIn`,`hasrecap`,`imdbExternalId`,`title`,`subtitle`,`type`,`substype`,`contentLength`,`overview`,`genreName`,`linkpreview`,`minicover`,`backdropPath`,`previewPath`,`trailerUrl`,`voteAverage`,`voteCount`,`live`,`premuim`,`newEpisodes`,`userHistoryId`,`vip`,`hls`,`streamhls`,`link`,`embed`,`youtubelink`,`resumeWindow`,`resumePosition`,`isAnime`,`popularity`,`views`,`status`,`substitles`,`seasons`,`runtime`,`releaseDate`,`genre`,`firstAirDate`,`trailerId`,`createdAt`,`updatedAt`,`hd`,`downloads`,`videos`,`genres`,`cast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Anime entity) {
        // List columns are stored as the JSON their converters write.
        if (entity.getId() == null) {
            // Index 1 is id, the first column; every later index is its column's position in the
            // list, so contentLength, the thirteenth, binds at 13.
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        // tmdbId, posterPath and name fill anime_tmdb_id, series_posterPath and series_name; the
        // column names differ from the getters, so the index, not the name, decides where each
        // value lands.
        if (entity.getTmdbId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTmdbId());
        }
        if (entity.getPosterPath() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getPosterPath());
        }
        if (entity.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getName());
        }
        if (entity.getDeviceId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getDeviceId());
        }
        // skipRecapStartIn, hasRecap and hd come back boxed, so they are null-checked before being
        // unboxed into bindLong, an int widening to long.
        if (entity.getSkipRecapStartIn() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getSkipRecapStartIn());
        }
        if (entity.getHasRecap() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getHasRecap());
        }
        if (entity.getImdbExternalId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getImdbExternalId());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getSubtitle());
        }
        if (entity.getType() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getType());
        }
        if (entity.getSubstype() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getSubstype());
        }
        // contentLength is a primitive read straight from the field, so column 13 always gets a
        // number, 0 when never set.
        statement.bindLong(13, entity.contentLength);
        if (entity.getOverview() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getOverview());
        }
        if (entity.getGenreName() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getGenreName());
        }
        if (entity.getLinkPreview() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getLinkPreview());
        }
        if (entity.getMinicover() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getMinicover());
        }
        if (entity.getBackdropPath() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.getBackdropPath());
        }
        if (entity.getPreviewPath() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getPreviewPath());
        }
        if (entity.getTrailerUrl() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.getTrailerUrl());
        }
        // voteAverage binds as a floating-point value, while voteCount at index 22 is bound as
        // text.
        statement.bindDouble(21, entity.getVoteAverage());
        if (entity.getVoteCount() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getVoteCount());
        }
        // Indices 23 to 35 are primitive flags and counters and always bind a number; link at 30
        // is the one nullable text among them.
        statement.bindLong(23, entity.getLive());
        statement.bindLong(24, entity.getPremium());
        statement.bindLong(25, entity.getNewEpisodes());
        statement.bindLong(26, entity.getUserHistoryId());
        statement.bindLong(27, entity.getVip());
        statement.bindLong(28, entity.getHls());
        statement.bindLong(29, entity.streamHls);
        if (entity.getLink() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, entity.getLink());
        }
        statement.bindLong(31, entity.getEmbed());
        statement.bindLong(32, entity.getYoutubeLink());
        // resumeWindow, resumePosition and streamHls above are read as fields rather than through
        // getters, and a value of 0 is stored as 0, not NULL.
        statement.bindLong(33, entity.resumeWindow);
        statement.bindLong(34, entity.resumePosition);
        statement.bindLong(35, entity.getIsAnime());
        if (entity.getPopularity() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, entity.getPopularity());
        }
        if (entity.getViews() == null) {
            statement.bindNull(37);
        } else {
            statement.bindString(37, entity.getViews());
        }
        if (entity.getStatus() == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, entity.getStatus());
        }
        // A null list reaches the column as the text null, which fromString turns back into null
        // on reading.
        String _substitles = VideoConverter.fromList(entity.getSubstitles());
        if (_substitles == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, _substitles);
        }
        // seasons goes through SeasonConverter as a MediaGroup list, unlike the three ContentState
        // columns that share VideoConverter.
        String _seasons = SeasonConverter.fromList(entity.getSeasons());
        if (_seasons == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, _seasons);
        }
        if (entity.getRuntime() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, entity.getRuntime());
        }
        if (entity.getReleaseDate() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, entity.getReleaseDate());
        }
        // genre at 43 is a plain string, separate from genres at 51, which holds the JSON genre
        // list.
        if (entity.getGenre() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, entity.getGenre());
        }
        if (entity.getFirstAirDate() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, entity.getFirstAirDate());
        }
        if (entity.getTrailerId() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, entity.getTrailerId());
        }
        if (entity.getCreatedAt() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, entity.getUpdatedAt());
        }
        // hd is the last nullable number; when absent it stores NULL instead of 0.
        if (entity.getHd() == null) {
            statement.bindNull(48);
        } else {
            statement.bindLong(48, entity.getHd());
        }
        // downloads and videos reuse VideoConverter along with substitles, so all three columns
        // hold the same ContentState JSON.
        String _downloads = VideoConverter.fromList(entity.getDownloads());
        if (_downloads == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, _downloads);
        }
        String _videos = VideoConverter.fromList(entity.getVideos());
        if (_videos == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, _videos);
        }
        String _genres = GenreConverter.fromList(entity.getGenres());
        if (_genres == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, _genres);
        }
        // cast fills the last placeholder, 52, matching the last column; adding a column needs a
        // new ? in createQuery and a matching index here.
        String _cast = CastConverter.fromList(entity.getCast());
        if (_cast == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, _cast);
        }
    }
}
