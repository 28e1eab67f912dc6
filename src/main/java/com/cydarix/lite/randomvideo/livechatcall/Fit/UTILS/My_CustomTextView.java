/*
 * Extends the AppCompat text view so that each instance, from any of its three constructors, swaps
 * its typeface for a font loaded from the app's assets.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.JoinRen_RvcS_domCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;

public final class My_CustomTextView extends AppCompatTextView {

    public My_CustomTextView(Context context) {
        super(context);
        // Typeface.createFromAsset throws a RuntimeException when no asset exists at the decoded
        // path, so a bad path makes construction fail, including during XML inflation.
        super.setTypeface(Typeface.createFromAsset(context.getAssets(), JoinRen_RvcS_domCall.xorDecode("")));
    }

    public My_CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setTypeface(Typeface.createFromAsset(context.getAssets(), JoinRen_RvcS_domCall.xorDecode("")));
    }

    public My_CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Unlike the other two constructors, this one takes its path from Profile_RvcS_Update.
        super.setTypeface(Typeface.createFromAsset(context.getAssets(), Profile_RvcS_Update.xorDecode("")));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
