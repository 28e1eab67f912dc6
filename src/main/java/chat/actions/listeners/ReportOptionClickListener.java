/*
 * Second choice in the report dialog. It closes the dialog, then submits a report for the fragment
 * carrying the second report reason string, resolved in the current locale.
 */
package chat.actions.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class ReportOptionClickListener implements View.OnClickListener {
    private final ChatSingleFragment fragment;

    public ReportOptionClickListener(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChatSingleFragment.getReportDialog(fragment).dismiss();
        ChatSingleFragment.submitReportFor(fragment, fragment.getString(R.string.wr_report_reason_2));
    }
}
