/*
 * Lists the user's orders and decides for each row which actions to offer. If the price differs
 * from the amount paid, the update button leads to payment through a JSON copy of the order stored
 * under ORDER_TOPAY. A completed order with status "Y" offers a review in a bottom sheet, and
 * submitting it writes Firebase nodes for the review and the completed order, then removes the
 * live order. dialog_cancel marks an order with status "U". The bottom sheet and the chosen star
 * count are adapter fields that every row shares.
 */
package com.eltetor.services.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.User_MakePayments;
import com.eltetor.services.Activities.User_OrderList;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class User_OrdersAdapter extends RecyclerView.Adapter<User_OrdersAdapter.MyViewHolder> {

    List<OrdersModel> data_array;
    Context context;

    /**
     * Replaced on every bind, so show_dialog_review always uses the dialog created by the most
     * recent bind, whichever row it was.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the selected rating from 1 to 5; -1 means no star has been picked. The value is reset
     * each time the review sheet opens.
     */
    int star;

    public User_OrdersAdapter(List<OrdersModel> data_array, Context context ) {
        this.data_array = data_array;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_orders, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        bottomSheetDialog = new BottomSheetDialog(context);

        TextView product = holder.itemView.findViewById(R.id.product);
        product.setText(data_array.get(position).getProduct());

        TextView price = holder.itemView.findViewById(R.id.price);
        price.setText("Price : ₹"+data_array.get(position).getPrice());

        TextView paid = holder.itemView.findViewById(R.id.paid);
        paid.setText("Paid : ₹"+data_array.get(position).getPaid());

        // The order id is converted into the timestamp that the date and time helpers read.
        String timestamp = MainActivity.genDateEncDec(data_array.get(position).getOrderid());

        TextView date = holder.itemView.findViewById(R.id.date);
        date.setText(MainActivity.firebase_date(timestamp)+" at "+MainActivity.intime(MainActivity.firebase_time(timestamp)));

        TextView status = holder.itemView.findViewById(R.id.status);
        // Wraps the status label in a font tag whose colour comes from order_color. The result
        // looks like "<font color='#xxxxxx'>label", with no closing tag.
        status.setText(Html.fromHtml(
                "<font color='#"+
                MainActivity.order_color(data_array.get(position).getStatus())+"'>"+
                MainActivity.order_status(data_array.get(position).getStatus())));


        TextView update = holder.itemView.findViewById(R.id.update);


        // Price and paid are compared as strings, so "500" and "500.0" count as unequal and the
        // row offers payment.
        if(!data_array.get(position).getPrice().equals(data_array.get(position).getPaid())){

            update.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.delete).setVisibility(View.GONE);
            // The button shows the Topay field, not the difference between price and paid.
            update.setText("Pay : ₹"+data_array.get(position).getTopay());

        }else{

            // A fully paid order with status "Y" can be reviewed. The delete button is hidden in
            // this branch and in every other branch shown here.
            if(data_array.get(position).getStatus().equals("Y")){

                holder.itemView.findViewById(R.id.delete).setVisibility(View.GONE);
                update.setVisibility(View.VISIBLE);
                update.setText("Submit Review");

            } else if( data_array.get(position).getStatus().equals("N") ||
                    data_array.get(position).getStatus().equals("U")){

                // Statuses "N" and "U" get no actions. For any other status, the visibility left
                // by the layout or by an earlier bind of this holder stays unchanged.
                holder.itemView.findViewById(R.id.delete).setVisibility(View.GONE);
                update.setVisibility(View.GONE);

            }
        }

        // Repeats the bind-time checks at tap time, so the action matches what the button showed.
        holder.itemView.findViewById(R.id.update).setOnClickListener(view -> {

            if(!data_array.get(position).getPrice()
                    .equals(data_array.get(position).getPaid())){

                OrdersModel ordersModel = data_array.get(position);
                // The original mode and paid values are saved so that the list item can be
                // restored after serialising.
                String old_mode = ordersModel.getMode(), old_paid = ordersModel.getPaid();
                ordersModel.setMode("COD then UPI");
                // The stored copy claims the full price is paid under mode "COD then UPI". For
                // example, with price "500" and paid "200", the JSON carries paid "500".
                ordersModel.setPaid(data_array.get(position).getPrice());

                MainActivity.putShared(MainActivity.ORDER_TOPAY, MainActivity.gson.toJson(ordersModel));
                ordersModel.setMode(old_mode);
                // Restoring after toJson keeps the row in this list showing its real paid amount.
                ordersModel.setPaid(old_paid);

                MainActivity.startActivityFadeNF(context, User_MakePayments.class);

            } else {
                if (data_array.get(position).getStatus().equals("Y")) {
                    show_dialog_review(data_array.get(position));
                }
            }

        });

        // The cancel target path is "<email>/<orderid>", relative to the Orders node.
        holder.itemView.findViewById(R.id.delete).setOnClickListener(view -> {
            dialog_cancel(context,data_array.get(position).getEmail()+"/"+
                    data_array.get(position).getOrderid());
        });

    }

    /**
     * Asks for confirmation, then sets Orders/<ID>/Status to "U" and restarts User_OrderList so
     * the list shows the new status. Choosing "No" only closes the dialog.
     */
    public static void dialog_cancel(Context context, String ID) {
        new MaterialAlertDialogBuilder(context,
                R.style.CurvedAlertDialog)
                .setTitle("Cancel Service")
                .setMessage("Do you want to cancel the service ?")
                .setCancelable(true)
                .setPositiveButton("Yes", (dialog, which) -> {
                    // "U" is one of the statuses that the bind treats as having no actions, so the
                    // reloaded row shows no buttons.
                    MainActivity.FirebaseDB.child("Orders").child(ID).child("Status").setValue("U");
                    MainActivity.startActivityFade(context,User_OrderList.class);
                })
                .setNegativeButton("No", (dialog, whichButton) -> {

                })
                .show();
    }

    /**
     * Opens the review sheet for one order. Star taps set the shared star field, and submit
     * validates the input before writing the review, copying the order into CompletedOrders and
     * deleting it from Orders.
     */
    void show_dialog_review(OrdersModel data){

        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setContentView(R.layout.dialog_submitreview);
        // Opens the sheet collapsed. The views are looked up only after show, because the content
        // is set just above.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetDialog.show();

        ImageView[] img = {
                bottomSheetDialog.findViewById(R.id.star1),
                bottomSheetDialog.findViewById(R.id.star2),
                bottomSheetDialog.findViewById(R.id.star3),
                bottomSheetDialog.findViewById(R.id.star4),
                bottomSheetDialog.findViewById(R.id.star5)
        };

        EditText review = bottomSheetDialog.findViewById(R.id.review);

        // Resets the rating so that a value picked in an earlier sheet is not submitted again.
        star = -1;

        for(int i = 0 ; i < 5 ; i++) {
            int finalI = i;
            // finalI is a copy of the loop index that each listener can capture, so tapping the
            // third star sets star to 3.
            img[i].setOnClickListener(view -> {
                star = finalI+1;

                // Greys all five stars first, so lowering the rating clears the stars above the
                // new choice.
                for (int j = 0; j < img.length; j++) {
                    img[j].setColorFilter(context.getResources().getColor(R.color.GainsboroDark));
                }

                // Colours stars 0 through finalI green; for example, tapping star 3 greens stars 1
                // to 3 and leaves 4 and 5 grey.
                for (int k = 0; k <= finalI; k++) {
                    img[k].setColorFilter(context.getResources().getColor(R.color.green_500));
                }

            });
        }

        bottomSheetDialog.findViewById(R.id.submit).setOnClickListener(view -> {
                    String Review = review.getText().toString();
                    // Submission needs a chosen rating and at least 5 characters of review text;
                    // otherwise a toast is shown and the sheet stays open.
                    if(star == -1){
                        MainActivity.sendToast(context,"Please Select Stars");
                    } else if(Review.length()<5){
                        MainActivity.sendToast(context,"Please Enter Valid Review");
                    } else{
                        bottomSheetDialog.dismiss();
                        // Each field is a separate setValue under Company/Reviews/<orderid>, so
                        // the review is keyed by order and a second submission overwrites it.
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("Email").setValue(MainActivity.getShared(MainActivity.USER_EMAIL));
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("User").setValue(MainActivity.getShared(MainActivity.USER_NAME));
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("Image").setValue(MainActivity.getShared(MainActivity.USER_DP));
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("Product").setValue(data.getProduct());
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("Review").setValue(Review);
                        MainActivity.FirebaseDB.child("Company/Reviews")
                                .child(data.getOrderid()).child("Stars").setValue(star);


                        // Copies product, phone, user and price into
                        // CompletedOrders/<email>/<orderid> before the live order is removed.
                        MainActivity.FirebaseDB.child("CompletedOrders/"+MainActivity.getShared(MainActivity.USER_EMAIL))
                                .child(data.getOrderid()).child("Product").setValue(data.getProduct());
                        MainActivity.FirebaseDB.child("CompletedOrders/"+MainActivity.getShared(MainActivity.USER_EMAIL))
                                .child(data.getOrderid()).child("Phone").setValue(data.getPhone());
                        MainActivity.FirebaseDB.child("CompletedOrders/"+MainActivity.getShared(MainActivity.USER_EMAIL))
                                .child(data.getOrderid()).child("User").setValue(data.getUser());
                        MainActivity.FirebaseDB.child("CompletedOrders/"+MainActivity.getShared(MainActivity.USER_EMAIL))
                                .child(data.getOrderid()).child("Price").setValue(data.getPrice());
                        // Deleting the order comes after the copies are issued, so the order data
                        // is written into CompletedOrders before its node is removed.
                        MainActivity.FirebaseDB.child("Orders/"+MainActivity.getShared(MainActivity.USER_EMAIL))
                                .child(data.getOrderid()).removeValue();

                       // Restarts the order list, where the removed order should no longer appear.
                       MainActivity.startActivityFade(context,User_OrderList.class);
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never recycled across rows.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
