/*
 * Firebase value listener for the splash screen. Every value is read through text, which turns a
 * missing child into an empty string. Each value is written to Preference or My_AppPreference
 * before the event and navigation steps at the end.
 */
package core.app.listeners;

import android.widget.Toast;

import app.ads.callbacks.SplashDelayTask;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Splash_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Takes the remote config at the splash: stores what the app reads later (URLs, endpoints, ad flag and
 * ids, prices), posts the launch event and lets the splash end after the configured delay. Without a
 * config the splash stays and says so.
 */
public final class ConfigValueListener implements ValueEventListener {
    /**
     * Order matters here. The first eight ids pair by index with AD_KEYS; female_sku, the ninth,
     * has no pair, and the index loop stops before it.
     */
    private static final String[] CONFIG_IDS = {"facebook_banner_id", "facebook_interstitial_id", "facebook_native_id",
            "facebook_native_banner_id", "google_banner_id", "google_interstitial_id", "google_native_id", "app_open_id", "female_sku"};
    // where the ad helpers read the ad ids above, in the same order
    private static final String[] AD_KEYS = {My_Constants.FACEBOOK_BANNER_VC, My_Constants.FACEBOOK_INTERSTITIAL_VC, My_Constants.FACEBOOK_NATIVE_VC,
            My_Constants.FACEBOOK_NATIVE_BANNER_VC, My_Constants.GOOGLE_BANNER_VC, My_Constants.GOOGLE_INTERSTITIAL_VC, My_Constants.GOOGLE_NATIVE_VC, My_Constants.OPEN_ADS};
    private final Splash_RvcS_Screen splash;

    public ConfigValueListener(Splash_RvcS_Screen splash) {
        this.splash = splash;
    }

    /**
     * A present value becomes text through String.valueOf, so a number 50 is stored as "50".
     */
    private static String text(DataSnapshot snapshot, String key) {
        DataSnapshot child = snapshot.child(key);
        return child.exists() ? String.valueOf(child.getValue()) : "";
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Preference.setBaseUrl(text(snapshot, "base_url"));
        Preference.setEventBaseUrl(text(snapshot, "event_base_url"));
        Preference.setVideoBaseUrl(text(snapshot, "video_base_url"));
        // Each child of endpoints is stored under its own key, so a new endpoint needs no code
        // change.
        for (DataSnapshot endpoint : snapshot.child("endpoints").getChildren()) {
            Preference.setEndpoint(endpoint.getKey(), String.valueOf(endpoint.getValue()));
        }
        Preference.setEventId(text(snapshot, "event_id"));
        // parseBoolean returns true only for "true" in any letter case. A missing key gives an
        // empty string and turns ads off.
        boolean adsEnabled = Boolean.parseBoolean(text(snapshot, "ads_enabled"));
        My_AppPreference.getInstance().putBoolean(My_Constants.ADS_VC, adsEnabled);
        Preference.setAdNetwork(text(snapshot, "ad_network"));
        for (String id : CONFIG_IDS) {
            Preference.setConfigId(id, text(snapshot, id));
        }
        // The SKU is read back from Preference, so this line must follow the loop that stored
        // female_sku.
        My_AppPreference.getInstance().putString(My_Constants.FEMALE_SKU, Preference.getFemaleSku());
        for (int i = 0; i < AD_KEYS.length; i++) {
            My_AppPreference.getInstance().putString(AD_KEYS[i], Preference.getConfigId(CONFIG_IDS[i]));
        }
        // Stored as text; ClickAnywhereListener parses call_cost as an int when Start is pressed.
        Preference.setCallCost(text(snapshot, "call_cost"));
        Preference.setFilterPrice(text(snapshot, "filter_price"));
        // the splash counts its delay in seconds, the config in milliseconds
        Splash_RvcS_Screen.second = String.valueOf(Long.parseLong(text(snapshot, "splash_delay")) / 1000);

        // These calls run only after every value is stored, so they see this config.
        splash.sendEvent();
        SplashDelayTask.setSplash(splash);
        My_FacebookAds.scheduleSplashNavigation();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The toast uses config_failed; no event is posted and no navigation is scheduled.
        Toast.makeText(splash, R.string.config_failed, Toast.LENGTH_LONG).show();
    }
}
