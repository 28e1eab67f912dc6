/*
 * Every accessor opens the same private SharedPreferences file through the Application singleton,
 * so Application_RvcS_ must exist before any call. Strings default to "" except the two price
 * values, which default to "0"; booleans default to false and coins to 0. Writes use apply, so
 * later reads see them at once while disk writes happen in the background. Several accessors are
 * derived rather than stored: the premium flag drives the purchase status and the subscription
 * checks, and the female SKU comes from the config id store.
 */
package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's stored values (config, user, filters, plan, ads), one member per value, over the
 * Application context's SharedPreferences.
 */
public final class Preference {
    /**
     * Renaming this file makes every user start again from the default values.
     */
    private static final String NAME = "rvc_preference";

    private Preference() { }

    /**
     * Looked up on every call rather than cached; the platform returns the same instance for the
     * same name within a process.
     */
    private static SharedPreferences prefs() {
        return Application_RvcS_.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, so getters see the value
     * immediately.
     */
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A missing boolean key reads as false.
     */
    private static boolean is(String key) {
        return prefs().getBoolean(key, false);
    }

    private static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getBaseUrl() { return get("base_url", ""); }
    public static void setBaseUrl(String v) { put("base_url", v); }
    public static String getEventBaseUrl() { return get("event_base_url", ""); }
    public static void setEventBaseUrl(String v) { put("event_base_url", v); }
    public static String getVideoBaseUrl() { return get("video_base_url", ""); }
    public static void setVideoBaseUrl(String v) { put("video_base_url", v); }
    /**
     * Endpoints are stored per API method under an endpoint_ prefix; for example, a method named
     * login is stored under endpoint_login.
     */
    public static String getEndpoint(String apiMethodName) { return get("endpoint_" + apiMethodName, ""); }
    public static void setEndpoint(String apiMethodName, String url) { put("endpoint_" + apiMethodName, url); }
    public static String getEventId() { return get("event_id", ""); }
    public static void setEventId(String v) { put("event_id", v); }

    /**
     * An empty id means no user is signed in, which ConnectTimeoutTask relies on.
     */
    public static String getUserId() { return get("user_id", ""); }
    public static void setUserId(String v) { put("user_id", v); }
    public static String getName() { return get("name", ""); }
    public static void setName(String v) { put("name", v); }
    public static String getGender() { return get("gender", ""); }
    public static void setGender(String v) { put("gender", v); }
    public static String getBirthday() { return get("birthday", ""); }
    public static void setBirthday(String v) { put("birthday", v); }
    public static String getProfileImage() { return get("profile_image", ""); }
    public static void setProfileImage(String v) { put("profile_image", v); }
    public static void setToken(String v) { put("token", v); }
    /**
     * Coins are stored as an int, unlike the price values, which are strings.
     */
    public static int getCoins() { return prefs().getInt("coins", 0); }
    public static void setCoins(int v) { prefs().edit().putInt("coins", v).apply(); }
    public static void setLoggedIn(boolean v) { set("logged_in", v); }

    /** The user's age in years (from the yyyy-MM-dd birthday) and gender, as the home screen shows them. */
    public static String getAgeGender() {
        String gender = getGender();
        try {
            // parse throws on an empty or malformed birthday, and the catch then returns the
            // gender alone.
            Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getBirthday());
            Calendar now = Calendar.getInstance(), born = Calendar.getInstance();
            born.setTime(birth);
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // Subtracts a year while this year's birthday is still ahead; for example, born on day
            // 300 of a year 24 years back and today being day 150 gives 24, then 23.
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--;
            // With no stored gender only the number is returned, for example "23"; otherwise it
            // returns "23, " followed by the gender.
            return gender.isEmpty() ? String.valueOf(age) : age + ", " + gender;
        } catch (Exception e) {
            // If the gender is also empty, the whole result is empty.
            return gender;
        }
    }

    public static String getSelectedGender() { return get("selected_gender", ""); }
    public static void setSelectedGender(String v) { put("selected_gender", v); }
    public static String getGenderFilter() { return get("gender_filter", ""); }
    public static void setGenderFilter(String v) { put("gender_filter", v); }
    public static void setMatchFilter(String v) { put("match_filter", v); }
    /**
     * Defaults to "0", so callers that parse it as a number get zero before any value is set.
     */
    public static String getFilterPrice() { return get("filter_price", "0"); }
    public static void setFilterPrice(String v) { put("filter_price", v); }
    /**
     * Returns the stored price unchanged, without formatting.
     */
    public static String getFilterPriceText() { return getFilterPrice(); }
    public static String getCallCost() { return get("call_cost", "0"); }
    public static void setCallCost(String v) { put("call_cost", v); }

    public static String getPlanType() { return get("plan_type", ""); }
    public static void setPlanType(String v) { put("plan_type", v); }
    public static boolean isPremium() { return is("premium"); }
    public static void setPremium(boolean v) { set("premium", v); }
    /** The SKU bought once the user is premium, "" before. */
    public static String getPurchaseStatus() { return isPremium() ? getFemaleSku() : ""; }
    public static String getAccountType() { return get("account_type", ""); }
    /**
     * Writes the account_type key, so getAccountType reads back what this stores.
     */
    public static void setGenderFlag(String v) { put("account_type", v); }
    /**
     * Purchasing counts as enabled once the remote config has supplied a female SKU.
     */
    public static boolean isPurchaseEnabled() { return !getFemaleSku().isEmpty(); }
    /**
     * This check and shouldUpdateSubscription both simply mirror the premium flag.
     */
    public static boolean hasFemaleSubscription() { return isPremium(); }
    public static boolean shouldUpdateSubscription() { return isPremium(); }
    public static void setShowIntro(boolean v) { set("show_intro", v); }

    public static String getAdNetwork() { return get("ad_network", ""); }
    public static void setAdNetwork(String v) { put("ad_network", v); }
    public static String getAdStatus() { return get("ad_status", ""); }
    public static void setAdStatus(String v) { put("ad_status", v); }

    /** An ad unit id or SKU from the remote config, stored under its config key. */
    public static String getConfigId(String key) { return get("id_" + key, ""); }
    /**
     * Keys get an id_ prefix, so config key facebook_native_id is stored as id_facebook_native_id.
     */
    public static void setConfigId(String key, String v) { put("id_" + key, v); }
    public static String getNativeAdId() { return getConfigId("facebook_native_id"); }
    public static String getNativeBannerAdId() { return getConfigId("facebook_native_banner_id"); }
    /**
     * The female SKU shares the config id store with the ad unit ids.
     */
    public static String getFemaleSku() { return getConfigId("female_sku"); }
}
