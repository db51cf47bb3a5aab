/*
 * Handles the device location. checkPermisions asks for fine-location permission or, once it is
 * granted, opens the location settings when the GPS provider is off. findMyAddress reads
 * coordinates from GPSTracker and reverse-geocodes them into my_address.
 * onRequestPermissionsResult runs checkPermisions again after a grant so the GPS check follows.
 * latitude is reset to an empty string at the start of checkPermisions and whenever findMyAddress
 * fails.
 */
package com.eltetor.services.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eltetor.services.Adapters.GPSTracker;
import com.eltetor.services.R;

import java.util.List;
import java.util.Locale;

public class GPSMaster extends MainActivity {

    String latitude = "", longitude = "";
    Address my_address;
    int timer = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prototype_drawer);

    }

    void checkPermisions() {

        latitude = "";
        boolean gps;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Request code 6 is the code onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 6);
        }
        else {

            // Any exception from the provider query is treated as GPS being off.
            try { gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); }
            catch(Exception ex) { gps = false; }

            // Only opens the settings screen; nothing here waits for the user or checks the
            // provider again afterwards.
            if (!gps) { startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)); }
        }

    }

    void findMyAddress() {

        GPSTracker gps = new GPSTracker(this);
        Geocoder geocoder;
        List<Address> addresses;

        // When GPSTracker reports tracking disabled nothing changes, so earlier latitude,
        // longitude and my_address stay as they were.
        if (gps.getIsGPSTrackingEnabled()) {
            try{
                // Coordinates are kept as strings and parsed back to double for the Geocoder.
                latitude = gps.getLatitude()+"";
                longitude = gps.getLongitude()+"";

                geocoder = new Geocoder(this, Locale.ENGLISH);
                // At most one result is requested; an empty list makes get(0) throw, which lands
                // in the catch like any other geocoder failure.
                addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
                my_address = addresses.get(0);
            } catch (Exception ex){
                latitude = "";
                log(ex.getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 6)
        {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // counts as a denial.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
            {
                sendToast("Permission Granted");
                // With permission now granted, checkPermisions takes its GPS-provider branch.
                checkPermisions();
            }
            else { sendToast("Application need precise location to get your address"); }

        }

    }

}
