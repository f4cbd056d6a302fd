/*
 * The platform trust manager is looked up once, when this class is initialised, and every instance
 * shares it. If that lookup fails, the class cannot be initialised, so creating an ImageLoader,
 * which builds one of these in a field initializer, fails as well.
 */
package com.norrolor.personal.puzzle;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Implements X509TrustManager by handing each check to the platform's default trust manager, so
 * only certificates that the device trusts are accepted.
 */
final class PlatformTrustManager implements X509TrustManager {
    private static final X509TrustManager PLATFORM = platformTrustManager();
    final ImageLoader loader;

    PlatformTrustManager(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        PLATFORM.checkClientTrusted(certs, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        PLATFORM.checkServerTrusted(certs, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return PLATFORM.getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Takes the first trust manager the factory returns; the cast throws
            // ClassCastException if that one is not an X509TrustManager.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Checked security errors become unchecked, so static initialisation can rethrow them.
            throw new IllegalStateException(e);
        }
    }
}
