/*
 * Tracks whether the screen is on and passes screen on and off broadcasts to listeners, which are
 * keyed weakly by View. register() takes the starting screenOn value from PowerManager and
 * installs one receiver on the application context. After that, each broadcast updates screenOn
 * under the class lock and then calls every listener held in receivers.
 */
package app.vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.view.View;

import java.util.WeakHashMap;

public final class ScreenStateMonitor {
    /**
     * Weak keys let an entry disappear once its View is garbage collected; code that adds or
     * removes listeners should lock this map, because onReceive iterates it while holding that
     * lock.
     */
    public static final WeakHashMap<View, ScreenStateListener> receivers = new WeakHashMap<>();
    public static final IntentFilter screenFilter = new IntentFilter();
    /**
     * Prevents registering the receiver twice; nothing here resets it, so the receiver stays
     * registered for the life of the process.
     */
    public static boolean registered = false;
    public static boolean screenOn = false;

    static {
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
    }

    public static synchronized void register(Context context) {
        if (!registered) {
            synchronized (ScreenStateMonitor.class) {
                if (!registered) {
                    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    screenOn = pm.isScreenOn();
                    // Using the application context keeps the receiver valid after the calling
                    // context is destroyed.
                    context.getApplicationContext().registerReceiver(screenReceiver, screenFilter);
                    registered = true;
                }
            }
        }
    }

    public static final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (ScreenStateMonitor.class) {
                // With this filter the only other action is SCREEN_OFF, which sets screenOn to
                // false.
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }
            synchronized (receivers) {
                for (ScreenStateListener receiver : receivers.values()) {
                    receiver.onScreenChanged();
                }
            }
        }
    };

    public interface ScreenStateListener {
        void onScreenChanged();
    }
}
