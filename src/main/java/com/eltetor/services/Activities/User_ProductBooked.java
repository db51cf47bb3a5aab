/*
 * Shows the booking confirmation screen with white status and navigation bars, and on Back closes
 * the task's activities and opens User_Home instead of returning to the booking flow.
 */
package com.eltetor.services.Activities;

import android.os.Bundle;

import com.eltetor.services.R;

public class User_ProductBooked extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.White));
        getWindow().setStatusBarColor(getResources().getColor(R.color.White));
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
        startActivityFade(User_Home.class);
    }
}
