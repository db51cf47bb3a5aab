package com.eltetor.services.Adapters;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location: from the GPS provider, else from the network one.
 * Tracking counts as enabled only when a provider is on and gave a location.
 */
public class GPSTracker {

    Location location;

    public GPSTracker(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (location == null && lm.isProviderEnabled(provider)) {
                    location = lm.getLastKnownLocation(provider);
                }
            } catch (SecurityException e) {
                // No location permission yet: tracking stays off
            }
        }
    }

    public boolean getIsGPSTrackingEnabled() {
        return location != null;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
