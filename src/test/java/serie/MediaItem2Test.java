/*
 * Builds a series and an account from JSON with Gson, puts them in a Bundle, writes the bundle to
 * a Parcel and reads it back. The tests then check that nested lists survive: genres, cast,
 * videos, seasons with their episodes and sources, and the account's favourite lists.
 */
package serie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.account.Account;

@RunWith(RobolectricTestRunner.class)
public class MediaItem2Test {

    /**
     * The "premuim" key is the one read back by getPremium, and an episode's "videos" come back
     * from getSources.
     */
    private static final String SERIE = "{\"id\":\"12\",\"name\":\"Dark\",\"premuim\":1,\"vote_average\":8.5,"
            + "\"genres\":[{\"id\":3,\"name\":\"Drama\"}],\"cast\":[{\"id\":7,\"name\":\"Louis\"}],"
            + "\"videos\":[{\"server\":\"S1\",\"link\":\"http://v/1.m3u8\",\"hls\":1}],"
            + "\"seasons\":[{\"id\":\"5\",\"season_number\":\"1\",\"episodes\":[{\"id\":40,\"name\":\"Secrets\","
            + "\"videos\":[{\"server\":\"E1\",\"link\":\"http://v/e1.mp4\",\"header\":\"Referer: x\"}]}]}]}";

    private static <T> T viaParcel(Bundle extras, Class<T> type, String key) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(extras);
        parcel.setDataPosition(0);
        // The type's class loader lets the bundle unparcel the app's own classes.
        Bundle read = parcel.readBundle(type.getClassLoader());
        parcel.recycle();
        return read.getParcelable(key);
    }

    @Test
    public void serieHandedOnInAnIntentKeepsSeasonsEpisodesAndSources() {
        MediaItem2 serie = new Gson().fromJson(SERIE, MediaItem2.class);
        Intent intent = new Intent().putExtra("movie", serie);

        MediaItem2 read = viaParcel(intent.getExtras(), MediaItem2.class, "movie");

        assertEquals("12", read.getId());
        assertEquals(1, read.getPremium());
        assertEquals(8.5f, read.getVoteAverage(), 0f);
        assertEquals("Drama", read.getGenres().get(0).getName());
        assertEquals("Louis", read.getCast().get(0).getName());
        assertEquals(1, read.getVideos().get(0).getHls());
        model.Episode episode = read.getSeasons().get(0).getEpisodes().get(0);
        // The JSON id 40 reads back as an Integer here.
        assertEquals(Integer.valueOf(40), episode.getId());
        assertEquals("http://v/e1.mp4", episode.getSources().get(0).getLink());
        assertEquals("Referer: x", episode.getSources().get(0).getHeader());
    }

    @Test
    public void accountFavouritesAfterATitleListReadBackInPlace() {
        // favoritesMovies comes after a list of full series, so reading it right shows the series
        // list read back exactly what it wrote.
        Account account = new Gson().fromJson("{\"name\":\"ann\",\"favoritesAnimes\":[" + SERIE + "],"
                + "\"favoritesMovies\":[{\"id\":\"99\",\"title\":\"Heat\"}]}", Account.class);
        Bundle extras = new Bundle();
        extras.putParcelable("account", account);

        Account read = viaParcel(extras, Account.class, "account");

        assertEquals("Dark", read.getFavoritesAnimes().get(0).getName());
        assertEquals("Heat", read.getFavoritesMovies().get(0).getTitle());
        // favoritesSeries was never given, and it comes back null rather than as an empty list.
        assertNull(read.getFavoritesSeries());
    }
}
