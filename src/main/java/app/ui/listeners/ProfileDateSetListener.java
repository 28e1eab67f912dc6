/*
 * Turns a date picked in the date dialog into a zero-padded yyyy-MM-dd string, passes it through
 * EditProfile_RvcS_Activity.setBirthDate, and shows the result in the activity's birth date field,
 * then closes the dialog if it is still up.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;

import java.util.Locale;

public final class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final EditProfile_RvcS_Activity activity;

    public ProfileDateSetListener(EditProfile_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run 0 to 11, hence month + 1, and Locale.US keeps the digits ASCII;
        // for example 2001, 0, 5 gives 2001-01-05.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        activity.birthDateText.setText(EditProfile_RvcS_Activity.setBirthDate(activity, date));
        // The null check covers an activity that never stored its dialog.
        if (activity.datePickerDialog != null && activity.datePickerDialog.isShowing()) {
            activity.datePickerDialog.dismiss();
        }
    }
}
