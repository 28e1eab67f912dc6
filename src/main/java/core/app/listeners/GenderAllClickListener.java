/*
 * Gender listener for the All choice: price fixed at "0", an empty gender string, and the argument
 * order puts all in the chosen slot.
 */
package core.app.listeners;

import android.widget.ImageView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class GenderAllClickListener extends GenderFemaleClickListener {
    public GenderAllClickListener(Home_RvcS_Screen home, ImageView all, ImageView female, ImageView male) {
        super(home, "0", "", female, all, male);
    }
}
