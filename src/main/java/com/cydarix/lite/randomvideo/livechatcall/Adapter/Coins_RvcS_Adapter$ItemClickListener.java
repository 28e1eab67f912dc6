/*
 * Callback the coin adapter calls with the tapped row view and its adapter position.
 */
package com.cydarix.lite.randomvideo.livechatcall.Adapter;

import android.view.View;

public interface Coins_RvcS_Adapter$ItemClickListener {
    void onItemClick(View view, int position);
}
