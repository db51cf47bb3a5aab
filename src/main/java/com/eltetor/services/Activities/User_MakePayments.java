package com.eltetor.services.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.core.view.GravityCompat;

import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.R;

import java.util.ArrayList;
import java.util.List;

public class User_MakePayments extends MainActivity {
    /**
     * Parallel lists: entry i of upi_names is shown in the spinner, and entry i of upi_packages is
     * the app it launches.
     */
    List<String> upi_names = new ArrayList<>();
    List<String> upi_packages = new ArrayList<>();
    String reference;
    OrdersModel order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_paymentupi);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        else
            hideSystemUI();

        setup_sidemenu();
        tv(R.id.top_title).setText("Pay With UPI");
        // The order was stored as a string under ORDER_TOPAY; its getTopay value is both shown
        // here and sent as the payment amount.
        order = stringToOrder(getShared(ORDER_TOPAY));
        tv(R.id.topay).setText("₹" + order.getTopay());

        try {
            // Entries are separated by ";" and each is name-package. For example, "Pay
            // One-org.example.one;Pay Two-org.example.two" gives names [Pay One, Pay Two] and
            // packages [org.example.one, org.example.two]. Any parse error is swallowed, and the
            // spinner shows what was read so far.
            String[] upi_apps = getShared("comp_upiapps").split(";");
            for (int i = 0; i < upi_apps.length; i++) {
                String[] upi_app = upi_apps[i].split("-");
                upi_names.add(upi_app[0]);
                upi_packages.add(upi_app[1]);
            }
        } catch (Exception e) { }
        ArrayAdapter<String> nameArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_center, upi_names);
        nameArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp(R.id.upiapp).setAdapter(nameArrayAdapter);
        findViewById(R.id.pay).setOnClickListener(v -> {
            try {
                // The selected position indexes both lists; an empty spinner gives position -1,
                // which makes the lookup in payusingUPI throw and show its message as a toast.
                payusingUPI(sp(R.id.upiapp).getSelectedItemPosition());
            } catch (Exception e) { }
        });
    }

    void payusingUPI(int i){
        try {
            // UPI deep-link parameters: pa payee address, pn payee name, tn note, am amount, mc
            // merchant code, tr a reference built from the current date and time, and cu currency.
            Uri uri =  Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", getShared("comp_upiID"))
                    .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                    .appendQueryParameter("tn", "Service Buy")
                    .appendQueryParameter("am", ""+order.getTopay())
                    .appendQueryParameter("mc", "5045")
                    .appendQueryParameter("tr", genDate("yyyyMMdd_hhmmss"))
                    .appendQueryParameter("cu", "INR")
                    .build();
            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Stores which app was chosen under upiapp before launching it.
            putShared("upiapp", upi_names.get(i));
            // setPackage limits the intent to the selected app; the chooser is started only if
            // resolveActivity finds a handler, with request code 0.
            upiPayIntent.setPackage(upi_packages.get(i));
            Intent chooser = Intent.createChooser(upiPayIntent, "pay with");
            if (null != chooser.resolveActivity(getPackageManager())) {
                startActivityForResult(chooser, 0);
            } else {
                sendToast("Open App Failed");
            }
        } catch (Exception e) {
            sendToast(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 is the one payusingUPI starts the chooser with.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        reference = data.getStringExtra("response");
                        // The UPI app returns its result as a query string; append it to a URL to read the status
                        Uri link = Uri.parse((getShared("host") + "planBuy.php?a=Service Buy&" + reference).toLowerCase());
                        // The whole string is lowercased, so the key is found as status whatever
                        // its case in the reply. Null data or a missing status throws and falls
                        // into the catch below.
                        String status = link.getQueryParameter("status");
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            // Seven fields are written under Orders, email and token. Price, Paid
                            // and Product come from the stored order, Phone and User from shared
                            // storage, and Status is set to "R" and Mode to "UPI".
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Price").setValue(order.getPrice());
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Paid").setValue(order.getPaid());
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Product").setValue(order.getProduct());
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Phone").setValue(getShared(USER_NUMBER));
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("User").setValue(getShared(USER_NAME));
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Status").setValue("R");
                            FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(order.getToken()).child("Mode").setValue("UPI");

                            // finishAffinity closes the task's activities before User_Home starts,
                            // so the payment screen is not left on the back stack.
                            finishAffinity();
                            startActivityFade(User_Home.class);
                        } else {
                            sendToast("Transaction Failed On Callback, Contact Admin if amount debited");
                        }
                    } catch (Exception e) {
                        log(e.getMessage());
                        sendToast("Transaction Declined By Application");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    sendToast("Payment Terminated");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Finish();
    }
}
