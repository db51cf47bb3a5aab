/*
 * Lists the products whose sub-category equals the name stored under SUBCATEGORYTOVIEW, filtering
 * the full product list decoded from ALLPRODUCTS. It reuses the subcategories layout and the side
 * menu. A matching list goes into a one-column RecyclerView; an empty one shows a "no services"
 * panel instead.
 */
package com.eltetor.services.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.User_ProductsAdapter;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.R;

import java.util.ArrayList;
import java.util.List;

public class User_ProductList extends MainActivity {

    List<ProductsModel> All_Products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_subcategories);
        viewStub.inflate();
        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();
        // Only portrait wires top_menu to open the drawer from the start edge; other orientations
        // hide the system UI and leave top_menu without a listener.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.top_menu).setOnClickListener((v -> {
                dl(R.id.drawer_layout).openDrawer(Gravity.START);
            }));
        } else {
            hideSystemUI();
        }
        setup_sidemenu();

        // The title uses the same stored name that setuprecycler filters on.
        tv(R.id.top_title).setText(getShared(SUBCATEGORYTOVIEW));

        setuprecycler();
    }

    void setuprecycler() {
        // The full list is decoded from shared storage on each call, and only the matches are kept
        // in listdata.
        All_Products = stringToProductsModel(getShared(ALLPRODUCTS));

        List<ProductsModel> listdata = new ArrayList<>();
        for (int i = 0; i < All_Products.size(); i++) {
            // The match is exact and case-sensitive: a product with sub-category "Cleaning" is not
            // shown for a stored "cleaning".
            if (All_Products.get(i).getSub_Category().equals(getShared(SUBCATEGORYTOVIEW))) {
                listdata.add(All_Products.get(i));
            }
        }

        // An empty match leaves the RecyclerView without an adapter and shows noitemll with the
        // two message lines.
        if (listdata.size() > 0) {
            RecyclerView recyclerView = findViewById(R.id.recycler);

            User_ProductsAdapter recyclerViewAdapter = new User_ProductsAdapter(listdata, this);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            findViewById(R.id.noitemll).setVisibility(View.VISIBLE);
            tv(R.id.col1).setText("NO SERVICES FOUND"); tv(R.id.col2).setText("Please find in any other category");
        }
    }

    @Override
    public void onBackPressed() {
        Finish();
    }

}
