/*
 * Lists the company's reviews from the Firebase database with search, and lets an admin create,
 * edit or delete a review through a bottom sheet. onCreate builds the screen and calls FB_Reviews.
 * FB_Reviews reads the product names into a static list for the dialog's spinner, and reads the
 * reviews into the instance list that setuprecycler shows. Search text goes through fill_List,
 * which filters that full list. The static dialogs write to Reviews under a node key and restart
 * the activity so the list is read again.
 */
package com.eltetor.services.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_ReviewAdapter;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_ReviewList extends MainActivity {

    /**
     * Every review that had all five fields. The search filter reads from it without changing it.
     */
    List<ReviewsModel> All_Reviews = new ArrayList<>();
    /**
     * Product node names offered in the dialog's spinner, whose position indexes into this list.
     * It is static so the static dialog can read it, and it is separate from the field of the same
     * name in Admin_ProductList.
     */
    static List<String> all_product = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_adminreviewlist);
        viewStub.inflate();
        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();
        // Portrait wires the top menu to the drawer; landscape hides the top bar and the system UI
        // instead.
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(Gravity.START));
        else {
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }

        setText(R.id.top_title,"Review List");
        setup_sidemenu();
        // A null review opens the dialog in new-review mode.
        findViewById(R.id.nav_add).setOnClickListener(view -> dialog_manage(this,null));
        tv(R.id.search).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // If filtering throws, the whole list is shown instead.
                try {
                    fill_List(s.toString());
                } catch (Exception e) {
                    fill_List("ALL");
                }
            }
        });

        FB_Reviews();
    }

    void FB_Reviews() {
        // The list is replaced only when this read returns, so a dialog opened earlier keeps the
        // previous list object in its spinner.
        FirebaseDB.child("Company").child("Products").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot s) {
                all_product = new ArrayList<>();
                for (DataSnapshot ss: s.getChildren())
                    try{ all_product.add(ss.getKey()); } catch (Exception ignored) { }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) { }
        });
        FirebaseDB.child("Company").child("Reviews").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot s) {
                // Each review node's key becomes the order id. A node missing User, Image,
                // Product, Review or Stars throws on getValue().toString() and is skipped.
                for (DataSnapshot ss: s.getChildren()) {
                    try {
                        ReviewsModel r = new ReviewsModel();
                        r.setOrderId(ss.getKey());
                        r.setUser(ss.child("User").getValue().toString());
                        r.setImage(ss.child("Image").getValue().toString());
                        r.setProduct(ss.child("Product").getValue().toString());
                        r.setReview(ss.child("Review").getValue().toString());
                        r.setStars(ss.child("Stars").getValue().toString());
                        All_Reviews.add(r);
                    } catch (Exception ignored) { }
                }
                setuprecycler(All_Reviews);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) { vtv(R.id.loading).setText(error.getMessage()); }
        });
    }

    void fill_List(String text) {
        List<ReviewsModel> Filtered_List = new ArrayList<>();
        for (int i = 0; i< All_Reviews.size(); i++) {
            // User is matched ignoring case, but product is matched case-sensitively. For example,
            // "tea" finds user "Tealover" but not product "Tea". Only exactly "ALL" keeps every
            // review.
            if (text.equals("ALL") || All_Reviews.get(i).getUser().toLowerCase().contains(text.toLowerCase()) || All_Reviews.get(i).getProduct().contains(text)) {
                Filtered_List.add(All_Reviews.get(i));
            }
        }
        setuprecycler(Filtered_List);
    }

    private void setuprecycler(List<ReviewsModel> list) {
        // The empty text is set on each call, but the view is hidden only for a non-empty list.
        vtv(R.id.loading).setText("No Reviews Found");
        if (list.size()>0)
            findViewById(R.id.loading).setVisibility(View.GONE);
        RecyclerView rv = findViewById(R.id.recycler);
        rv.setVisibility(View.VISIBLE);
        // A fresh adapter is bound on each call, including every search keystroke.
        Admin_ReviewAdapter adapter = new Admin_ReviewAdapter(list,this);
        rv.setNestedScrollingEnabled(false);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
    }

    public static void dialog_manage(Context context, ReviewsModel r) {
        // Exceptions while building or filling the sheet land in the catch below, which only logs
        // them.
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_reviews);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();

            Spinner product = dialog.findViewById(R.id.products);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_center, all_product);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            product.setAdapter(arrayAdapter);

            if (r == null) {
                ((TextView) dialog.findViewById(R.id.heading)).setText("New Review");
                ((TextView) dialog.findViewById(R.id.key)).setText(genDateEncDec(genDate("yyyyMMddHHmmss")));
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            } else {
                ((TextView) dialog.findViewById(R.id.key)).setText(r.getOrderId());
                ((TextView) dialog.findViewById(R.id.user)).setText(r.getUser());
                ((TextView) dialog.findViewById(R.id.image)).setText(r.getImage());
                ((TextView) dialog.findViewById(R.id.review)).setText(r.getReview());
                ((TextView) dialog.findViewById(R.id.stars)).setText(r.getStars());
                // indexOf gives -1 when the review's product is no longer listed.
                product.setSelection(all_product.indexOf(r.getProduct()));
            }

            dialog.findViewById(R.id.submit).setOnClickListener(v -> {
                String key,user, image, rev, stars,pro;
                // The key is read from its field at submit time, so whatever that field holds
                // decides which node is written.
                key = ((TextView) dialog.findViewById(R.id.key)).getText().toString();
                user = ((TextView) dialog.findViewById(R.id.user)).getText().toString();
                image = ((TextView) dialog.findViewById(R.id.image)).getText().toString();
                rev = ((TextView) dialog.findViewById(R.id.review)).getText().toString();
                stars = ((TextView) dialog.findViewById(R.id.stars)).getText().toString();
                // A negative position means no product is selected, as when the product list is
                // empty.
                if (product.getSelectedItemPosition() < 0) { sendToast(context, "Fill All Fields"); return; }
                pro = all_product.get(product.getSelectedItemPosition());
                if (!empty_check(user, image, rev, stars)) {
                    sendToast(context, "Fill All Fields");
                    return;
                }
                sendToast(context, "Updating...");
                dialog.dismiss();
                // Five separate writes go under the same key, and none is waited on before the
                // activity restarts. A changed key writes a new node and leaves the old one in
                // place.
                FirebaseDB.child("Company").child("Reviews").child(key).child("User").setValue(user);
                FirebaseDB.child("Company").child("Reviews").child(key).child("Image").setValue(image);
                FirebaseDB.child("Company").child("Reviews").child(key).child("Product").setValue(pro);
                FirebaseDB.child("Company").child("Reviews").child(key).child("Review").setValue(rev);
                FirebaseDB.child("Company").child("Reviews").child(key).child("Stars").setValue(stars);
                startActivityFade(context, Admin_ReviewList.class);
            });
            dialog.findViewById(R.id.delete).setOnClickListener(v -> {
                // r is non-null here because the delete button is hidden for a new review.
                dialog_delete(context, r.getOrderId());
            });
        } catch (Exception e) {
            log("VOLLEY_ERROR", "Error :LINE " + e.getStackTrace()[0] + " : " + e.getMessage());
        }
    }

    public static void dialog_delete(Context context, String order_id) {
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog)
                .setTitle("Delete Review")
                .setMessage("Do you want to delete the review ?")
                .setCancelable(true)
                .setPositiveButton("Delete", (dialog, which) -> {
                    // Removes the whole review node, then restarts the activity to reload the
                    // list.
                    FirebaseDB.child("Company").child("Reviews").child(order_id).removeValue();
                    startActivityFade(context, Admin_ReviewList.class);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back goes through Finish from MainActivity instead of the default handling.
        Finish();
    }
}
