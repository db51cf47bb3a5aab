/*
 * Shows registered users to an admin, with search by name or number and a bottom-sheet dialog to
 * create, edit or delete an account. onCreate sets up the page, search box and add button, then
 * FB_Users reads every user node once, ordered by the registered value, into UsersModel entries in
 * All_Users. fill_List filters that list and setuprecycler displays the result. The static
 * all_useremails list of user keys is shared with the static dialog_manage for duplicate checks.
 * User keys are emails with '.' stored as ','; the dialog converts them back for display and
 * forward again on submit. Every save or delete reopens this activity.
 */
package com.eltetor.services.Activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_UserAdapter;
import com.eltetor.services.Models.UsersModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_UserList extends MainActivity {

    /**
     * Holds the keys of all user nodes from the last load. It is static so the static
     * dialog_manage can check for duplicate emails.
     */
    static List<String> all_useremails = new ArrayList<>();

    /**
     * Holds the unfiltered load result that fill_List always filters from.
     */
    List<UsersModel> All_Users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared viewStub field is reused, first for the page content and then for the side
        // menu.
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_adminuserlist);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        // The portrait layout opens the drawer from the top bar; landscape hides the system UI and
        // removes the top bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.top_menu).setOnClickListener(vv -> dl(R.id.drawer_layout).openDrawer(Gravity.START));
        }
        else {
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }

        setText(R.id.top_title , "User List");

        setup_sidemenu();

        // A null model opens the dialog in create mode.
        findViewById(R.id.nav_add).setOnClickListener(v -> dialog_manage(this,null,-1));

        tv(R.id.search).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit; if filtering throws, for example on a null name or
                // number, all users are shown through "ALL".
                try{ fill_List(s.toString());}
                catch (Exception e){fill_List("ALL");}
            }
        });

        FB_Users();

    }

    /**
     * Resets the email list, then runs a single read; the list is built and displayed only once
     * the callback returns.
     */
    void FB_Users() {
        all_useremails = new ArrayList<>();
        FirebaseUsers.orderByChild(USER_REGISTERED).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                for(DataSnapshot snap : snapshot.getChildren()){
                    try{
                        UsersModel um = new UsersModel();

                        um.setEmail(snap.getKey());
                        // The key is recorded before any field is read, so a node dropped by the
                        // catch below still counts as a taken email.
                        all_useremails.add(snap.getKey());
                        // Name, number, password, type and registered are required; if any of them
                        // is missing it throws, and the outer catch drops the whole user.
                        um.setName(snap.child(USER_NAME).getValue().toString());
                        um.setNumber(snap.child(USER_NUMBER).getValue().toString());
                        um.setPassword(snap.child(USER_PASSWORD).getValue().toString());
                        um.setType(snap.child(USER_TYPE).getValue().toString());
                        um.setRegistered(snap.child(USER_REGISTERED).getValue().toString());

                        // Optional fields get defaults when missing: "N/A" for address and
                        // locality, "0.0" for distance and coordinates, and "false" for
                        // servicable.
                        try{um.setAddress(snap.child(USER_ADDRESS).getValue().toString());
                        }catch (Exception e){um.setAddress("N/A");}

                        try{um.setDistance(snap.child(USER_DISTANCE).getValue().toString());
                        }catch (Exception e){um.setDistance("0.0");}

                        try{um.setServicable(snap.child(USER_SERVICABLE).getValue().toString());
                        }catch (Exception e){um.setServicable("false");}

                        try{um.setLattitude(snap.child(USER_LATTITUDE).getValue().toString());
                        }catch (Exception e){um.setLattitude("0.0");}

                        try{um.setLongitude(snap.child(USER_LONGITUDE).getValue().toString());
                        }catch (Exception e){um.setLongitude("0.0");}

                        try{um.setLocality(snap.child(USER_LOCALITY).getValue().toString());
                        }catch (Exception e){um.setLocality("N/A");}


                        All_Users.add(um);
                    }
                    catch (Exception e){}
                }

                // Runs once after the loop, even when no user was parsed.
                setuprecycler(All_Users);
            }
            // On a failed read, the database error message replaces the loading text.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {vtv(R.id.loading).setText(error.getMessage());}
        });

    }


    /**
     * Matches the name ignoring case and the number as a plain substring; for example, "98" keeps
     * any user whose number contains those two digits. "ALL", like an empty query, keeps every
     * user.
     */
    void fill_List(String value){
        List<UsersModel> Filtered_List = new ArrayList<>();
        for(int i =0 ; i < All_Users.size() ; i++){
            if (value.equals("ALL") || All_Users.get(i).getName().toLowerCase().contains(value.toLowerCase()) || All_Users.get(i).getNumber().contains(value) ) {
                Filtered_List.add(All_Users.get(i));
            }
        }
        setuprecycler(Filtered_List);
    }


    private void setuprecycler(List<UsersModel> list){

        // The message stays set underneath and is hidden only when there are entries; it is never
        // made visible again here.
        vtv(R.id.loading).setText("No Users Found");
        if(list.size() > 0) {
            findViewById(R.id.loading).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call rather than updating the previous one.
        Admin_UserAdapter mAdapter = new Admin_UserAdapter(list,this);

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL , false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }



    /**
     * Static so other classes can open it with their own context; a null model means create and a
     * non-null model means edit. Setup runs inside one try, and an exception stops the rest and is
     * logged.
     */
    public static void dialog_manage(Context context , UsersModel model,int index){
        try {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_user);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();


            Spinner servicable = dialog.findViewById(R.id.servicable);
            Spinner type = dialog.findViewById(R.id.type);

            // The fixed choices for the two spinners; stored servicable and type strings are
            // matched against these exact values when editing.
            List<String> servicable_list = new ArrayList<>();
            servicable_list.add("true");
            servicable_list.add("false");
            List<String> type_list = new ArrayList<>();
            type_list.add("Users");
            type_list.add("Admin");

            ArrayAdapter servicable_adapter = new ArrayAdapter(context,R.layout.spinner_item_center,servicable_list);
            servicable_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            servicable.setAdapter(servicable_adapter);

            ArrayAdapter type_adapter = new ArrayAdapter(context,R.layout.spinner_item_center,type_list);
            type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(type_adapter);


            if(model == null){
                ((TextView)dialog.findViewById(R.id.heading)).setText("Create User");
                ((TextView)dialog.findViewById(R.id.registered)).setText(genDateEncDec(genDate("yyyyMMddHHmmss")));
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            }
            else{
                ((TextView)dialog.findViewById(R.id.name)).setText(model.getName());
                ((TextView)dialog.findViewById(R.id.number)).setText(model.getNumber());
                ((TextView)dialog.findViewById(R.id.email)).setText(model.getEmail().replace(",","."));
                ((TextView)dialog.findViewById(R.id.password)).setText(model.getPassword());

                ((TextView)dialog.findViewById(R.id.address)).setText(model.getAddress());
                ((TextView)dialog.findViewById(R.id.distance)).setText(model.getDistance());
                ((TextView)dialog.findViewById(R.id.lattitude)).setText(model.getLattitude());
                ((TextView)dialog.findViewById(R.id.longitude)).setText(model.getLongitude());
                ((TextView)dialog.findViewById(R.id.locality)).setText(model.getLocality());

                ((TextView)dialog.findViewById(R.id.registered)).setText(model.getRegistered());
                // indexOf compares the stored strings exactly, so "true" selects the first entry
                // and "Admin" the second.
                servicable.setSelection(servicable_list.indexOf(model.getServicable()));
                type.setSelection(type_list.indexOf(model.getType()));
            }
            dialog.findViewById(R.id.submit).setOnClickListener(v -> {

                String name = ((TextView)dialog.findViewById(R.id.name)).getText().toString();
                String number = ((TextView)dialog.findViewById(R.id.number)).getText().toString();
                // Emails are stored as keys with '.' replaced by ','
                String email = ((TextView)dialog.findViewById(R.id.email)).getText().toString().replace(".",",");
                String password = ((TextView)dialog.findViewById(R.id.password)).getText().toString();
                String registered = ((TextView)dialog.findViewById(R.id.registered)).getText().toString();

                String address = ((TextView)dialog.findViewById(R.id.address)).getText().toString();
                String distance = ((TextView)dialog.findViewById(R.id.distance)).getText().toString();
                String lattitude = ((TextView)dialog.findViewById(R.id.lattitude)).getText().toString();
                String longitude = ((TextView)dialog.findViewById(R.id.longitude)).getText().toString();
                String locality = ((TextView)dialog.findViewById(R.id.locality)).getText().toString();

                // Each spinner has two fixed entries, so a selected position always exists and get
                // cannot go out of range.
                String servicable_value = servicable_list.get(servicable.getSelectedItemPosition());
                String type_value = type_list.get(type.getSelectedItemPosition());
                // Name, number, email, password and registered must pass empty_check; address,
                // distance, coordinates and locality may be left blank.
                if(empty_check(new String[]{name,number,email,password,registered})){
                    for(int i = 0 ; i < all_useremails.size() ; i ++){
                        // Compares in key form, with ',' in place of '.'. A match is a duplicate
                        // unless the dialog is editing and the email is unchanged.
                        if(all_useremails.get(i).equals(email) && (model == null || !email.equals(model.getEmail()))){
                            sendToast(context,"Email Already Exist");
                            return;
                        }
                    }
                    sendToast(context,"Updating...");
                    dialog.dismiss();

                    // Editing removes the old node first, so changing the email moves the user.
                    // Any stored child not written below is lost.
                    if(model != null)
                        FirebaseUsers.child(model.getEmail()).removeValue();
                    FirebaseUsers.child(email).child(USER_NAME).setValue(name);
                    FirebaseUsers.child(email).child(USER_NUMBER).setValue(number);
                    // When editing and the password text matches the stored value, that value is
                    // written back unchanged, so it is not passed through hashPassword a second
                    // time. A new or changed password goes through hashPassword(password, null).
                    FirebaseUsers.child(email).child(USER_PASSWORD).setValue(model != null && password.equals(model.getPassword()) ? password : hashPassword(password, null));
                    FirebaseUsers.child(email).child(USER_REGISTERED).setValue(registered);
                    FirebaseUsers.child(email).child(USER_ADDRESS).setValue(address);
                    FirebaseUsers.child(email).child(USER_DISTANCE).setValue(distance);
                    FirebaseUsers.child(email).child(USER_LATTITUDE).setValue(lattitude);
                    FirebaseUsers.child(email).child(USER_LONGITUDE).setValue(longitude);
                    FirebaseUsers.child(email).child(USER_LOCALITY).setValue(locality);
                    FirebaseUsers.child(email).child(USER_SERVICABLE).setValue(servicable_value);
                    FirebaseUsers.child(email).child(USER_TYPE).setValue(type_value);

                    // Passes this list activity to startActivityFade so the changed data is read
                    // again.
                    startActivityFade(context,Admin_UserList.class);
                }
                else{
                    sendToast(context,"Fill All Fields");
                }

            });


            // Refuses to delete the user whose key equals getShared(USER_EMAIL). Delete is hidden
            // in create mode, so model is non-null whenever this runs.
            dialog.findViewById(R.id.delete).setOnClickListener(v -> { if(model.getEmail().equals(getShared(USER_EMAIL))){ sendToast(context,"Cannot Delete Yourself"); } else{ dialog_delete(context,model.getEmail()); } });



        }
        catch (Exception e){ log("VOLLEY_ERROR","Error :LINE "+e.getStackTrace()[0]+" : "+e.getMessage()); }
    }


    /**
     * Asks for confirmation first; Delete removes the user's node under FirebaseUsers and reopens
     * the list, while Cancel only closes the alert.
     */
    public static void dialog_delete(Context context , String useremail){
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog)
                .setTitle("Delete User")
                .setMessage("Do you want to delete the user ?")
                .setCancelable(true)
                .setPositiveButton("Delete", (dialog, id) -> {
                    FirebaseUsers.child(useremail).removeValue();
                    startActivityFade(context, Admin_UserList.class);
                })
                .setNegativeButton("Cancel", (dialog, id) -> {  })
                .show();

    }


    /**
     * Back calls Finish() instead of the default behaviour.
     */
    @Override
    public void onBackPressed() { Finish(); }


}
