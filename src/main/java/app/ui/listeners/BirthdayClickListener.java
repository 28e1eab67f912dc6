/*
 * Opens a date picker for the edit profile screen's birthday. It starts at today's date and has
 * its max date set to now, so no future day can be chosen.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.util.Calendar;

public final class BirthdayClickListener implements View.OnClickListener {
    private final EditProfile_RvcS_Activity activity;

    public BirthdayClickListener(EditProfile_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects. A new dialog is
        // built and stored on the activity on each click, and the picked date goes to
        // activity.dateSetListener.
        activity.datePickerDialog = new DatePickerDialog(activity, R.style.datepicker, activity.dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        activity.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        activity.datePickerDialog.show();
    }
}
