/*
 * Binds order rows with customer, product, amounts, mode, a date taken from the order id, and a
 * colored status label. Update opens a bottom sheet to edit price, paid and status, and writes
 * them under Orders/<email>/<orderid>. Delete confirms and removes that node. Both actions then
 * start Admin_OrderList again to reload the list.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_OrderList;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class Admin_OrdersAdapter extends RecyclerView.Adapter<Admin_OrdersAdapter.MyViewHolder> {

    List<OrdersModel> data_array;
    Context context;

    public Admin_OrdersAdapter(List<OrdersModel> data_array, Context context) {
        this.data_array = data_array;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The position is the view type, so holders are only recycled for the same position.
        return i;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adminorders, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Each bind replaces the single bottomSheetDialog field with a new dialog; dialog_modify
        // works on whichever instance the field holds at click time.
        bottomSheetDialog = new BottomSheetDialog(context);

        ((TextView) holder.itemView.findViewById(R.id.name)).setText(data_array.get(i).getUser());
        ((TextView) holder.itemView.findViewById(R.id.phone)).setText(data_array.get(i).getPhone());
        ((TextView) holder.itemView.findViewById(R.id.product)).setText(data_array.get(i).getProduct());
        ((TextView) holder.itemView.findViewById(R.id.price)).setText("Price : ₹" + data_array.get(i).getPrice());
        ((TextView) holder.itemView.findViewById(R.id.paid)).setText("Paid : ₹" + data_array.get(i).getPaid());
        ((TextView) holder.itemView.findViewById(R.id.mode)).setText(data_array.get(i).getMode());
        // The order id goes through genDateEncDec, and the result supplies both the date and the
        // time shown below.
        String Token = MainActivity.genDateEncDec(data_array.get(i).getOrderid());
        ((TextView) holder.itemView.findViewById(R.id.date)).setText(MainActivity.firebase_date(Token) + " at " + MainActivity.intime(MainActivity.firebase_time(Token)));
        ((TextView) holder.itemView.findViewById(R.id.status)).setText(Html.fromHtml("<font color='#" + MainActivity.order_color(data_array.get(i).getStatus()) + "'>" + MainActivity.order_status(data_array.get(i).getStatus())));
        holder.itemView.findViewById(R.id.update).setOnClickListener(v -> {
            dialog_modify(data_array.get(i));
        });
        holder.itemView.findViewById(R.id.delete).setOnClickListener(v -> {
            // The id "email/orderid" is a two-level path, so child() in dialog_delete reaches
            // Orders/<email>/<orderid>.
            dialog_delete(context, data_array.get(i).getEmail() + "/" + data_array.get(i).getOrderid());
        });
    }

    /**
     * Static, so it needs the context passed in; on "Yes" it removes the node and restarts
     * Admin_OrderList to show the change.
     */
    public static void dialog_delete(Context context, String id) {
        new MaterialAlertDialogBuilder(context, R.style.CurvedAlertDialog)
                .setTitle("Delete Order")
                .setMessage("Do you want to delete the order ?")
                .setCancelable(true)
                .setPositiveButton("Yes", (d, w) -> {
                    MainActivity.FirebaseDB.child("Orders").child(id).removeValue();
                    MainActivity.startActivityFade(context, Admin_OrderList.class);
                })
                .setNegativeButton("No", (d, w) -> {
                }).show();
    }

    BottomSheetDialog bottomSheetDialog;

    void dialog_modify(OrdersModel ordersModel) {
        // A transparent window background lets the dialog_manage_order layout's own background
        // show.
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setContentView(R.layout.dialog_manage_order);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetDialog.show();
        Spinner spinner = bottomSheetDialog.findViewById(R.id.status);
        List<String> status_list = new ArrayList<String>();
        // The labels and the symbols list below are parallel by index: "Booking Placed" is "R",
        // "Booking Accepted" is "A", "Booking Rejected" is "N", "Booking Cancelled" is "U" and
        // "Service Completed" is "Y". Both lists must keep the same order.
        status_list.add("Booking Placed");
        status_list.add("Booking Accepted");
        status_list.add("Booking Rejected");
        status_list.add("Booking Cancelled");
        status_list.add("Service Completed");

        List<String> symbols = new ArrayList<>();
        symbols.add("R");
        symbols.add("A");
        symbols.add("N");
        symbols.add("U");
        symbols.add("Y");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_center, status_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        ((EditText) bottomSheetDialog.findViewById(R.id.price)).setText(ordersModel.getPrice());
        ((EditText) bottomSheetDialog.findViewById(R.id.paid)).setText(ordersModel.getPaid());
        // The stored code is mapped back to its label's index, for example "A" to 1, which selects
        // "Booking Accepted".
        spinner.setSelection(symbols.indexOf(ordersModel.getStatus()));


        bottomSheetDialog.findViewById(R.id.submit).setOnClickListener(v -> {
            String price;
            String paid;
            String status;
            // The array initializer also assigns price and paid, so the fields are read once for
            // both the check and the write.
            String[] empty_check = {price = ((EditText) bottomSheetDialog.findViewById(R.id.price)).getText().toString(),
                    paid = ((EditText) bottomSheetDialog.findViewById(R.id.paid)).getText().toString()};
            // The selected spinner index is turned back into a code through symbols, for example
            // index 4 to "Y".
            status = symbols.get(spinner.getSelectedItemPosition());

            // Only when empty_check accepts both fields does the sheet close and the write happen;
            // otherwise the user is asked to fill all fields.
            if (MainActivity.empty_check(empty_check)) {
                MainActivity.sendToast(context, "Updating...");
                bottomSheetDialog.dismiss();

                // Three separate writes update Price, Paid and Status, and Admin_OrderList is then
                // started again to show the new values.
                MainActivity.FirebaseDB.child("Orders").child(ordersModel.getEmail()).child(ordersModel.getOrderid()).child("Price").setValue(price);
                MainActivity.FirebaseDB.child("Orders").child(ordersModel.getEmail()).child(ordersModel.getOrderid()).child("Paid").setValue(paid);
                MainActivity.FirebaseDB.child("Orders").child(ordersModel.getEmail()).child(ordersModel.getOrderid()).child("Status").setValue(status);
                MainActivity.startActivityFade(context, Admin_OrderList.class);
            } else {
                MainActivity.sendToast(context, "Fill All Fields");
            }

        });
    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }
}
