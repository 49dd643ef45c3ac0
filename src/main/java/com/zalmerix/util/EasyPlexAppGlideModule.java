/*
 * Sets app-wide Glide defaults when Glide builds itself. The decode format follows whether the
 * device reports low RAM, hardware bitmaps are turned off, and the memory cache is sized for five
 * screens of images.
 */
package com.zalmerix.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.DecodeFormat;

import app.glide.BaseGlideModule;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import com.bumptech.glide.request.RequestOptions;

public class EasyPlexAppGlideModule extends BaseGlideModule {

    @SuppressLint("CheckResult")
    @Override
    public final void registerComponents(Context context, GlideBuilder builder) {
        final RequestOptions options = new RequestOptions();
        final DecodeFormat decodeFormat;

        // Low-RAM devices decode with the smaller RGB_565 format
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.isLowRamDevice()) {
            // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so a 1000×1000 image needs
            // about 2 MB instead of 4 MB, at the cost of alpha.
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        } else {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        }

        // The same format goes to both decode options (bitmaps and GIFs), so every bitmap path
        // decodes alike.
        Preconditions.checkNotNull(decodeFormat);
        options.set(Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat);
        // With hardware bitmaps disallowed, decoded bitmaps stay in ordinary memory, where their
        // pixels can be read and drawn in software.
        options.set(Downsampler.ALLOW_HARDWARE_CONFIG, false);

        // These options apply to every request that doesn't override them.
        builder.setDefaultRequestOptions(options);

        final MemorySizeCalculator.Builder cacheBuilder = new MemorySizeCalculator.Builder(context);
        // The calculator targets five screens of ARGB_8888 pixels, limited by its own share of app
        // memory. For example, a 1080×1920 screen is about 8.3 MB, so the target is about 41 MB.
        cacheBuilder.setMemoryCacheScreens(5.0f);
        final MemorySizeCalculator cacheConfig = cacheBuilder.build();
        // The LRU cache evicts its least recently used resources once the computed byte size is
        // exceeded.
        builder.setMemoryCache(new LruResourceCache(cacheConfig.getMemoryCacheSize()));
    }

}
