/*
 * Admin screen that lists the notifications stored under NOTIFICATIONS and lets them be created,
 * edited or deleted. onCreate inflates the content and side menu into stubs, then FB_Notifications
 * loads users into the static user_id/user_detail pair and notifications into All_Notifications,
 * which setuprecycler shows. Each edit of the search box re-filters All_Notifications through
 * fill_List. The static dialog_manage and dialog_delete write to the database and then relaunch
 * this activity, so the list is rebuilt from a fresh read rather than updated in place.
 */
package com.eltetor.services.Activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_NotificationAdapter;
import com.eltetor.services.Models.NotificationsModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_NotificationsList extends MainActivity {

    /**
     * Static so the static dialog_manage can read it; holds user keys at the same indexes as
     * user_detail, so a spinner position in one picks the matching entry in the other.
     */
    static ArrayList<String> user_id = new ArrayList<>();
    static ArrayList<String> user_detail = new ArrayList<>();
    /**
     * Unfiltered set loaded once; fill_List always filters from this list, never from what is
     * currently displayed.
     */
    List<NotificationsModel> All_Notifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_adminnotificationlist);
        viewStub.inflate();
        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        // In landscape the system UI and top bar are hidden and no drawer-opening click listener
        // is set.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.top_menu).setOnClickListener(v -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        } else {
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }
        setText(R.id.top_title, "Notifications List");
        setup_sidemenu();

        // A null model makes dialog_manage open in create mode.
        findViewById(R.id.nav_add).setOnClickListener(v -> {
            dialog_manage(Admin_NotificationsList.this, null);
        });

        //Search Edittext Search
        tv(R.id.search).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence oldtext, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Any exception while filtering falls back to showing every notification; an empty
                // search string also shows everything, because every string contains "".
                try {
                    fill_List(text.toString());
                } catch (Exception e) {
                    fill_List("ALL");
                }

            }
        });

        FB_Notifications();
    }//--------------------------OnCreate Ends---------------------------------------


    void FB_Notifications() {

        // Both reads are asynchronous and independent, so they may finish in either order; the
        // user lists are only read when the dialog opens.
        FirebaseUsers.orderByChild(USER_NAME).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // New lists replace the old ones on each load so they restart with "ALL" at index
                // 0 in both, keeping them aligned.
                user_id = new ArrayList<>();
                user_detail = new ArrayList<>();
                user_id.add("ALL");
                user_detail.add("ALL USERS");
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        // The whole string is built before any add, so a user missing a name or
                        // number throws here and neither list grows, which keeps the indexes
                        // paired.
                        user_detail.add(snapshot.child(USER_NAME).getValue().toString() + " (" + snapshot.child(USER_NUMBER).getValue().toString() + ")");
                        user_id.add(snapshot.getKey());
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        FirebaseDB.child(NOTIFICATIONS).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    // A notification missing any of its four fields throws and is skipped
                    // silently.
                    try {
                        NotificationsModel model = new NotificationsModel();
                        model.setId(snapshot.getKey());
                        model.setText(snapshot.child("Text").getValue().toString());
                        model.setDesc(snapshot.child("Description").getValue().toString());
                        model.setOnclick(snapshot.child("Onclick").getValue().toString());
                        model.setTarget(snapshot.child("Target").getValue().toString());
                        All_Notifications.add(model);
                    } catch (Exception e) {
                    }
                }
                // Runs once per read; a single-value listener does not report later database
                // changes.
                setuprecycler(All_Notifications);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read the loading label shows the database error message.
                vtv(R.id.loading).setText(databaseError.getMessage());
            }
        });
    }


    /**
     * "ALL" shows everything; otherwise text matches ignoring case but description matches
     * case-sensitively, so "sale" matches text "Big Sale" but a description only if it contains
     * lowercase "sale".
     */
    void fill_List(String query) {
        List<NotificationsModel> All_Selected = new ArrayList<>();
        for (int i = 0; i < All_Notifications.size(); i++) {
            if (query.equals("ALL")) {
                All_Selected.add(All_Notifications.get(i));
            } else if (All_Notifications.get(i).getText().toLowerCase().contains(query.toLowerCase()) ||
                    All_Notifications.get(i).getDesc().contains(query)) {
                All_Selected.add(All_Notifications.get(i));
            }
        }
        // A new adapter and layout manager are built on every call, so on every keystroke.
        setuprecycler(All_Selected);
    }


    private void setuprecycler(List<NotificationsModel> templist) {
        // The label text is always reset; it is hidden only when the given list has entries.
        vtv(R.id.loading).setText("No Notifications Found");
        if (templist.size() > 0) {
            findViewById(R.id.loading).setVisibility(View.GONE);
        }

        RecyclerView recycler_View = findViewById(R.id.recycler);
        recycler_View.setVisibility(View.VISIBLE);
        Admin_NotificationAdapter adapter = new Admin_NotificationAdapter(templist, Admin_NotificationsList.this);
        ViewCompat.setNestedScrollingEnabled(recycler_View, false);
        RecyclerView.LayoutManager Manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_View.setLayoutManager(Manager);
        recycler_View.setItemAnimator(new DefaultItemAnimator());
        recycler_View.setAdapter(adapter);
    }

    /**
     * Static so it can be called with any Context; a null model opens a blank form for a new
     * notification, otherwise the form is filled from that model for editing.
     */
    public static void dialog_manage(Context ctx, NotificationsModel model) {
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(ctx);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_notifications);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();


            Spinner user_spinner = dialog.findViewById(R.id.target);
            // The spinner displays user_detail, and its selected position indexes user_id, so both
            // lists must stay aligned.
            ArrayAdapter<String> user_adapter = new ArrayAdapter<>(ctx, R.layout.spinner_item_center, user_detail);
            user_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            user_spinner.setAdapter(user_adapter);

            if (model == null) {
                ((TextView) dialog.findViewById(R.id.heading)).setText("New Notification");
                ((TextView) dialog.findViewById(R.id.key)).setText(genDateEncDec(genDate("yyyyMMddHHmmss")));
                // Delete is hidden in create mode, so the delete handler below only runs with a
                // non-null model.
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            } else {
                ((TextView) dialog.findViewById(R.id.key)).setText(model.getId());
                ((TextView) dialog.findViewById(R.id.text)).setText(model.getText());
                ((TextView) dialog.findViewById(R.id.desc)).setText(model.getDesc());
                ((TextView) dialog.findViewById(R.id.onclick)).setText(model.getOnclick());
                // Target is stored as a user key, so its spinner position is found by looking the
                // key up in user_id.
                user_spinner.setSelection(user_id.indexOf(model.getTarget()));
            }


            dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = ((TextView) dialog.findViewById(R.id.key)).getText().toString();
                    String text = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
                    String desc = ((TextView) dialog.findViewById(R.id.desc)).getText().toString();
                    String onclick = ((TextView) dialog.findViewById(R.id.onclick)).getText().toString();
                    // A negative position means nothing is selected, which would make user_id.get
                    // throw.
                    if (user_spinner.getSelectedItemPosition() < 0) { sendToast(ctx, "Fill All Fields"); return; }
                    String id_target = user_id.get(user_spinner.getSelectedItemPosition());

                    // Only text and desc are passed to empty_check; onclick is saved without that
                    // check.
                    if (empty_check(text, desc)) {
                        sendToast(ctx, "Updating...");
                        dialog.dismiss();
                        // Create and edit share these four writes under one key, so editing
                        // overwrites the fields in place.
                        FirebaseDB.child(NOTIFICATIONS).child(key).child("Text").setValue(text);
                        FirebaseDB.child(NOTIFICATIONS).child(key).child("Description").setValue(desc);
                        FirebaseDB.child(NOTIFICATIONS).child(key).child("Onclick").setValue(onclick);
                        FirebaseDB.child(NOTIFICATIONS).child(key).child("Target").setValue(id_target);
                        // Relaunching the activity makes it reload the list with the change.
                        startActivityFade(ctx, Admin_NotificationsList.class);
                    } else {
                        sendToast(ctx, "Fill All Fields");
                    }
                }
            });
            dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reachable in edit mode, so model is non-null here.
                    dialog_delete(ctx, model.getId());
                }
            });
        } catch (Exception e) {
            // Any failure while building or filling the dialog is logged with its top stack frame
            // instead of propagating.
            log("VOLLEY_ERROR", "Error :LINE " + e.getStackTrace()[0] + " : " + e.getMessage());
        }
    }

    public static void dialog_delete(Context ctx, String key) {

        new MaterialAlertDialogBuilder(ctx, R.style.CurvedAlertDialog)
                .setTitle("Delete Notification")
                .setMessage("Do you want to delete the notification ?")
                .setCancelable(true)
                .setPositiveButton("Delete", (dialog, id) -> {
                    // Removes the whole notification node, then relaunches the activity so the
                    // list reloads.
                    FirebaseDB.child(NOTIFICATIONS).child(key).removeValue();
                    startActivityFade(ctx, Admin_NotificationsList.class);
                })
                .setNegativeButton("Cancel", (dialog, id) -> {
                })
                .show();
    }


    @Override
    public void onBackPressed() {
        Finish();
    }
}
