// Stand-in for the Facebook SDK (com.facebook): nothing to start and nothing recorded.
package com.facebook;

public final class FacebookSdk {
    public static void fullyInitialize() {
    }
}
