package com.zalmerix.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.m_2;
import androidx.databinding.DataBindingUtil;

import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;

import databinding.AdManagerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash's own screen pieces, driven the way SplashActivity drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUiTest {

    @Test
    public void splashLayoutBindsToAdManagerHost() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AdManagerHost binding = DataBindingUtil.setContentView(activity, R.layout.activity_splash);

        assertSame(binding.getRoot(), binding.splashLayout);
        assertEquals(R.id.splash_logo, binding.splashLogo.getId());
    }

    @Test
    public void delayedHandOffOpensMainScreenAndClosesSplash() {
        AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        new Handler(Looper.getMainLooper()).postDelayed(new m_2(splash, 17), 500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
