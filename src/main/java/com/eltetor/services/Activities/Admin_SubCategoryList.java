/*
 * Shows a company's sub-categories to an admin, with live search and a bottom-sheet dialog to
 * create, edit or delete one. onCreate inflates the page, wires the search box and add button,
 * then calls FB_SubCategory, which runs two single reads: category keys and sub-category nodes.
 * Parsed sub-categories go into All_SubCategory, which fill_List filters and setuprecycler
 * displays. The static lists all_category and all_subcategory are shared with the static
 * dialog_manage, which fills its spinner from the first and checks for duplicate names against the
 * second. Every save or delete reopens this activity.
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

import com.eltetor.services.Adapters.Admin_SubCategoryAdapter;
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

public class Admin_SubCategoryList extends MainActivity {

    /**
     * Holds the category keys under Company/Category. It is static so the static dialog_manage can
     * fill its spinner. Each time the category read returns, the field gets a new list, so a
     * dialog opened earlier keeps the list it was given.
     */
    static List<String> all_category = new ArrayList<>();
    /**
     * Holds every sub-category key from the last load and is used only for duplicate-name checks
     * in dialog_manage.
     */
    static List<String> all_subcategory = new ArrayList<>();

    /**
     * Holds the full unfiltered load result; fill_List always filters from this list, never from
     * an earlier filtered result.
     */
    List<CategoryModel> All_SubCategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same viewStub field is reused, first for the page content and then for the side
        // menu; each stub is inflated once.
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_adminsubcategorylist);
        viewStub.inflate();

        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();

        // In portrait the top bar's menu button opens the drawer from the start edge. In landscape
        // the system UI is hidden and the top bar removed, so no menu listener is attached.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.top_menu).setOnClickListener(vv -> dl(R.id.drawer_layout).openDrawer(Gravity.START));
        }
        else {
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }

        setText(R.id.top_title , "Sub-Category List");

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
                // Every edit refilters the full list. If filtering throws, for example on an entry
                // with a null name or category, the "ALL" keyword shows every entry instead.
                try{ fill_List(s.toString());}
                catch (Exception e){fill_List("ALL");}
            }
        });

        FB_SubCategory();

    }

    /**
     * Starts two independent single reads whose callbacks can return in either order; only the
     * sub-category read updates the screen.
     */
    void FB_SubCategory() {

        // Resets the list before the query so duplicate checks see only names from this load.
        all_subcategory = new ArrayList<>();
        FirebaseDB.child("Company").child("Category").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                all_category = new ArrayList<>();
                for(DataSnapshot snap : snapshot.getChildren()){
                    try{
                        // Only the keys are kept; the category nodes' values are ignored.
                        all_category.add(snap.getKey());
                    }
                    catch (Exception e){}
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        });

        // Children arrive sorted by their Category value, so entries of the same category sit
        // together in the list.
        FirebaseDB.child("Company").child("Sub_Category").orderByChild("Category").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                for(DataSnapshot snap : snapshot.getChildren()){
                    try{
                        CategoryModel cm = new CategoryModel();
                        cm.setName(snap.getKey());
                        // The key is recorded before Hex and Category are read. A node missing
                        // either value throws and is left out of the display, but its name still
                        // blocks reuse in dialog_manage.
                        all_subcategory.add(snap.getKey());
                        cm.setHex(snap.child("Hex").getValue().toString());
                        cm.setCategory(snap.child("Category").getValue().toString());
                        All_SubCategory.add(cm);
                    }
                    catch (Exception e){}
                }
                // Runs once after the loop, even when nothing was parsed; that leaves the "No
                // SubCategory Found" text visible.
                setuprecycler(All_SubCategory);
            }
            // On a failed read, the database error message replaces the loading text and no list
            // is built.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {vtv(R.id.loading).setText(error.getMessage());}
        });

    }

    /**
     * Keeps entries whose category or name contains the query, ignoring case; the keyword "ALL"
     * keeps everything. For example, "pl" keeps a sub-category whose category is "Plumbing". An
     * empty query also keeps all entries, since every string contains "".
     */
    void fill_List(String value){
        List<CategoryModel> Filtered_SubCategory = new ArrayList<>();
        for(int i =0 ; i < All_SubCategory.size() ; i++){
            if (value.equals("ALL") || All_SubCategory.get(i).getCategory().toLowerCase().contains(value.toLowerCase()) || All_SubCategory.get(i).getName().toLowerCase().contains(value.toLowerCase())) {
                Filtered_SubCategory.add(All_SubCategory.get(i));
            }
        }
        setuprecycler(Filtered_SubCategory);
    }

    private void setuprecycler(List<CategoryModel> list){

        // The message is set first, and the view is hidden only when entries exist; nothing here
        // makes it visible again once hidden.
        vtv(R.id.loading).setText("No SubCategory Found");
        if(list.size() > 0) {
            findViewById(R.id.loading).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setVisibility(View.VISIBLE);
        // Each call builds a new adapter and layout manager instead of updating the existing
        // adapter.
        Admin_SubCategoryAdapter mAdapter = new Admin_SubCategoryAdapter(list,this);

        // Turns off nested scrolling so the list scrolls together with its parent instead of
        // separately.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL , false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Static so that callers such as the adapter can open it with their own context; a null model
     * means create and a non-null model means edit. All setup runs inside one try, so any
     * exception stops the remaining setup and is logged with its first stack frame.
     */
    public static void dialog_manage(Context context , CategoryModel model,int index){
        try {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_subcategory);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();


            Spinner spinner = dialog.findViewById(R.id.category);
            // The spinner lists whatever all_category holds at this moment. It is empty if the
            // category read has not returned, and then submit refuses with "Fill All Fields".
            ArrayAdapter category_adapter = new ArrayAdapter(context,R.layout.spinner_item_center,all_category);
            category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(category_adapter);

            ((TextView)dialog.findViewById(R.id.hex)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Color.parseColor throws on partial input such as "#12" while typing; the
                        // catch keeps the last valid preview colour, so "#FF0000" turns it red
                        // only once complete.
                        dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(s.toString()));
                    }
                    catch (Exception e){
                        
                    }
                }
            });

            if(model == null){
                ((TextView)dialog.findViewById(R.id.heading)).setText("New Sub-Category");
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            }
            else{
                ((TextView)dialog.findViewById(R.id.name)).setText(model.getName());
                ((TextView)dialog.findViewById(R.id.hex)).setText(model.getHex());
                // If parseColor rejects the stored hex, it throws here and the outer catch logs
                // it, so the submit and delete listeners below are never attached.
                dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(model.getHex()));
                spinner.setSelection(all_category.indexOf(model.getCategory()));
            }
            dialog.findViewById(R.id.submit).setOnClickListener(v -> {

                    // getSelectedItemPosition is negative when the spinner has no entries, so this
                    // guard also prevents an out-of-range get below.
                    if(spinner.getSelectedItemPosition() < 0){ sendToast(context,"Fill All Fields"); return; }
                    String category = all_category.get(spinner.getSelectedItemPosition());
                    String name = ((TextView)dialog.findViewById(R.id.name)).getText().toString();
                    String hex = ((TextView)dialog.findViewById(R.id.hex)).getText().toString();

                    // Checks run in order: empty_check on name and hex, then hex_check, then
                    // key_check, then the duplicate scan. The first failure shows a toast and
                    // keeps the dialog open.
                    if(empty_check(new String[]{name,hex})){
                        if(!hex_check(hex)){
                            sendToast(context,"Invalid Color Code");
                            return;
                        }
                        if(!key_check(name)){
                            sendToast(context,"Invalid Name");
                            return;
                        }
                        for(int i = 0 ; i < all_subcategory.size() ; i ++){
                            // A matching name counts as a duplicate unless the dialog is editing
                            // and the name is unchanged. For example, editing "Taps" and keeping
                            // "Taps" passes, but renaming it to another existing name fails.
                            if(all_subcategory.get(i).equals(name) && (model == null || !name.equals(model.getName()))){
                                sendToast(context,"Sub-Category Already Exist");
                                return;
                            }
                        }
                        sendToast(context,"Updating...");
                        dialog.dismiss();

                        // When editing, the old node is removed before the writes, so a rename
                        // moves the entry to the new key. With an unchanged name, the node is
                        // removed and then rewritten with Hex and Category, because the writes are
                        // applied in the order issued.
                        if(model != null)
                            FirebaseDB.child("Company").child("Sub_Category").child(model.getName()).removeValue();
                        FirebaseDB.child("Company").child("Sub_Category").child(name).child("Hex").setValue(hex);
                        FirebaseDB.child("Company").child("Sub_Category").child(name).child("Category").setValue(category);

                        // Passes this list activity to startActivityFade, whose new instance reads
                        // the changed data in onCreate.
                        startActivityFade(context , Admin_SubCategoryList.class);
                    }
                    else{
                        sendToast(context,"Fill All Fields");
                    }



            });

            // The delete button is hidden in create mode, so model is non-null whenever this runs.
            dialog.findViewById(R.id.delete).setOnClickListener(v -> { dialog_delete(context,model.getName()); });


        }
        catch (Exception e){ log("VOLLEY_ERROR","Error :LINE "+e.getStackTrace()[0]+" : "+e.getMessage()); }
    }

    /**
     * Asks for confirmation first; Delete removes Company/Sub_Category/name and reopens the list,
     * while Cancel only closes the alert.
     */
    public static void dialog_delete(Context context , String name){
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog)
                .setTitle("Delete Sub-Category")
                .setMessage("Do you want to delete the sub-category ?")
                .setCancelable(true)
                .setPositiveButton("Delete", (dialog, id) -> {
                    FirebaseDB.child("Company").child("Sub_Category").child(name).removeValue();
                    startActivityFade(context , Admin_SubCategoryList.class);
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
