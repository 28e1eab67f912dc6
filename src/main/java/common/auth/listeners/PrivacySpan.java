/*
 * Span that only reuses TermsSpan, so it opens the same decoded link.
 */
package common.auth.listeners;

import android.app.Activity;

public final class PrivacySpan extends TermsSpan {
    public PrivacySpan(Activity activity) {
        super(activity);
    }
}
