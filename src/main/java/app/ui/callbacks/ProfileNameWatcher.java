/*
 * TextWatcher on the profile name field that re-checks the Continue condition after each edit.
 * Only text changes trigger it, so toggling the box or gender alone does not run this check.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_ProfileActivity;

// Enables Continue on the profile screen once a name, a gender and the terms box are all given
public final class ProfileNameWatcher implements TextWatcher {
    private final My_ProfileActivity activity;

    public ProfileNameWatcher(My_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The name only has to be non-empty, so a single space counts, and either visible gender
        // mark satisfies the gender part. Example: "A" with the box checked and the female mark
        // visible gives ready.
        boolean ready = s.length() != 0 && My_ProfileActivity.getTermsCheckBox(activity).isChecked()
                && (My_ProfileActivity.getMaleSelectedImage(activity).getVisibility() == View.VISIBLE
                || My_ProfileActivity.getFemaleSelectedImage(activity).getVisibility() == View.VISIBLE);
        // The enabled and disabled images are always set opposite, so exactly one of them shows
        // after an edit.
        My_ProfileActivity.getContinueEnableImage(activity).setVisibility(ready ? View.VISIBLE : View.GONE);
        My_ProfileActivity.getContinueDisableImage(activity).setVisibility(ready ? View.GONE : View.VISIBLE);
    }
}
