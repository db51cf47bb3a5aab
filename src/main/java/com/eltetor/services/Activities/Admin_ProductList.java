/*
 * Shows the company's products from the Firebase database in a searchable list and lets an admin
 * add, edit or delete them through a bottom sheet. onCreate builds the screen and calls
 * FB_ProductList. That method makes two one-shot reads, which fill the static sub-category and
 * product-name lists and the instance list of product models. Typing in the search box calls
 * fill_List, which rebuilds the recycler from a filtered copy through setuprecycler. dialog_manage
 * and dialog_delete are static and read the static lists. They write straight to the database and
 * then restart this activity so it reads everything again.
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

import com.eltetor.services.Adapters.Admin_ProductsAdapter;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Admin_ProductList extends MainActivity {

    /**
     * Every product read from the database that had all four fields. fill_List always filters from
     * this full list and never changes it.
     */
    List<ProductsModel> All_Products = new ArrayList<>();
    /**
     * Names of all product nodes, which dialog_manage uses to reject a duplicate name. It is
     * static so the static dialog can reach it. It is emptied at the start of FB_ProductList and
     * filled when the products read returns.
     */
    static List<String> all_product = new ArrayList<>();
    /**
     * Keys under Sub_Category, shown in the dialog's spinner. The spinner position indexes
     * straight into this list, so the adapter and this list must be the same object in the same
     * order.
     */
    static List<String> all_subcategory = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout has two stubs: the page content goes into include_layout and the side
        // menu into include_sidebar. The viewStub field is reused for both.
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_adminproductlist);
        viewStub.inflate();
        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();
        // In portrait the top menu button opens the drawer; in landscape the top bar is removed
        // and the system UI hidden instead.
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            findViewById(R.id.top_menu).setOnClickListener(view -> dl(R.id.drawer_layout).openDrawer(Gravity.START));
        else {
            hideSystemUI();
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }
        setText(R.id.top_title,"Service List");
        setup_sidemenu();
        // A null product and an index of -1 open the dialog in new-product mode.
        findViewById(R.id.nav_add).setOnClickListener(view -> {
            dialog_manage(this,null,-1);
        });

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

        FB_ProductList();
    }

    void FB_ProductList() {
        all_product = new ArrayList<>();
        // Sub-category keys are read once, and the list is replaced inside the callback. A dialog
        // opened before this returns keeps the earlier list object in its spinner.
        FirebaseDB.child("Company").child("Sub_Category").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot s) {
                all_subcategory = new ArrayList<>();
                for (DataSnapshot ss: s.getChildren())
                    try{ all_subcategory.add(ss.getKey()); } catch (Exception ignored) { }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { }
        });

        // Products come back ordered by their Category child, and setuprecycler keeps that order.
        FirebaseDB.child("Company").child("Products").orderByChild("Category").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot s) {
                for (DataSnapshot ss: s.getChildren()) {
                    try {
                        ProductsModel p = new ProductsModel();
                        p.setName(ss.getKey());
                        // The name is added to all_product before the fields are read. A node
                        // missing Hex, Description, Price or Sub_Category throws on
                        // getValue().toString() and is left out of the shown list, yet it still
                        // counts in the duplicate-name check.
                        all_product.add(ss.getKey());
                        p.setHex(ss.child("Hex").getValue().toString());
                        p.setDescription(ss.child("Description").getValue().toString());
                        p.setPrice(ss.child("Price").getValue().toString());
                        p.setSub_Category(ss.child("Sub_Category").getValue().toString());
                        All_Products.add(p);
                    } catch (Exception ignored) { }
                }
                // Runs once after all children are parsed, so the list appears in one step.
                setuprecycler(All_Products);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { vtv(R.id.loading).setText(error.getMessage()); }
        });
    }

    void fill_List(String text) {
        List<ProductsModel> Filtered_List = new ArrayList<>();
        for (int i = 0; i< All_Products.size(); i++) {
            // A product matches when its sub category or name contains the text, ignoring case.
            // For example, "TEA" keeps a product named "Green tea". Only the exact string "ALL"
            // bypasses matching, so typing "all" is searched as text.
            if (text.equals("ALL") || All_Products.get(i).getSub_Category().toLowerCase().contains(text.toLowerCase()) || All_Products.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                Filtered_List.add(All_Products.get(i));
            }
        }
        setuprecycler(Filtered_List);
    }

    private void setuprecycler(List<ProductsModel> list) {
        // The empty-state text is set on every call, but the view is hidden only when the list has
        // items. An empty load leaves "No Services Found" showing.
        vtv(R.id.loading).setText("No Services Found");
        if (list.size()>0)
            findViewById(R.id.loading).setVisibility(View.GONE);
        RecyclerView rv = findViewById(R.id.recycler);
        rv.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are built on every call, so each search keystroke
        // rebinds the whole list.
        Admin_ProductsAdapter adapter = new Admin_ProductsAdapter(list,this);
        rv.setNestedScrollingEnabled(false);
        @SuppressLint("WrongConstant") LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
    }

    /**
     * This method is static so it can open from any context. It reads the static sub category and
     * product-name lists. The edited product's own name is ignored in the duplicate check; a new
     * product ignores none.
     */
    public static void dialog_manage(Context context,ProductsModel p,int index) {
        // Any exception while building or filling the sheet is caught below and only logged, and
        // the sheet may already be showing. This includes a stored hex that Color.parseColor
        // rejects when editing.
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_manage_product);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            dialog.show();

            Spinner sub = dialog.findViewById(R.id.subcategory);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_center, all_subcategory);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sub.setAdapter(arrayAdapter);

            ((TextView)dialog.findViewById(R.id.hex)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The preview follows the typed colour. An incomplete code such as "#12" makes
                    // parseColor throw, which is ignored, so the previous preview stays.
                    try { dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(editable.toString())); } catch (Exception ignored) { }
                }
            });

            if (p==null) {
                ((TextView)dialog.findViewById(R.id.heading)).setText("New Product");
                dialog.findViewById(R.id.delete).setVisibility(View.GONE);
            } else {
                ((TextView)dialog.findViewById(R.id.name)).setText(p.getName());
                ((TextView)dialog.findViewById(R.id.description)).setText(p.getDescription());
                ((TextView)dialog.findViewById(R.id.price)).setText(p.getPrice());
                ((TextView)dialog.findViewById(R.id.hex)).setText(p.getHex());
                dialog.findViewById(R.id.hexpreview).setBackgroundColor(Color.parseColor(p.getHex()));
                // indexOf gives -1 when the stored sub category is no longer in the list.
                sub.setSelection(all_subcategory.indexOf(p.getSub_Category()));
            }

            dialog.findViewById(R.id.submit).setOnClickListener(v->{
                // A negative position means nothing is selected, as when the sub-category list is
                // empty.
                if (sub.getSelectedItemPosition()<0) { sendToast(context,"Fill All Fields"); return; }
                String sub_cat = all_subcategory.get(sub.getSelectedItemPosition()),name,description,price,hex;
                name = ((TextView)dialog.findViewById(R.id.name)).getText().toString();
                description = ((TextView)dialog.findViewById(R.id.description)).getText().toString();
                price = ((TextView)dialog.findViewById(R.id.price)).getText().toString();
                hex = ((TextView)dialog.findViewById(R.id.hex)).getText().toString();
                // The checks run in order and stop at the first failure, so the toast names only
                // the first problem found.
                if (!empty_check(name,hex,description,price)) { sendToast(context,"Fill All Fields"); return; }
                if (!hex_check(hex)) { sendToast(context,"Invalid Color Code"); return; }
                if (!key_check(name)) { sendToast(context,"Invalid Name"); return; }
                // Example: editing "Tea" and keeping the name finds "Tea", but the match is
                // skipped because it is the product's own name. Renaming it to an existing
                // "Coffee" is rejected.
                for (int i=0; i<all_product.size(); i++)
                    if (all_product.get(i).equals(name) && (p==null || !name.equals(p.getName()))) { sendToast(context,"Product Already Exist"); return; }
                sendToast(context,"Updating...");
                dialog.dismiss();
                // Editing removes the old node before writing. A renamed product therefore moves
                // to its new key, and any children of the old node not written below are gone.
                if (p!=null)
                    FirebaseDB.child("Company").child("Products").child(p.getName()).removeValue();
                // Four separate writes follow, and none is waited on before the activity is
                // restarted to reload the list.
                FirebaseDB.child("Company").child("Products").child(name).child("Hex").setValue(hex);
                FirebaseDB.child("Company").child("Products").child(name).child("Sub_Category").setValue(sub_cat);
                FirebaseDB.child("Company").child("Products").child(name).child("Description").setValue(description);
                FirebaseDB.child("Company").child("Products").child(name).child("Price").setValue(price);
                startActivityFade(context, Admin_ProductList.class);
            });
            dialog.findViewById(R.id.delete).setOnClickListener(v->{
                // p is non-null here because the delete button is hidden for a new product.
                dialog_delete(context,p.getName());
            });
        } catch (Exception e) {
            log("VOLLEY_ERROR", "Error :LINE " + e.getStackTrace()[0] + " : " + e.getMessage());
        }
    }

    public static void dialog_delete(Context context, String name) {
        new MaterialAlertDialogBuilder(context,R.style.CurvedAlertDialog)
                .setTitle("Delete Product")
                .setMessage("Do you want to delete the product ?")
                .setCancelable(true)
                .setPositiveButton("Delete", (dialog, which) -> {
                    // Removing the node drops every field of the product; the activity is then
                    // restarted to reload the list.
                    FirebaseDB.child("Company").child("Products").child(name).removeValue();
                    startActivityFade(context, Admin_ProductList.class);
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
