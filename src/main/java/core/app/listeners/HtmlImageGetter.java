package core.app.listeners;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;

public final class HtmlImageGetter implements Html.ImageGetter {
    private final ConnectingActivity activity;

    public HtmlImageGetter(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = ContextCompat.getDrawable(activity, Integer.parseInt(source));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
