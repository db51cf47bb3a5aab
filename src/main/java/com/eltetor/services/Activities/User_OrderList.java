/*
 * Shows the current user's bookings, read once from ORDERS under the stored email. Each child
 * becomes an OrdersModel whose outstanding amount is Price minus Paid. After the scan, the list
 * goes to User_OrdersAdapter, or an empty-state panel is shown when no order was read.
 */
package com.eltetor.services.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.User_OrdersAdapter;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class User_OrderList extends MainActivity {
    List<OrdersModel> All_Orders = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_subcategories);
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
        tv(R.id.top_title).setText("My Bookings");

        // One-time read; each child key under the user's email node identifies one order.
        FirebaseDB.child(ORDERS).child(getShared(USER_EMAIL)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot shot : snapshot.getChildren()) {
                    try {
                        OrdersModel model = new OrdersModel();
                        // The child key fills both order id and token; User_MakePayments writes
                        // its payment fields under Orders, the email and an order token.
                        model.setOrderid(shot.getKey());
                        model.setEmail(getShared(USER_EMAIL));
                        model.setPrice(shot.child("Price").getValue().toString());
                        model.setPaid(shot.child("Paid").getValue().toString());
                        // Both values must parse as whole numbers: Price "500" and Paid "200" give
                        // topay "300". A decimal or missing value throws, and the order is logged
                        // and skipped.
                        String topay = ((Integer.parseInt(shot.child("Price").getValue().toString())) - (Integer.parseInt(shot.child("Paid").getValue().toString()))) + "";
                        model.setTopay(topay);
                        model.setToken(shot.getKey());
                        // A missing field makes getValue() null so toString throws, and the
                        // incomplete order is dropped instead of being shown half filled.
                        model.setMode(shot.child("Mode").getValue().toString());
                        model.setProduct(shot.child("Product").getValue().toString());
                        model.setPhone(shot.child("Phone").getValue().toString());
                        model.setStatus(shot.child("Status").getValue().toString());
                        model.setUser(shot.child("User").getValue().toString());
                        All_Orders.add(model);
                    } catch (Exception e) { log(e.getMessage()); }
                }
                // Runs after the loop inside the asynchronous callback, so the adapter gets the
                // full list.
                setuprecycler();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { sendToast(error.getMessage()); }
        });
    }


    void setuprecycler() {
        // When no order survived parsing, the empty panel is shown with booking text.
        if (All_Orders.size() > 0) {
            RecyclerView recycler = findViewById(R.id.recycler);
            User_OrdersAdapter adapter = new User_OrdersAdapter(All_Orders, User_OrderList.this);
            ViewCompat.setNestedScrollingEnabled(recycler, false);
            recycler.setLayoutManager(new GridLayoutManager(User_OrderList.this, 1));
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.setAdapter(adapter);
        } else {
            findViewById(R.id.noitemll).setVisibility(View.VISIBLE);
            tv(R.id.col1).setText("NO UPCOMING ORDERS");
            tv(R.id.col2).setText("Please come back after booking services");
        }
    }

    @Override
    public void onBackPressed() {
        Finish();
    }
}
