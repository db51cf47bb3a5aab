/*
 * Shows one service product read from shared storage, averages and lists its reviews, and lets the
 * user book it. onCreate first inflates the detail layout and the side menu into the inherited
 * stubs, then fills every view from Product. The book button checks that a date is picked, that a
 * time is picked and that the hour is in range, and builds a Token from them. It then either
 * passes a UPI order to the payment screen through shared storage, or writes a cash-on-delivery
 * order straight into the Orders tree under the user's email.
 */
package com.eltetor.services.Activities;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Adapters.User_ReviewAdapter;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;

import java.util.ArrayList;
import java.util.List;

public class User_ProductDetail extends MainActivity {

    /**
     * Replaced in onCreate by the product decoded from shared storage; the default instance only
     * lives until then.
     */
    ProductsModel Product = new ProductsModel();
    List<ReviewsModel> All_Reviews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The one viewStub field is reused: first for the page content, then for the side menu
        // stub.
        viewStub = findViewById(R.id.include_layout);
        viewStub.setLayoutResource(R.layout.activity_productdetail);
        viewStub.inflate();
        viewStub = findViewById(R.id.include_sidebar);
        viewStub.setLayoutResource(R.layout.include_sidemenu);
        viewStub.inflate();
        // Any orientation other than portrait hides the system UI; portrait keeps the bars
        // visible.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            hideSystemUI();
        }
        setup_sidemenu();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        // Every view and the booking logic below read from this Product, decoded from the string
        // stored under PRODUCTTOVIEW.
        Product = stringToProduct(getShared(PRODUCTTOVIEW));

        ((TextView) findViewById(R.id.txt)).setText(Product.getName());
        ((TextView) findViewById(R.id.price)).setText("₹" + Product.getPrice());
        ((TextView) findViewById(R.id.desc)).setText(Product.getDescription());
        // The image file name is the product name plus ".png", the same naming the admin category
        // rows use for their images.
        FB_loadImage(getApplicationContext(), Product.getName() + ".png", findViewById(R.id.img));

        // getHex must be a color string Color.parseColor accepts, such as "#FF8800", or parseColor
        // throws IllegalArgumentException.
        getWindow().setStatusBarColor(Color.parseColor(Product.getHex()));
        findViewById(R.id.layout).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Product.getHex())));

        // Average of the stars: reviews "4", "5" and "3" give sum 12, divided by 3 shows "4.00".
        // With no reviews the division is skipped and the text shows "0.00".
        double sum = 0;
        // All_Reviews takes the product's own list, and setuprecycler reads this field, so this
        // assignment must come before setuprecycler.
        All_Reviews = Product.getAll_Reviews();
        for (int i = 0; i < All_Reviews.size(); i++) {
            // Each getStars value must be an integer string, or parseInt throws
            // NumberFormatException.
            sum += Integer.parseInt(All_Reviews.get(i).getStars());
        }
        if (All_Reviews.size() > 0)
            sum = sum / All_Reviews.size();
        ((TextView) findViewById(R.id.ratings)).setText(String.format("%.2f", sum));
        ((TextView) findViewById(R.id.count)).setText("(" + All_Reviews.size() + ")");

        setuprecycler();

        findViewById(R.id.date).setOnClickListener(v -> {
            // Pointed_Date is set with the same dd/MM/yyyy pattern that the date dialog receives,
            // just before the dialog opens.
            Pointed_Date = genDate("dd/MM/yyyy");
            date_dialog_next(findViewById(R.id.date), "dd/MM/yyyy");
        });
        findViewById(R.id.time).setOnClickListener(v -> {
            time_dialog(User_ProductDetail.this, findViewById(R.id.time));
        });
        findViewById(R.id.book).setOnClickListener(v -> {

            // The booking reads back whatever text the date and time fields hold, so both pickers
            // must have filled them.
            String date = edt(R.id.date).getText().toString();
            String time = edt(R.id.time).getText().toString();

            if (date.isEmpty()) {
                sendToast("Select Date");
            } else if (time.isEmpty()) {
                sendToast("Select Time");
            } else if (Integer.parseInt(time.substring(0, time.indexOf(":"))) >= 10 && Integer.parseInt(time.substring(0, time.indexOf(":"))) < 18) {
                // The Token comes from the converted date and the time, and it becomes the key of
                // this order under Orders.
                String Token = genDateEncDec(outdate(date), time);
                OrdersModel ordersModel = new OrdersModel();
                ordersModel.setPrice(Product.getPrice());
                // For the online path Paid and Topay both start at the full price.
                ordersModel.setPaid(Product.getPrice());
                ordersModel.setTopay(Product.getPrice());
                ordersModel.setProduct(Product.getName());
                ordersModel.setStatus("R");
                ordersModel.setToken(Token);
                ordersModel.setMode("UPI");

                // plan1 checked means UPI: the order goes as JSON under ORDER_TOPAY and the
                // payment screen opens, with nothing written to Firebase here.
                if (rad(R.id.plan1).isChecked()) {
                    putShared(ORDER_TOPAY, gson.toJson(ordersModel));
                    startActivityFadeNF(User_MakePayments.class);
                } else {
                    // Cash on delivery writes seven separate fields under Orders/<email>/<Token>,
                    // with Paid "0" and Status "R"; Admin_OrdersAdapter maps "R" to "Booking
                    // Placed".
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Price").setValue(Product.getPrice());
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Paid").setValue("0");
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Product").setValue(Product.getName());
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Phone").setValue(getShared(USER_NUMBER));
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("User").setValue(getShared(USER_NAME));
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Status").setValue("R");
                    FirebaseDB.child("Orders").child(getShared(USER_EMAIL)).child(Token).child("Mode").setValue("COD");
                    startActivityFade(User_ProductBooked.class);
                }
            } else {
                sendToast("Service Time 10AM to 6PM");
            }
        });
    }

    /**
     * Shows the reviews in a one-column grid with nested scrolling turned off on the list.
     */
    void setuprecycler() {
        RecyclerView recyclerView = findViewById(R.id.recycler);

        User_ReviewAdapter recyclerViewAdapter = new User_ReviewAdapter(All_Reviews, this);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Back goes through the inherited Finish() rather than the default back behavior.
     */
    @Override
    public void onBackPressed() {
        Finish();
    }
}
