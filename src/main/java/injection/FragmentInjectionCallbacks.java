/*
 * Runs for every fragment that a manager it is registered on attaches, just before attach. Only
 * fragments that implement Injectable are handed to i1_2.n; the rest pass untouched. That call
 * happens before the fragment's own onAttach.
 */
package injection;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmerix.di.Injectable;

/**
 * Injects every Injectable fragment before it attaches.
 */
public final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentPreAttached(@NotNull FragmentManager fm, @NotNull Fragment f, @NotNull Context context) {
        if (f instanceof Injectable) {
            i1_2.n(f);
        }
    }
}
