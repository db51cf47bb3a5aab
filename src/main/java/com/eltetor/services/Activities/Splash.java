/*
 * Decides where the app starts after a one-second delay: the introduction on first launch,
 * otherwise a check of the saved login against FirebaseUsers. A valid session goes straight to
 * User_Home if the catalogue was synced in the current hour. Otherwise it passes through DB_Data,
 * which reads the COMPANY node and fills the shared category, product and review lists. DB_Data
 * then saves those lists as JSON along with the sync hour before opening User_Home. A failed check
 * or a database error leads to AuthLogin.
 */
package com.eltetor.services.Activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Splash extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        final Handler handler = new Handler();
        // Keeps the splash layout on screen for one second before routing.
        handler.postDelayed(() -> {

            // Checking Activities Once Only
            if (!(getShared("APP_INTRO").equals("Y"))) {
                // This will be executed once only,
                startActivityFade(AuthIntroduction.class);
            }
            else {

                // Unlike AuthLogin, the saved password is compared directly with the stored value
                // below, not through hashPassword.
                firebase_login(getShared(USER_EMAIL), getShared(USER_PASSWORD));
            }
        }, 1000);

    }

    void firebase_login(String email, String pass) {

        // The saved email is used as the key unchanged, so it must already be in the comma form
        // that accounts are stored under.
        FirebaseUsers.child(email).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot objsnap) {

                if (objsnap.hasChild(USER_PASSWORD)) {

                    // Plain string equality with the stored value; a mismatch sends the user back
                    // to log in.
                    if (objsnap.child(USER_PASSWORD).getValue().toString().equals(pass)) {

                        Manage_Snapshot(objsnap);

                        // LASTSYNC holds the hour stamp of the last DB_Data run; a sync at 14:20
                        // and a launch at 14:55 on the same day give equal yyyyMMddHH strings and
                        // skip the sync, while a launch at 15:01 triggers it.
                        if (getShared("LASTSYNC").equals(genDate("yyyyMMddHH"))) {
                            startActivityFade(User_Home.class);
                        }
                        else { //IF Not equal to Current Hour then sync
                            DB_Data();
                        }
                    }
                    else {
                        sendToast("Session Expired");
                        startActivityFade(AuthLogin.class);
                    }
                }
                else {
                    // No password child means there is no account for the saved email, so the user
                    // logs in again.
                    startActivityFade(AuthLogin.class);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                sendToast(error.getMessage());
                startActivityFade(AuthLogin.class);
            }
        });
    }

    void DB_Data() {

        FirebaseDB.child(COMPANY).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Children are matched by key and any other key is ignored; a value read returns
                // children in key order, so Products is read before Reviews, which the review
                // linking below needs.
                for (DataSnapshot node1 : snapshot.getChildren()) {

                    if (node1.getKey().equals("Category")) {

                        for (DataSnapshot node2 : node1.getChildren()) {

                            // A node missing any of the read children throws on getValue() and is
                            // skipped whole.
                            try {

                                CategoryModel obj = new CategoryModel();
                                obj.setName(node2.getKey());
                                obj.setHex(node2.child("Hex").getValue().toString());

                                All_Category.add(obj);

                            }catch (Exception e) { }

                        }
                    }
                    else if (node1.getKey().equals("Sub_Category")) {

                        for (DataSnapshot node2 : node1.getChildren()) {

                            try{

                                CategoryModel obj = new CategoryModel();
                                obj.setName(node2.getKey());
                                obj.setCategory(node2.child("Category").getValue().toString());
                                obj.setHex(node2.child("Hex").getValue().toString());

                                All_Sub_Category.add(obj);

                            }catch (Exception e) { }
                        }
                    }
                    else if (node1.getKey().equals("Products")) {

                        for (DataSnapshot node2 : node1.getChildren()) {

                            try{
                                ProductsModel obj = new ProductsModel();
                                // Each product starts with an empty review list that the Reviews
                                // pass fills.
                                obj.setAll_Reviews(new ArrayList<>());

                                obj.setName(node2.getKey());

                                // all_product_ids runs alongside All_Products so that a review's
                                // product name can be turned into a list index.
                                all_product_ids.add(node2.getKey());

                                obj.setSub_Category(node2.child("Sub_Category").getValue().toString());
                                obj.setDescription(node2.child("Description").getValue().toString());
                                obj.setHex(node2.child("Hex").getValue().toString());
                                obj.setPrice(node2.child("Price").getValue().toString());

                                All_Products.add(obj);

                            }catch (Exception e) { }

                        }
                    }
                    else if (node1.getKey().equals("Reviews")) {

                        for (DataSnapshot node2 : node1.getChildren()) {

                            try{

                                ReviewsModel obj = new ReviewsModel();

                                obj.setOrderId(node2.getKey());

                                obj.setProduct(node2.child("Product").getValue().toString());
                                obj.setUser(node2.child("User").getValue().toString());
                                obj.setImage(node2.child("Image").getValue().toString());
                                obj.setReview(node2.child("Review").getValue().toString());
                                obj.setStars(node2.child("Stars").getValue().toString());

                                All_Reviews.add(obj);

                                // indexOf gives -1 for an unknown product and get then throws; the
                                // review is already in All_Reviews but is not attached to any
                                // product.
                                List<ReviewsModel> reviews = All_Products.get(all_product_ids.indexOf(obj.getProduct())).getAll_Reviews();
                                reviews.add(obj);

                                All_Products.get(all_product_ids.indexOf(obj.getProduct())).setAll_Reviews(reviews);

                            }catch (Exception e) { }

                        }
                    }
                    else if (node1.getKey().equals("Profile")) {

                        // Each child key is passed to putShared with the toString form of its
                        // value.
                        for (DataSnapshot node2 : node1.getChildren()) {

                            //LOADING ALL PROFILE KEYS
                            putShared(node2.getKey(), node2.getValue().toString());
                        }
                    }
                }

                // The sync hour is written only after every node has been processed; onCancelled
                // writes nothing, so after a failed read the next launch syncs again.
                putShared("LASTSYNC", genDate("yyyyMMddHH"));

                // The four lists are saved as gson JSON strings under their keys.
                putShared(ALLCATEGORY, gson.toJson(All_Category));
                putShared(ALLSUBCATEGORY, gson.toJson(All_Sub_Category));
                putShared(ALLREVIEWS, gson.toJson(All_Reviews));
                putShared(ALLPRODUCTS, gson.toJson(All_Products));

                startActivityFade(User_Home.class);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) { sendToast(error.getMessage()); startActivityFade(AuthLogin.class); }
        });

    }
}
