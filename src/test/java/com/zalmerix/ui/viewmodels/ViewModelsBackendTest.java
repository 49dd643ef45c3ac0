/*
 * Builds the view models through the app's own AppComponent and its factory, then checks that
 * loads against a local BackendServer reach their LiveData. Setup starts the server and points
 * ApiUrls at it before it creates the component. Each test calls a load or a sign-in and waits
 * with runUntil until the LiveData holds a value.
 */
package com.zalmerix.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import api.ApiResult;
import app.model.account.AuthTokens;
import backend.BackendServer;
import com.zalmerix.EasyPlexApp;
import component.AppComponent;
import module.AppModule;
import network.ApiUrls;
import resource.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import testutil.Await;

/**
 * The view models as the component makes them, loading from the backend replacement and
 * delivering to their live data.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsBackendTest {

    private BackendServer backend;
    private AppComponent component;
    private ViewModelProvider.Factory factory;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        component = new AppComponent(new AppModule(), (EasyPlexApp) RuntimeEnvironment.getApplication());
        // One factory serves every test, so each create call returns a model wired with the
        // component's dependencies.
        factory = component.viewModelFactoryProvider.get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper while the background requests finish, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        Await.until(condition);
    }

    @Test
    public void homeContentArrivesInItsLiveData() throws Exception {
        HomeViewModel home = factory.create(HomeViewModel.class);

        // Only featuredContent is checked; the wait ends as soon as it holds a value.
        home.loadHomeContent("com.zalmerix", "0");
        runUntil(() -> home.featuredContent.getValue() != null);

        assertNotNull(home.featuredContent.getValue());
    }

    @SuppressWarnings("unchecked")
    private ApiResult<AuthTokens> signIn(LoginViewModel login, String password) throws Exception {
        // signIn returns its own MutableLiveData for this attempt, so the wait is on that object
        // and not on a field of the model.
        MutableLiveData<ApiResult<AuthTokens>> result = login.signIn("Demo", "User", "demo@zalmerix.local", password, "android");
        runUntil(() -> result.getValue() != null);
        return result.getValue();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ApiResult<AuthTokens> result = signIn(factory.create(LoginViewModel.class), "wrong");

        // A refused sign-in still delivers a result, with ERROR status and no tokens, which is why
        // runUntil can finish.
        assertEquals(Resource.Status.ERROR, result.status);
        assertNull(result.data);
    }

    @Test
    public void signedInTokenOpensTheProfile() throws Exception {
        LoginViewModel login = factory.create(LoginViewModel.class);
        ApiResult<AuthTokens> result = signIn(login, "demo-pass-1");
        assertEquals(Resource.Status.SUCCESS, result.status);
        // As the login screen does on success.
        component.tokenPrefsProvider.get().saveTokens(result.data);

        login.loadUserProfile();
        runUntil(() -> login.userProfile.getValue() != null);

        // The profile load is done once userProfile has a value, and the signed-in account reports
        // active as 1.
        assertEquals(Integer.valueOf(1), login.userProfile.getValue().getActive());
    }
}
