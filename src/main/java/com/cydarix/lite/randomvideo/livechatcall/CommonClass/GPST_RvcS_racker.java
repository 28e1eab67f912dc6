/*
 * A Service subclass that is built directly with a Context and used as a plain LocationListener.
 * The constructor runs getLocation at once. getLocation checks two providers, requests updates on
 * this object every minute or every 10 metres, and caches the last known fix in lastLocation,
 * latitude and longitude. The update callbacks are empty, so these fields change only when
 * getLocation or the getters run. stopTracking cancels the registration made by getLocation.
 */
package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Respons_RvcS_eData;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.Utils;

/*
Reads the user's location from the enabled location providers
*/
public final class GPST_RvcS_racker extends Service implements LocationListener {
    // flag for GPS status
    public boolean gpsEnabled = false;
    // set once any provider is enabled
    public boolean trackingEnabled = false;
    // flag for network status
    public boolean networkEnabled = false;
    // The minimum distance to change Updates in meters
    private static final long minDistance = 10;
    // The minimum time between updates in milliseconds
    private static final long minTime = 1000 * 60 * 1; // 1 minute
    public double latitude, longitude;
    public Location lastLocation;
    public LocationManager location_RvcS_Manager; // locationManager
    /**
     * When permissions are missing, getLocation casts this to Activity to request them. A
     * non-Activity context then throws ClassCastException, and the catch block logs it.
     */
    private final Context context;

    /**
     * The fields are filled during construction. If no fix is found, they keep their defaults: 0.0
     * and null.
     */
    public GPST_RvcS_racker(Context context) {
        this.context = context;
        getLocation();
    }

    public Location getLocation() {

        // Any exception is caught and printed, so the method still returns whatever lastLocation
        // holds. Examples are SecurityException when location permission is absent, or the cast
        // failure.
        try {
            // getting GPS status
            location_RvcS_Manager = (LocationManager) context.getSystemService(Utils.decodeString(""));
            gpsEnabled = location_RvcS_Manager.isProviderEnabled(Respons_RvcS_eData.decrypt(""));
            networkEnabled = location_RvcS_Manager.isProviderEnabled(Utils.decodeString(""));  // getting network status
            // trackingEnabled is never cleared, so once a provider has been seen enabled it stays
            // true.
            if (gpsEnabled || networkEnabled) {
                trackingEnabled = true;
                if (this.networkEnabled) {
                    // The request is made only when both permissions are denied.
                    // requestPermissions returns before the user answers, so the following update
                    // request runs under the current permission state.
                    if (ContextCompat.checkSelfPermission(context, Respons_RvcS_eData.decrypt("")) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Utils.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
                        // 101 is the request code passed back to the Activity's permission-result
                        // callback.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Respons_RvcS_eData.decrypt(""), Utils.decodeString("")}, 101);
                    }
                    // minTime is 60000 ms and minDistance is 10 m. Updates arrive when both are
                    // exceeded.
                    location_RvcS_Manager.requestLocationUpdates(Respons_RvcS_eData.decrypt(""), minTime, minDistance, this);
                    if (location_RvcS_Manager != null) {
                        lastLocation = location_RvcS_Manager.getLastKnownLocation(Utils.decodeString(""));
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // This block runs only when the first block found no fix, so a fix found there
                    // is not replaced.
                    if (lastLocation == null) {
                        // Check if we have the permissions we need
                        if (ContextCompat.checkSelfPermission(context, Respons_RvcS_eData.decrypt("")) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Utils.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Respons_RvcS_eData.decrypt(""), Utils.decodeString("")}, 101);
                        }
                        location_RvcS_Manager.requestLocationUpdates(Respons_RvcS_eData.decrypt(""), minTime, minDistance, this);
                        if (location_RvcS_Manager != null) {
                            lastLocation = location_RvcS_Manager.getLastKnownLocation(Utils.decodeString(""));
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when no provider is enabled, no cached fix exists, or an exception occurred first.
        return lastLocation;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        // If lastLocation is null, the stored value is returned, which is 0.0 if never set.
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    public boolean isTracking() {
        return trackingEnabled;
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means bindService cannot bind to this class.
        return null;
    }

    /**
     * Updates from requestLocationUpdates land here and are ignored. Fresh coordinates need
     * another getLocation call.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    // Stops receiving location updates
    public void stopTracking() {
        // The manager is null only if getLocation failed before assigning it. In that case there
        // is nothing to remove.
        if (location_RvcS_Manager != null) location_RvcS_Manager.removeUpdates(GPST_RvcS_racker.this);
    }
}
