/*
 * Reuses TermsClickListener's click behaviour unchanged, sending the same intent to
 * WebviewActivity.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class PrivacyPolicyClickListener extends TermsClickListener {
    public PrivacyPolicyClickListener(Home_RvcS_Screen home) {
        super(home);
    }
}
