/*
 * This is the admin landing screen. It inflates its layout and side menu, clears the stored
 * LASTSYNC value, asks for permission to read media images, and opens each admin list screen from
 * its tile. Unlike the list screens, landscape here hides the system UI but keeps the top bar.
 */
package com.eltetor.services.Activities;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;

import com.eltetor.services.R;

public class Admin_Home extends MainActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //SETUP VIEWSTUB
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_admin_home);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        //SETTING MENU CONTROLS
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        else hideSystemUI();

        setup_sidemenu();
        tv(R.id.top_title).setText("Admin Home");
        // LASTSYNC is reset to an empty string each time this screen is created.
        putShared("LASTSYNC","");

        // Permission is requested on every creation with request code 6; Android shows no prompt
        // when it is already granted.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_MEDIA_IMAGES},6);

        // Each tile starts one admin screen through startActivityFadeNF: users, notifications,
        // categories, subcategories, products, reviews, company profile and orders.
        findViewById(R.id.users).setOnClickListener(v->startActivityFadeNF(Admin_UserList.class));
        findViewById(R.id.notifications).setOnClickListener(v->startActivityFadeNF(Admin_NotificationsList.class));
        findViewById(R.id.categorys).setOnClickListener(v->startActivityFadeNF(Admin_CategoryList.class));
        findViewById(R.id.subcategorys).setOnClickListener(v->startActivityFadeNF(Admin_SubCategoryList.class));
        findViewById(R.id.products).setOnClickListener(v->startActivityFadeNF(Admin_ProductList.class));
        findViewById(R.id.review).setOnClickListener(v->startActivityFadeNF(Admin_ReviewList.class));
        findViewById(R.id.company).setOnClickListener(v->startActivityFadeNF(Admin_CProfile.class));
        findViewById(R.id.orders).setOnClickListener(v->startActivityFadeNF(Admin_OrderList.class));
    }


    @Override
    public void onBackPressed() {Finish();}
}
