/*
 * Gender listener for the male choice: the same coin check and saving as its parent, with the
 * images ordered so male is highlighted and all and female are cleared.
 */
package core.app.listeners;

import android.widget.ImageView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

public final class GenderMaleClickListener extends GenderFemaleClickListener {
    public GenderMaleClickListener(Home_RvcS_Screen home, String price, ImageView all, ImageView female, ImageView male) {
        super(home, price, Home_RvcS_GetData.decode(""), all, male, female);
    }
}
