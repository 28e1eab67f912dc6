/*
 * Holds a flat set of public string constants as static fields of a final class. Almost every
 * value is produced at class initialization by passing a literal through decodeString or
 * unscramble, alternating between the two helpers, and converting the result with toString(); only
 * two fields are plain literals. Because those computed fields are not compile-time constants,
 * callers read them at run time, and the first such read initializes the whole class.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import com.cydarix.lite.randomvideo.livechatcall.Api.FaildLoadResponse_Animation;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.StartV_RvcS_ideoCall;

public final class My_Constants {
    /**
     * Each helper call runs once, in declaration order, during static initialization. If any call
     * throws, or returns null so that toString() fails, class initialization fails and every later
     * access to this class throws as well.
     */
    public final static String SHOW_AD_VC = FaildLoadResponse_Animation.decodeString("").toString();
    public static final String FACEBOOK_BANNER_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    public static final String FACEBOOK_INTERSTITIAL_VC = FaildLoadResponse_Animation.decodeString("").toString();
    public static final String FACEBOOK_NATIVE_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    public static final String FACEBOOK_NATIVE_BANNER_VC = FaildLoadResponse_Animation.decodeString("").toString();
    public static final String GOOGLE_NATIVE_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    public static final String GOOGLE_INTERSTITIAL_VC = FaildLoadResponse_Animation.decodeString("").toString();
    public static final String GOOGLE_BANNER_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String GREEDY_INTERSTITIAL = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String GREEDY_BANNER = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String GREEDY_NATIVE = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String ONE_TIME_PURCHASE = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String ONE_TIME_DIALOG = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String FEMALE_SKU_PURCHASE = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String FEMALE_SKU = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String FIRST_INSTALL = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String FIRST_GO_TO = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String FIRST_PREMIUM = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String FIRST_FREE = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String ADS_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    /**
     * Unlike the neighbouring fields, this and NAME_VC are constant expressions, so the compiler
     * copies their values into each class that uses them; changing them requires recompiling those
     * callers.
     */
    public final static String GENDER_VC = "";
    public final static String NAME_VC = "";
    public final static String AGREE_TERMS_VC = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String SELECTED_GENDER_VC = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String NEW_APP = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String BASE_URL = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String OFFLINE = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String ONLINE = StartV_RvcS_ideoCall.unscramble("").toString();
    public static final String OPEN_ADS = FaildLoadResponse_Animation.decodeString("").toString();
    public final static String FIREBASE_FLAG = StartV_RvcS_ideoCall.unscramble("").toString();
    public final static String ONE_TIME_POPUP = FaildLoadResponse_Animation.decodeString("").toString();
}
