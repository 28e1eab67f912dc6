package app.chat.listeners;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

public final class HtmlImageGetter2 implements Html.ImageGetter {
    private final ChatSingleActivity activity;

    public HtmlImageGetter2(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = ContextCompat.getDrawable(activity, Integer.parseInt(source));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
