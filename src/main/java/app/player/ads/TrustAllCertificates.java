/*
 * An X509TrustManager whose three methods each forward to one platform trust manager, looked up
 * when the instance is created. Client and server chains are accepted or rejected exactly as the
 * system's default trust store decides.
 */
package app.player.ads;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager
{
    // Certificate checks are delegated to the platform's default trust manager.
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore loads the system's default trusted
     * certificates, and the first X509TrustManager found is used. A security failure, or a factory
     * with no X509 manager, becomes an IllegalStateException, so construction fails rather than
     * leaving a null delegate.
     */
    private static X509TrustManager findPlatformTrustManager() {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        // A chain the platform rejects makes this call throw its CertificateException unchanged.
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
