/*
 * Lists product categories, each a name with a colour code stored under Company/Category/name/Hex
 * in the Firebase database, and lets an admin search, add, rename, recolour and delete them.
 * onCreate inflates the page and side menu and wires the add button and search box. It then calls
 * FB_Category, which reads the node once into two lists: All_Category for display and the static
 * all_category of names for the duplicate check. fill_List filters the display cache by name and
 * hands the result to setuprecycler. The static dialogs validate input, write or remove nodes
 * directly, then start this activity again so the list is read afresh.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.Admin_CategoryAdapter;
import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_CategoryList extends MainActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //SETUP VIEWSTUB
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_admincategorylist);
        // The content stub is inflated before the field is reused for the side-menu stub, because
        // each ViewStub can be inflated only once.
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        //SETTING MENU CONTROLS
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(GravityCompat.START));
        else
        {
            // Landscape hides the system UI and removes the top bar, so no drawer opener is wired;
            // portrait opens the drawer from the start edge.
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }


        //SETTING UP HEADERS
        setText(R.id.top_title,"Category List");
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
                // If filtering throws, the search falls back to the whole list through the ALL
                // query.
                try {fill_List(editable.toString());}
                catch (Exception e) {fill_List("ALL");}
            }
        });


        // The add button, which opens dialog_manage with null for create mode, and the search box
        // are wired before this asynchronous read starts.
        FB_Category();
    }

    void FB_Category()
    {
        // Only the static name list is reset here; All_Category starts empty because it is an
        // instance field of the new activity.
        all_category = new ArrayList<>();
        // This is a one-time read; later changes are seen only after the activity starts again.
        FirebaseDB.child("Company").child("Category").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    try{
                        CategoryModel C=new CategoryModel();
                        // The name joins all_category before Hex is read. A child without Hex
                        // therefore throws and is left out of the display list, but its name still
                        // counts as taken in the duplicate check.
                        C.setName(dataSnapshot.getKey());all_category.add(dataSnapshot.getKey());
                        C.setHex(dataSnapshot.child("Hex").getValue().toString());
                        All_Category.add(C);
                    }catch (Exception ignored){}
                }
                setuprecycler(All_Category);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed or denied read, the error text replaces the loading message.
                vtv(R.id.loading).setText(error.getMessage());
            }
        });

    }
    /**
     * This is the unfiltered display cache filled by FB_Category; fill_List only reads it.
     */
    List<CategoryModel> All_Category=new ArrayList<>();
    void fill_List(String query)
    {
        ArrayList<CategoryModel> data = new ArrayList<>();
        for (int a=0;a<All_Category.size();a++)
        {
            // ALL shows everything. Any other query is a case-insensitive substring match on the
            // name only; for example, "sho" keeps Shoes.
            if(query.equals("ALL")||All_Category.get(a).getName().toLowerCase().contains(query.toLowerCase()))data.add(All_Category.get(a));
        }
        setuprecycler(data);
    }
    private void setuprecycler(List<CategoryModel> list)
    {
        // The text is set before the size check, so an empty result leaves No Category Found on
        // the loading view; only a non-empty list hides it.
        vtv(R.id.loading).setText("No Category Found");if(list.size()>0) findViewById(R.id.loading).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setVisibility(View.VISIBLE);

        // The adapter and layout manager are rebuilt on every call, including each search
        // keystroke.
        Admin_CategoryAdapter adapter = new Admin_CategoryAdapter(list, this);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


    //COMMON
    static List<String> all_category=new ArrayList<>();
    /**
     * Bottom sheet for creating a category (C null) or editing one. The edited category's own name
     * is exempt from the duplicate check.
     */
    public static void dialog_manage(Context context, CategoryModel C, int Position)
    {
        try
        {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            // The transparent window background leaves only the sheet layout's shape visible, and
            // the sheet opens collapsed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_category);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();

            TextView hexInput = dialog.findViewById(R.id.hex);
            hexInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void afterTextChanged(Editable editable)
                {
                    // This is a live preview. Color.parseColor accepts forms such as #RRGGBB or
                    // #AARRGGBB; text that does not parse throws and is ignored, so the preview
                    // keeps the last valid colour.
                    try{dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(editable.toString()));}
                    catch (Exception ignored){}
                }
            });

            // Create mode sets the New Category heading and hides delete. Edit mode fills both
            // fields, and the name stays editable so a category can be renamed.
            if(C==null)
            {
                ((TextView)dialog.findViewById(R.id.heading)).setText("New Category");
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            }
            else
            {
                ((TextView)dialog.findViewById(R.id.name)).setText(C.getName());
                ((TextView)dialog.findViewById(R.id.hex)).setText(C.getHex());
                // If the stored hex does not parse, the exception goes to the outer catch and is
                // logged, and the submit and delete listeners below are not attached.
                dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(C.getHex()));
            }

            dialog.findViewById(R.id.submit).setOnClickListener(view ->
            {
                String name = ((TextView)dialog.findViewById(R.id.name)).getText().toString();
                String hex = ((TextView)dialog.findViewById(R.id.hex)).getText().toString();

                // The checks run in order: both fields filled, hex_check on the colour, key_check
                // on the name, then the duplicate scan. The first failure shows its toast and
                // leaves the dialog open.
                if(empty_check(new String[]{name,hex}))
                {
                    if(hex_check(hex))
                    {
                        if(!key_check(name)) {sendToast(context,"Invalid Name");return;}
                        // The match is exact and case-sensitive. An edit may keep its own name; a
                        // new category exempts nothing.
                        for (int a=0;a<all_category.size();a++){if(all_category.get(a).equals(name) && (C==null || !name.equals(C.getName()))) {sendToast(context,"Category Already Exist");return;}}
                        sendToast(context,"Updating...");
                        dialog.dismiss();

                        // An edit removes the old node first and then writes under the new name,
                        // so a rename moves the category; with an unchanged name both writes hit
                        // the same path. Only Hex is written, so other children of the old node
                        // are not carried over.
                        if(C!=null) FirebaseDB.child("Company").child("Category").child(C.getName()).removeValue();
                        FirebaseDB.child("Company").child("Category").child(name).child("Hex").setValue(hex);
                        // Neither write is awaited before the activity restarts to reload the
                        // list.
                        startActivityFade(context,Admin_CategoryList.class);
                    }
                    else sendToast(context,"Invalid Color Code");
                }
                else sendToast(context,"Fill All Fields");
            });

            dialog.findViewById(R.id.delete).setOnClickListener(view ->
            {
                // This is only reachable in edit mode, since create mode hides delete, so C is
                // non-null.
                dialog_delete(context,C.getName());
            });

        }
        catch (Exception e) {log("VOLLEY_ERROR", "Error :LINE " + e.getStackTrace()[0] + " : " + e.getMessage());}
    }
    public static void dialog_delete(Context context,String name)
    {
        // Only the Delete button removes the category node and restarts the list; Cancel just
        // closes the dialog.
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog).setTitle("Delete Category").setMessage("Do you want to delete the category ?").setCancelable(true).setPositiveButton("Delete", (d, w) ->
        {
            FirebaseDB.child("Company").child("Category").child(name).removeValue();
            startActivityFade(context,Admin_CategoryList.class);

        }).setNegativeButton("Cancel", (d, w) -> {}).show();
    }


    @Override
    public void onBackPressed() {Finish();}
}
