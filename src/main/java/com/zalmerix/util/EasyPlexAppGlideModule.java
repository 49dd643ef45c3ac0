package com.zalmerix.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import bitmap.Downsampler;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.e_2;

import defaults.FormatDefaults;

import format.DecodeFormat;

import app.glide.BaseGlideModule;

import imaging.BitmapOptions;

import memory.CacheConfig;
import memory.MemoryCache;

import request.Options;

public class EasyPlexAppGlideModule extends BaseGlideModule {

    @SuppressLint("CheckResult")
    @Override
    public final void registerComponents(Context context, GlideBuilder builder) {
        final Options options = new Options();
        final DecodeFormat decodeFormat;

        // Low-RAM devices decode with the smaller RGB_565 format
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.isLowRamDevice()) {
            decodeFormat = DecodeFormat.PREFER_RGB_565;
        } else {
            decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        }

        // The same format goes to the global default and to both decode options, so every bitmap
        // path decodes alike.
        FormatDefaults.setDefaultFormat(decodeFormat);
        options.set(Downsampler.DECODE_FORMAT, decodeFormat)
                .set(BitmapOptions.FORMAT, decodeFormat);
        // Hardware bitmaps are turned off for every request built with these options.
        options.set(Downsampler.ALLOW_HARDWARE, false);

        builder.m = new e_2(options);

        final CacheConfig.Builder cacheBuilder = new CacheConfig.Builder(context);
        cacheBuilder.multiplier = 5.0f;
        final CacheConfig cacheConfig = new CacheConfig(cacheBuilder);
        builder.f = new MemoryCache(cacheConfig.memoryCache);
    }

}
