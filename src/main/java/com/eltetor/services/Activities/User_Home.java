/*
 * Shows the user's home screen: a three-column grid of categories read from shared storage, and a
 * location panel that reports whether the saved address is within service range. Tapping the retry
 * button starts a one-second polling loop that calls findMyAddress until latitude is filled or a
 * 60-step countdown ends. On success, getDistance saves the address and measures its distance to
 * the point stored under comp_Latitude and comp_Longitude. It compares that distance with
 * comp_Distance and mirrors the result to shared storage and to the user's Firebase node. Back
 * asks before exiting.
 */
package com.eltetor.services.Activities;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.User_CategoryAdapter;
import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class User_Home extends GPSMaster {
    /**
     * Filled in setuprecycler from the string under ALLCATEGORY and handed to the adapter; it
     * starts as an empty list, so the field is never null.
     */
    List<CategoryModel> All_Category = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content and the side menu are inflated into their stubs before any findViewById on
        // their views, and the one viewStub field is reused for both.
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_home);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        // In portrait the top menu button opens the drawer from the start edge; in landscape no
        // listener is set and hideSystemUI is called instead.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        else
            hideSystemUI();

        setup_sidemenu();
        putShared("App_Location", getFilesDir().toString());

        // Restores the last saved result. "true" shows the servicable heading and "false" the
        // not-servicable one. Any other value, such as nothing saved yet, keeps the layout's own
        // texts. Every value but "true" dims the category grid to 10% opacity.
        if (getShared(USER_SERVICABLE).equals("true")) {
            tv(R.id.gps_head).setText("Address Servicable");
            tv(R.id.gps_subhead).setText(getShared(USER_ADDRESS));
            tv(R.id.gps_retry).setText("Check");
        } else  {
            findViewById(R.id.recycler).setAlpha(.1f);
            if (getShared(USER_SERVICABLE).equals("false")) {
                tv(R.id.gps_head).setText("Address Not Servicable");
                tv(R.id.gps_subhead).setText(getShared(USER_ADDRESS));
                tv(R.id.gps_retry).setText("Check");
            }
        }

        findViewById(R.id.gps_retry).setOnClickListener(view -> {
            checkPermisions();
            // Clearing latitude makes the loop below wait until it is filled again instead of
            // reusing the last value; timer is the countdown shown to the user.
            timer = 60;
            latitude = "";
            tv(R.id.gps_head).setText("Getting Location...");
            tv(R.id.gps_retry).setText("Checking...");
            tv(R.id.gps_subhead).setText("Finding Address Via GPS ... " + timer);
            // Disabled so a second tap cannot start a second polling loop; it is re-enabled by the
            // timeout branch or by getDistance.
            findViewById(R.id.gps_retry).setEnabled(false);
            Handler locationhandler = new Handler();
            // Polls once a second until a location is found or the countdown runs out
            locationhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-posts first, so polling continues even if the body throws; the success
                    // and timeout branches then cancel this pending post with removeCallbacks.
                    locationhandler.postDelayed(this, 1000);
                    try {
                        // More than three characters counts as a found location; an empty string
                        // keeps polling.
                        if (latitude.length() > 3) {
                            getDistance();
                            locationhandler.removeCallbacks(this);
                        } else {
                            if (timer <= 0) {
                                tv(R.id.gps_head).setText("Failed to Fetch Address");
                                tv(R.id.gps_subhead).setText("Please click below button to check whether your location is eligible for our services or not.");
                                tv(R.id.gps_retry).setText("Check");
                                findViewById(R.id.gps_retry).setEnabled(true);
                                locationhandler.removeCallbacks(this);
                            } else {
                                // Starting from 60, this branch runs 60 times, about one minute,
                                // before the timeout branch shows the failure text.
                                timer--;
                                tv(R.id.gps_subhead).setText("Finding Address Via GPS ... " + timer);
                                findMyAddress();
                            }
                        }
                    } catch (Exception e) {
                        log(e.getMessage());
                    }
                }
            }, 1);
        });

        setuprecycler();
    }


    void setuprecycler(){
        // The grid shows whatever category list was last stored as a string under ALLCATEGORY.
        All_Category = stringtoCategoryModel(getShared(ALLCATEGORY));
        RecyclerView recycler = findViewById(R.id.recycler);
        User_CategoryAdapter adapter = new User_CategoryAdapter(All_Category, User_Home.this, "Category");
        ViewCompat.setNestedScrollingEnabled(recycler, false);
        recycler.setLayoutManager(new GridLayoutManager(User_Home.this, 3));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    /**
     * Called only from the polling loop once latitude is filled, and reads my_address, so
     * my_address must be set by then.
     */
    void getDistance() {
        // Locality and address line are saved only when non-null, so a null keeps the previous
        // saved value; the coordinates are always overwritten.
        if (my_address.getLocality() != null)
            putShared(USER_LOCALITY, my_address.getLocality());
        if (my_address.getAddressLine(0) != null)
            putShared(USER_ADDRESS, my_address.getAddressLine(0));
        putShared(USER_LATTITUDE, "" + my_address.getLatitude());
        putShared(USER_LONGITUDE, "" + my_address.getLongitude());
        Location shop_location = new Location("Office");
        shop_location.setLatitude(getSharedDouble("comp_Latitude", "0.00"));
        shop_location.setLongitude(getSharedDouble("comp_Longitude", "0.00"));
        Location Home_location = new Location("User");
        // The user point is read back from the values just stored, so it matches my_address.
        Home_location.setLatitude(getSharedDouble(USER_LATTITUDE, "0.00"));
        Home_location.setLongitude(getSharedDouble(USER_LONGITUDE, "0.00"));

        tv(R.id.gps_retry).setText("Check");
        findViewById(R.id.gps_retry).setEnabled(true);
        // distanceTo gives metres, and dividing by 1000 gives kilometres. The result is rounded to
        // two decimals with Locale.US, so the separator is a dot that parseFloat accepts. Example:
        // 12345.6 m becomes 12.3456, then "12.35", then 12.35.
        String changedDistance = String.format(Locale.US, "%.2f", (shop_location.distanceTo(Home_location)) / 1000);
        double km = Float.parseFloat(changedDistance);

        putShared(USER_DISTANCE, "" + km);
        // Only a distance strictly below comp_Distance counts as servicable, so a distance equal
        // to the limit does not. The result is stored as "true" or "false", the strings onCreate
        // checks on the next launch.
        if (km < getSharedDouble("comp_Distance", "0.00")) {
            findViewById(R.id.recycler).setAlpha(1f);
            tv(R.id.gps_head).setText("Address Servicable");
            tv(R.id.gps_subhead).setText(getShared(USER_ADDRESS));
            putShared(USER_SERVICABLE, "true");
        } else  {
            findViewById(R.id.recycler).setAlpha(.1f);
            tv(R.id.gps_head).setText("Address Not Servicable");
            tv(R.id.gps_subhead).setText(getShared(USER_ADDRESS));
            putShared(USER_SERVICABLE, "false");
        }

        // Copies the six values from shared storage into the user's Firebase node keyed by
        // USER_EMAIL, under the same key names as the shared entries.
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_LOCALITY).setValue(getShared(USER_LOCALITY));
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_ADDRESS).setValue(getShared(USER_ADDRESS));
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_LATTITUDE).setValue(getShared(USER_LATTITUDE));
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_LONGITUDE).setValue(getShared(USER_LONGITUDE));
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_SERVICABLE).setValue(getShared(USER_SERVICABLE));
        FirebaseUsers.child(getShared(USER_EMAIL)).child(USER_DISTANCE).setValue(getShared(USER_DISTANCE));
    }

    @Override
    public void onBackPressed() {
        alert_quit();
    }

    /**
     * Yes stores quit as "true" and finishes the task's activities; Rate App opens PLAY_LINK
     * followed by this package name; No only closes the dialog.
     */
    void alert_quit(){
        new MaterialAlertDialogBuilder(this, R.style.CurvedAlertDialog)
                .setTitle("Exit")
                .setMessage("Do you want to exit the application ?")
                .setCancelable(true)
                .setPositiveButton("Yes", (di, i) -> {
                    putShared("quit", "true");
                    finishAffinity();
                }).setNeutralButton("Rate App", (di, i) -> gotoUrl(getApplicationContext(), PLAY_LINK + getPackageName()))
                .setNegativeButton("No", (di, i) -> { }).show();
    }
}
