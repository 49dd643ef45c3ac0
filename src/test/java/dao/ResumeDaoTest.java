/*
 * Checks the resume-history DAO on the database that the app's own DatabaseProvider builds. Setup
 * swaps the architecture task executor for one that runs every task at once on the calling thread,
 * so a LiveData query delivers its value inside observeForever; valueOf depends on that to read
 * exactly one value. Teardown closes the database and removes the delegate, so later tests get the
 * default executor back.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.zalmerix.data.local.EasyPlexDatabase;

import di.DatabaseProvider;
import download.DownloadState;
import module.AppModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeDaoTest {

    private EasyPlexDatabase database;

    @Before
    public void openDatabase() {
        // Room's queries and LiveData updates run on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        Application application = RuntimeEnvironment.getApplication();
        // The provider is given the module and the Robolectric application, and its result is cast
        // to the app's database type.
        database = (EasyPlexDatabase) new DatabaseProvider(new AppModule(), () -> application, 0).get();
    }

    @After
    public void closeDatabase() {
        database.close();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void insertingTheSameResumeIdAgainReplacesTheRow() {
        ResumeDao dao = database.historyDao();
        dao.insert(resume(7L, "550", 1000L));
        // Both rows share user resume id 7, so the second insert replaces the first: the stored
        // position is 4000, not 1000.
        dao.insert(resume(7L, "550", 4000L));

        DownloadState stored = valueOf(dao.findByTmdb(550));

        assertEquals(Long.valueOf(4000L), stored.getResumePosition());
        assertEquals("movie", stored.getType());
    }

    @Test
    public void clearAllRemovesEveryRow() {
        ResumeDao dao = database.historyDao();
        dao.insert(resume(1L, "42", 10L));

        dao.clearAll();

        // With the table empty, the query delivers null as its one value, and valueOf returns it
        // unchanged.
        assertNull(valueOf(dao.findByTmdb(42)));
    }

    /**
     * Fills every field a resume row carries; the tests change only the user resume id, the tmdb
     * id and the position.
     */
    private static DownloadState resume(long id, String tmdb, long position) {
        DownloadState state = new DownloadState();
        state.setUserResumeId(id);
        state.setTmdbId(tmdb);
        state.setDeviceId("device");
        state.setResumeWindow(0);
        state.setResumePosition(position);
        state.setMovieDuration(90000L);
        state.setType("movie");
        return state;
    }

    private static DownloadState valueOf(LiveData<DownloadState> live) {
        List<DownloadState> values = new ArrayList<>();
        live.observeForever(values::add);
        // Exactly one delivery is expected, and the synchronous executor makes it happen before
        // observeForever returns.
        assertEquals(1, values.size());
        return values.get(0);
    }
}
