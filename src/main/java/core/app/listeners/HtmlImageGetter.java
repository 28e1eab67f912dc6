/*
 * Supplies images for Html text where each image source is a drawable resource id written as a
 * decimal number.
 */
package core.app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

public final class HtmlImageGetter implements Html.ImageGetter {
    private final Context activity;

    public HtmlImageGetter(Context activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = ContextCompat.getDrawable(activity, Integer.parseInt(source));
        // Without bounds the drawable keeps empty ones and draws nothing in the text; the
        // intrinsic size shows it at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
