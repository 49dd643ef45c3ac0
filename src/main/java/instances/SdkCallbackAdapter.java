/*
 * Implements many SDK callback interfaces in one class, so one instance can be handed to any of
 * those SDKs. The int kind set at construction picks the branch in the methods that switch on it;
 * the other methods ignore it. The shown switches test kinds 0, 5, 8, 10, 12 and 18, and any other
 * value takes each switch's default branch. Several methods pass their arguments straight to a
 * static helper in the matching library and return its result.
 */
package instances;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.download.DownloadEngine;
import logging.AppLogger;
import app.search.ui.MovieListRenderer.MovieListHolder;
import model.DownloadInfo;
import app.ui.AppUtils;
import app.download3.TorrentDownloader;

import com.android.volley.VolleyError;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appnext.core.callbacks.OnVideoEnded;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.model.DebugConfigManager;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.Map;

public final class SdkCallbackAdapter implements c7.InstanceProvider, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2, com.appodeal.ads.segments.c_2, com.criteo.publisher.s_2.a_2, e7.RequestResponse.ErrorListener, FeatureManager.Callback, Bundleable.Creator, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, SDKInterceptor, callbacks.ItemCallback, io.reactivex.rxjava3.functions.Predicate, OnVideoEnded, MaxAdRevenueListener, Executable, ComponentFactory {

    /**
     * Set once by the caller and never changed; it selects the branch in each switch below.
     */
    public final int kind;

    public SdkCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 builds a com.criteo.publisher.n0.b_2.f_2 and every other kind builds a
     * com.criteo.publisher.i0.b_2, so each call returns a new object.
     */
    @Override
    public Object a() {
        switch (kind) {
            case 5:
                return new com.criteo.publisher.n0.b_2.f_2();
            default:
                return new com.criteo.publisher.i0.b_2();
        }
    }

    /**
     * Kind 0 delegates to TransportRegistrar.a and any other kind to
     * FirebaseInstallationsRegistrar.a, each given the same container.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object a(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    /**
     * The result comes from com.appodeal.ads.segments.d_2.c with the same condition and value,
     * whatever the kind.
     */
    @Override // com.appodeal.ads.segments.c_2
    public boolean a(com.appodeal.ads.segments.i condition, Object obj) {
        return com.appodeal.ads.segments.d_2.c(condition, obj);
    }

    /**
     * Hands this adapter, the URI and the map to b0_2.a and returns its array; kind plays no part.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException; its full stack
     * trace is logged as an error under the message about getting info and pieces.
     */
    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        int i = TorrentDownloader.status;
        AppLogger.instance.error("Getting info and pieces error: %s", Log.getStackTraceString(error));
    }

    /**
     * Returns whatever w_2.b builds, for every kind.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors_2() {
        return w_2.b();
    }

    /**
     * Kind 12 takes its extractors from b_2.b(); any other kind gets a new array holding a single
     * Mp4Extractor.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (kind) {
            case 12:
                return com.google.android.exoplayer2.extractor.b_2.b();
            default:
                return new Extractor[]{new Mp4Extractor()};
        }
    }

    /**
     * Both branches call b_2.a with this adapter, the URI and the map, so kind does not change the
     * result.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (kind) {
            case 12:
                return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
            default:
                return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
        }
    }

    /**
     * Returns d_2.f applied to the five ints in the same order.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
    }

    /**
     * The argument must be an AdProcessCallback, whose processClicked is then called.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((AdProcessCallback) obj).processClicked();
    }

    /**
     * Restores the object from the bundle through v_2.b, whatever the kind.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return com.applovin.exoplayer2.v_2.b(bundle);
    }

    /**
     * Kind 10 restores a HeartRating from the bundle and any other kind a PercentageRating, each
     * through that class's CREATOR.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 10:
                return HeartRating.CREATOR.fromBundle(bundle);
            default:
                return PercentageRating.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * Each call returns a separate OkHttpClient with its own default configuration.
     */
    @Override // c7.InstanceProvider
    public Object get() {
        return new okhttp3.OkHttpClient();
    }

    /**
     * Volley errors end here: nothing is logged, retried or passed on.
     */
    @Override
    public void onError(VolleyError volleyError) {
    }

    /**
     * Forwards the progression and the finish listener unchanged to DebugConfigManager.b.
     */
    @Override // com.paypal.pyplcheckout.interfaces.SDKInterceptor
    public void intercept(Progression progression, SDKInterceptFinishListener sDKInterceptFinishListener) {
        DebugConfigManager.b(progression, sDKInterceptFinishListener);
    }

    /**
     * Asks PackageManager which package installed this app.
     */
    @Override
    public String d(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // getInstallerPackageName gives null when no installer is recorded, and that case yields
        // the empty string; otherwise the name is passed through FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * The MaxAd passed in is not read.
     */
    @Override // com.applovin.mediation.MaxAdRevenueListener
    public void onAdRevenuePaid(MaxAd maxAd) {
        int i = AppUtils.mode;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        switch (kind) {
            case 8:
                // The Facebook SDK's own start-up feature check: the app never starts the SDK's
                // automatic event logging, so an answer changes nothing here.
                return;
            default:
                // The SDK's app-events start-up check, likewise without effect here.
                return;
        }
    }

    /**
     * The value must be null or a DownloadInfo; any non-null DownloadInfo passes the filter and
     * null is rejected.
     */
    @Override
    public boolean test(Object obj) {
        DownloadInfo info = (DownloadInfo) obj;
        DownloadEngine engine = DownloadEngine.INSTANCE;
        return info != null;
    }

    /**
     * Whatever the kind, the method returns without acting on the end of the video.
     */
    @Override // com.appnext.core.callbacks.OnVideoEnded
    public void videoEnded() {
        switch (kind) {
            case 18:
                int i = MovieListHolder.viewType;
                return;
            default:
                int i2 = StreamingetailsActivity.state;
                return;
        }
    }
}
