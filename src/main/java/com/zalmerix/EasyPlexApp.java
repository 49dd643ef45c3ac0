/*
 * Starts the process: onCreate publishes the application as the static appContext, then has
 * AppInjector fill the fields, and androidInjector() returns the dispatching injector that
 * injection set.
 */
package com.zalmerix;

import android.app.Application;
import android.content.Context;

import com.zalmerix.data.local.EasyPlexDatabase;
import com.zalmerix.di.AppInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import dao.ResumeDao;
import di.HasInjector;

/**
 * The application: builds the dependency graph when the process starts.
 */
public class EasyPlexApp extends Application implements HasInjector {

    /** The application context, for code that has no other. */
    public static Context appContext;

    /** Set by AppInjector. */
    public EasyPlexDatabase appDatabase;
    public ResumeDao appRepository;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppInjector.inject, so anything run during injection already finds
        // appContext set.
        appContext = this;
        AppInjector.inject(this);
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
