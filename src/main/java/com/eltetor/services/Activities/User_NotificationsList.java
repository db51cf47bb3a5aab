/*
 * Lists the notifications meant for the current user. A single read of the NOTIFICATIONS node
 * keeps the children whose Target is "ALL" or equals the stored user email. Each kept child
 * becomes a model built from its Text, Description and Onclick children. Only after the whole
 * snapshot is scanned is setuprecycler called, which shows either a one-column list or an
 * empty-state panel.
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

import com.eltetor.services.Adapters.User_NotificationsAdapter;
import com.eltetor.services.Models.NotificationsModel;
import com.eltetor.services.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class User_NotificationsList extends MainActivity {
    List<NotificationsModel> All_Notifications = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        // Reuses the subcategories layout, which holds the recycler and the noitemll empty panel
        // used in setuprecycler.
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
        tv(R.id.top_title).setText("Notifications");
        imv(R.id.top_bell).setImageResource(R.drawable.bell);

        FirebaseDB.child(NOTIFICATIONS).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot shot : snapshot.getChildren()) {
                    try {
                        // A child missing Target or any of the other three fields throws on
                        // getValue().toString() and is skipped without a message.
                        if (shot.child("Target").getValue().toString().equals("ALL") ||
                        shot.child("Target").getValue().toString().equals(getShared(USER_EMAIL))) {
                            NotificationsModel model = new NotificationsModel();
                            model.setId(shot.getKey());
                            model.setText(shot.child("Text").getValue().toString());
                            model.setDesc(shot.child("Description").getValue().toString());
                            model.setOnclick(shot.child("Onclick").getValue().toString());
                            All_Notifications.add(model);
                        }
                    } catch (Exception e) {}
                }
                // Called inside the callback because the read is asynchronous, so the list is
                // complete by this point.
                setuprecycler();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { sendToast(error.getMessage()); }
        });
    }


    void setuprecycler() {
        // An empty list, including one where every notification was filtered out or skipped, shows
        // the NO NOTIFICATIONS panel instead of the recycler.
        if (All_Notifications.size() > 0) {
            RecyclerView recycler = findViewById(R.id.recycler);
            User_NotificationsAdapter adapter = new User_NotificationsAdapter(All_Notifications, User_NotificationsList.this);
            ViewCompat.setNestedScrollingEnabled(recycler, false);
            // A span count of 1 makes the grid a single-column list.
            recycler.setLayoutManager(new GridLayoutManager(User_NotificationsList.this, 1));
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.setAdapter(adapter);
        } else {
            findViewById(R.id.noitemll).setVisibility(View.VISIBLE);
            tv(R.id.col1).setText("NO NOTIFICATIONS");
            tv(R.id.col2).setText("Please come back after some time");
        }
    }

    @Override
    public void onBackPressed() {
        Finish();
    }
}
