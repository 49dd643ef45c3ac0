/*
 * A player control overlay that, on each touch, either fades its controller layout out or shows
 * it, and can also set up a Cast route button. A main-looper handler carries the hideTask
 * runnable. show() schedules it five seconds ahead, while a touch or detaching from the window
 * cancels any pending run. The state field supplies the lock, playback and loading flags.
 */
package belnolor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.activity.l_2;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.zalmerix.R;

import app.player.ads.CastHost;
import app.databinding.ControllerBinding;
import app.ui.callbacks.TouchActionListener;
import player.PlayerController;

public final class CastControllerView extends FrameLayout {
    public final Context context;
    /**
     * Not assigned here; it must be set before a touch reaches the lock check or the
     * hidden-controls branch, because both read it.
     */
    public PlayerController state;
    public ControllerBinding binding;
    // Task that hides the controls after a delay
    public final l_2  hideTask = new l_2(this,16);
    public static final int INITIAL_STATE = 0;
    public Handler handler;


    public CastControllerView(Context context) {
        super(context, null, 0);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ui_controller_view, this, true,null);
        handler = new Handler(Looper.getMainLooper());
        // hideTask also runs once at construction, posted to the handler.
        handler.post(hideTask);
        // The Cast button is set up only when the context is a CastHost with castEnabled and
        // i1_2.i returns true. Any exception during setup is swallowed, leaving the button as the
        // layout declares it.
        if (context instanceof CastHost) {
            if (((CastHost) context).castEnabled) {
                boolean play_temp = i1_2.i(getContext());
                if (play_temp) {
                    try {
                        MediaRouteButton mediaRouteButton = findViewById(R.id.view_controller_chromecast_ib);
                        CastButtonFactory.setUpMediaRouteButton(getContext(), mediaRouteButton);
                        mediaRouteButton.setOnTouchListener(new TouchActionListener(this,1));
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }catch (Exception ignored){}
                }
            }
        }
        // This field is assigned last, so the constructor body reads the context through
        // getContext() instead.
        this.context = context;
    }

    public final void show() {
        // Earlier postings are not removed here, so each call adds another scheduled run of
        // hideTask.
        handler.postDelayed(hideTask,5000);
        Animation animShow = new AlphaAnimation(0.0f,1.0f);
        animShow.setDuration(500);
        binding.controllerLayout.startAnimation(animShow);
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideTask);
    }
    @Override
    @SuppressLint("DefaultLocale")
    public final boolean onTouchEvent(MotionEvent event) {
        // Any pending hideTask is cancelled first. It is scheduled again only when show() runs
        // below.
        handler.removeCallbacks(hideTask);
        if (binding.lockLayout.getVisibility() == View.VISIBLE)
            state.lockVisible.set(false);
        // Example: visible controls fade from opaque to transparent over 500 ms and become GONE
        // when the animation ends. Hidden controls with playbackState other than 1 become visible
        // at once.
        if (binding.controllerLayout.getVisibility() == View.VISIBLE) {
            Animation anim = new AlphaAnimation(1.0f,0.0f);
            anim.setDuration(500);
            binding.controllerLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public final void onAnimationEnd(Animation animation) {
                    binding.controllerLayout.setVisibility(View.GONE);
                }
                @Override
                public final void onAnimationStart(Animation animation) {

                }
                @Override
                public final void onAnimationRepeat(Animation animation) {

                }
            });
        }
        else if (state.playbackState.get() != 1) {
            binding.controllerLayout.setVisibility(View.VISIBLE);
            // While loading, the layout stays visible with no fade-in and no scheduled hideTask.
            if (!state.isLoading.get())
            show();
        }
        return super.onTouchEvent(event);
    }

}
