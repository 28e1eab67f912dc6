/*
 * Click handler on the report image in the call screen. It asks the fragment to show its report
 * dialog and holds no other state.
 */
package chat.actions.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class ReportImageClickListener implements View.OnClickListener {
    private final ChatSingleFragment fragment;

    public ReportImageClickListener(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChatSingleFragment.showReportDialogFor(fragment);
    }
}
