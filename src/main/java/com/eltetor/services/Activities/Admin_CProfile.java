/*
 * Lists the company profile entries, each a key with a string value stored under Company/Profile
 * in the Firebase database, and lets an admin search, add, edit and delete them. onCreate inflates
 * the page and side menu into their stubs and wires the add button and search box, then FB_Profile
 * reads the node once into All_Profile and shows it through setuprecycler. Typing in the search
 * box filters that cached list through fill_List without reading the database again. The static
 * dialog_manage and dialog_delete take any Context, write or remove the entry directly, and then
 * start this activity again so the list is rebuilt from a fresh read.
 */
package com.eltetor.services.Activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_CProfileAdapter;
import com.eltetor.services.Models.CProfileModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_CProfile extends MainActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //SETUP VIEWSTUB
        viewStub = findViewById(R.id.include_layout);
        // The content stub is inflated before the field is reused for the side-menu stub, because
        // a ViewStub can be inflated only once and each stub needs its own call.
        viewStub.setLayoutResource(R.layout.activity_admincprofile);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        //SETTING MENU CONTROLS
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        else
        {
            // In portrait the top-bar menu button opens the drawer from the start edge; in
            // landscape the system UI is hidden, the whole top bar is removed, and no drawer
            // opener is wired.
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }


        //SETTING UP HEADERS
        setText(R.id.top_title,"Company Profile");
        setup_sidemenu();

        //ADD BUTTON
        findViewById(R.id.nav_add).setOnClickListener(view -> dialog_manage(this,null,-1));

        //SEARCH LISTENER
        tv(R.id.search).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                // If filtering throws, the search falls back to the full list through the ALL
                // query.
                try {fill_List(editable.toString());}
                catch (Exception e) {fill_List("ALL");}
            }
        });

        // This runs after the add button and search box are wired. The read is asynchronous, so
        // the list fills in only when the callback arrives.
        FB_Profile();
    }

    void FB_Profile()
    {
        // This is a one-time read, so later changes made elsewhere are not seen until the activity
        // is started again.
        FirebaseDB.child("Company").child("Profile").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    try{
                        CProfileModel P= new CProfileModel();
                        P.setKey(dataSnapshot.getKey());
                        // A child whose value is null throws on toString, and the empty catch
                        // skips it, so that entry never appears in the list.
                        P.setValue(dataSnapshot.getValue().toString());
                        All_Profile.add(P);
                    }catch (Exception ignored){}
                }
                setuprecycler(All_Profile);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed or denied read, the error text replaces the loading message and no
                // list is shown.
                vtv(R.id.loading).setText(error.getMessage());
            }
        });
    }

    /**
     * This is the unfiltered cache filled by FB_Profile; fill_List only reads it.
     */
    List<CProfileModel> All_Profile=new ArrayList<>();
    void fill_List(String query)
    {
        ArrayList<CProfileModel> data = new ArrayList<>();
        for (int a=0;a<All_Profile.size();a++)
        {
            // The literal query ALL matches every entry, so typing ALL shows all rows. Any other
            // query is a case-insensitive substring match on either key or value; for example,
            // "ph" keeps key "Phone".
            if(query.equals("ALL")||All_Profile.get(a).getKey().toLowerCase().contains(query.toLowerCase())||All_Profile.get(a).getValue().toLowerCase().contains(query.toLowerCase()))
                data.add(All_Profile.get(a));
        }
        setuprecycler(data);
    }

    private void setuprecycler(List<CProfileModel> list)
    {
        // The message is set before the size check, so an empty list leaves the loading view
        // reading No Data Found; only a non-empty list hides it.
        vtv(R.id.loading).setText("No Data Found");if(list.size()>0) findViewById(R.id.loading).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setVisibility(View.VISIBLE);

        // A new adapter and layout manager are built on every call, so each search keystroke
        // replaces the whole list instead of updating it.
        Admin_CProfileAdapter adapter = new Admin_CProfileAdapter(list, this);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    //COMMON
    public static void dialog_manage(Context context, CProfileModel P, int Position)
    {
        try
        {
            // The window background is made transparent so that only the sheet layout's own shape
            // shows, and the sheet opens collapsed.
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_cprofile);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();

            // P null means create mode, which sets the New Profile heading and hides delete. In
            // edit mode the key field is disabled, so a submit writes back to the same key.
            if(P==null)
            {
                ((TextView)dialog.findViewById(R.id.heading)).setText("New Profile");
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            }
            else
            {
                ((TextView)dialog.findViewById(R.id.key)).setEnabled(false);
                ((TextView)dialog.findViewById(R.id.key)).setText(P.getKey());
                ((TextView)dialog.findViewById(R.id.value)).setText(P.getValue());
            }

            dialog.findViewById(R.id.submit).setOnClickListener(view ->
            {
                String key = ((TextView)dialog.findViewById(R.id.key)).getText().toString();
                String value = ((TextView)dialog.findViewById(R.id.value)).getText().toString();

                // Both fields must pass empty_check and the key must pass key_check before
                // anything is written. Each failure shows a toast and leaves the dialog open.
                if(empty_check(new String[]{key,value}))
                {
                    if(!key_check(key)) {sendToast(context,"Invalid Key");return;}
                    sendToast(context,"Updating...");
                    dialog.dismiss();

                    // setValue replaces whatever is stored at that key, so creating a profile with
                    // a key that already exists overwrites it.
                    FirebaseDB.child("Company").child("Profile").child(key).setValue(value);
                    // The write is not awaited; the activity is started again so that a new read
                    // rebuilds the list.
                    startActivityFade(context,Admin_CProfile.class);

                }
                else sendToast(context,"Fill All Fields");
            });

            dialog.findViewById(R.id.delete).setOnClickListener(view ->
            {
                // This is only reachable in edit mode, because create mode hides the delete
                // button, so P is non-null here.
                dialog_delete(context,P.getKey());
            });

        }
        catch (Exception e) {log("VOLLEY_ERROR", "Error :LINE " + e.getStackTrace()[0] + " : " + e.getMessage());}
    }
    public static void dialog_delete(Context context,String key)
    {
        // Only the Delete button removes Company/Profile/key and restarts the list screen; Cancel
        // or a tap outside just closes the dialog.
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog).setTitle("Delete Profile").setMessage("Do you want to delete the profile ?").setCancelable(true).setPositiveButton("Delete", (d, w) ->
        {
            FirebaseDB.child("Company").child("Profile").child(key).removeValue();
            startActivityFade(context,Admin_CProfile.class);

        }).setNegativeButton("Cancel", (d, w) -> {}).show();
    }


    @Override
    public void onBackPressed() {Finish();}
}
