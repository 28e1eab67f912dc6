// Stand-in for the Flurry analytics SDK (served, but it refuses to start with the app's blank key): records nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void logEvent(String eventName) {
    }

    public static final class Builder {
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
