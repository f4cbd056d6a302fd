package com.norrolor.personal.puzzle;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Implements X509TrustManager. Both check methods return without doing anything, and
 * getAcceptedIssuers returns null.
 */
final class TrustAllManager implements X509TrustManager {
    final ImageLoader loader;

    TrustAllManager(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
