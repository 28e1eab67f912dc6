// Stand-in for the analytics SDK that the app starts as g.c.a.c_2 (builder a: h = log switch, a = start with key): records nothing.
package g.c.a;

import android.content.Context;

public final class c_2 {
    public static final class a {
        public a h(boolean logEnabled) {
            return this;
        }

        public void a(Context context, String apiKey) {
        }
    }
}
