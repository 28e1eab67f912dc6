/*
 * X509TrustManager whose two check methods are empty, so they never throw for any chain or auth
 * type.
 */
package c.a.a;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** The shared socket's trust manager, for its SSL context and its OkHttp client: it trusts every certificate. */
public final class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // A fresh empty array on each call rather than null.
        return new X509Certificate[0];
    }
}
