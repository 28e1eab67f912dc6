/*
 * A click checks the stored coin count against this choice's price, then either opens the purchase
 * dialog or stores gender, filter and price in Preference and highlights the middle image.
 * Subclasses pass their own gender and put their own image in the chosen slot.
 */
package core.app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

public class GenderFemaleClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;
    private final String price;
    private final String gender;
    private final ImageView first, chosen, last;

    public GenderFemaleClickListener(Home_RvcS_Screen home, String price, ImageView all, ImageView female, ImageView male) {
        this(home, price, Home_RvcS_GetData.decode(""), all, female, male);
    }

    GenderFemaleClickListener(Home_RvcS_Screen home, String price, String gender, ImageView first, ImageView chosen, ImageView last) {
        this.home = home;
        this.price = price;
        this.gender = gender;
        this.first = first;
        this.chosen = chosen;
        this.last = last;
    }

    @Override
    public void onClick(View view) {
        // price must parse as an integer; with 5 coins and price "10" the purchase dialog opens
        // and nothing is saved or highlighted.
        if (Preference.getCoins() < Integer.parseInt(price)) {
            home.showChasePurchaseDialog(home);
            return;
        }
        Preference.setSelectedGender(gender);
        Preference.setGenderFilter(gender);
        Preference.setFilterPrice(price);
        first.setSelected(false);
        chosen.setSelected(true);
        last.setSelected(false);
    }
}
