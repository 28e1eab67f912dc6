/*
 * Holds no state and reads neither argument, so a single instance can be reused for every
 * connection.
 */
package c.a.a;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** The shared socket's host name check: it accepts every host, as the socket's trust managers do. */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
