/*
 * Round-trips an anime row through the app's Room database, which is built in memory for each test
 * and closed after it. The test inserts one entry with a genre list and a premium flag, finds it
 * through exists and the observeAll flow, then deletes it.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;
import com.zalmerix.data.local.EasyPlexDatabase;

import genre.Genre;
import serie.Anime;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimeDaoTest {

    private EasyPlexDatabase database;

    @Before
    public void openDatabase() {
        Application application = RuntimeEnvironment.getApplication();
        // In-memory storage starts empty for each test, and allowMainThreadQueries lets the DAO
        // calls run on the test thread.
        database = Room.inMemoryDatabaseBuilder(application, EasyPlexDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void insertedAnimeIsFoundAndReadBackWithItsListsThenDeleted() throws Exception {
        AnimeDao dao = database.animeDao();
        // The id 42 that exists is asked about below matches this first constructor argument.
        Anime anime = new Anime("42", "1429", "/poster.jpg", "Attack on Titan");
        anime.setGenres(Arrays.asList(new Gson().fromJson("[{\"id\":16,\"name\":\"Animation\"}]", Genre[].class)));
        anime.setPremium(1);

        dao.insert(anime);

        assertTrue(dao.exists(42));
        // observeAll is a Kotlin flow, so from Java the test blocks in runBlocking and takes the
        // first emission with FlowKt.first, passing on the continuation Kotlin supplies.
        List<Anime> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(dao.observeAll(), continuation));
        assertEquals(1, all.size());
        assertEquals("Attack on Titan", all.get(0).getName());
        assertEquals(1, all.get(0).getPremium());
        // The genre comes back with its name, so the list field survives storage as well as the
        // plain columns do.
        assertEquals("Animation", all.get(0).getGenres().get(0).getName());

        dao.delete(anime);

        assertFalse(dao.exists(42));
    }
}
