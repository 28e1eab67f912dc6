/*
 * Two buttons on the purchase layout drive this screen: buy opens the coin screen and finishes
 * this one, while cancel only finishes.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydarix.lite.randomvideo.livechatcall.R;

/*
Offers the coin packages before the first call; closing it goes back to the home screen
*/
public final class InAppPurchase_RvcS_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xrvl__purchase);
        findViewById(R.id.btnBuy).setOnClickListener(view -> {
            startActivity(new Intent(this, Coin_RvcS_Activity.class));
            // Finished after starting the coin screen, so pressing back there skips this offer.
            finish();
        });
        findViewById(R.id.btnCancel).setOnClickListener(view -> finish());
    }
}
