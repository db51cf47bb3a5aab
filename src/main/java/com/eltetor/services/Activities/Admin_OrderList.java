/*
 * Admin screen that reads every order once from ORDERS and shows them in a single-column list.
 * Orders sit two levels deep: each child of ORDERS is a group whose key is stored as the email,
 * and each grandchild is one order. onCreate builds All_Orders from that read, then setuprecycler
 * shows either the orders or an empty-state message.
 */
package com.eltetor.services.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_OrdersAdapter;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_OrderList extends MainActivity {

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

        // In landscape only the system UI is hidden; the drawer has no click listener.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.top_menu).setOnClickListener(v -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        } else {
            hideSystemUI();
        }

        setup_sidemenu();
        tv(R.id.top_title).setText("Order List");

        FirebaseDB.child(ORDERS).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Outer key is kept as the email, inner key as both order id and token.
                for (DataSnapshot mail : dataSnapshot.getChildren()) {
                    for (DataSnapshot order : mail.getChildren()) {
                        try {
                            OrdersModel model = new OrdersModel();
                            model.setOrderid(order.getKey());
                            model.setEmail(mail.getKey());
                            model.setPrice(order.child("Price").getValue().toString());
                            model.setPaid(order.child("Paid").getValue().toString());
                            // Amount still owed is Price minus Paid as integers, e.g. "500" and
                            // "200" give "300"; a non-integer value throws NumberFormatException
                            // and drops that order.
                            model.setTopay("" + (Integer.parseInt(order.child("Price").getValue().toString())-Integer.parseInt(order.child("Paid").getValue().toString())));
                            model.setToken(order.getKey());
                            model.setMode(order.child("Mode").getValue().toString());
                            model.setProduct(order.child("Product").getValue().toString());
                            model.setPhone(order.child("Phone").getValue().toString());
                            model.setStatus(order.child("Status").getValue().toString());
                            model.setUser(order.child("User").getValue().toString());
                            All_Orders.add(model);
                        } catch (Exception e) {
                            // A missing field or unparsable amount skips only that order, logging
                            // the message.
                            log(e.getMessage());
                        }
                    }
                }
                // Called once, after every group and order has been processed.
                setuprecycler();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read only a toast appears and the list is never built.
                sendToast(databaseError.getMessage());
            }
        });
    }

    void setuprecycler() {

        if (All_Orders.size() > 0) {
            RecyclerView recycler_View = findViewById(R.id.recycler);
            Admin_OrdersAdapter adapter;
            adapter = new Admin_OrdersAdapter(All_Orders, this);
            ViewCompat.setNestedScrollingEnabled(recycler_View, false);
            RecyclerView.LayoutManager Manager;
            // A grid with one span lays items out as a plain vertical list.
            Manager = new GridLayoutManager(this, 1);
            recycler_View.setLayoutManager(Manager);
            recycler_View.setItemAnimator(new DefaultItemAnimator());
            recycler_View.setAdapter(adapter);
        } else {
            // Shown whenever nothing was added, including when every order failed to parse.
            findViewById(R.id.noitemll).setVisibility(View.VISIBLE);
            tv(R.id.col1).setText("NO UPCOMING ORDERS");
            tv(R.id.col2).setText("Please come back after some time");
        }

    }

    @Override
    public void onBackPressed() {
        Finish();
    }
}
