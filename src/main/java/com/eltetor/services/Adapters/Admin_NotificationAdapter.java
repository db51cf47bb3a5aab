/*
 * Binds notification rows: the left column shows a date and a time taken from the notification id,
 * and the right column shows the text above the description. The edit button opens
 * Admin_NotificationsList.dialog_manage with just the item.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_NotificationsList;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.NotificationsModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_NotificationAdapter extends RecyclerView.Adapter<Admin_NotificationAdapter.MyViewHolder> {

    List<NotificationsModel> data_array;
    Context context;

    public Admin_NotificationAdapter(List<NotificationsModel> data_array, Context context) {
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
        // The position is the view type, so each row keeps its own holder type.
        return i;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adminnotifications, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        TextView key;
        TextView value;

        key = holder.itemView.findViewById(R.id.cnt1);
        value = holder.itemView.findViewById(R.id.cnt2);

        // The id goes through the one-argument genDateEncDec, and the result feeds both
        // firebase_date and firebase_time, with intime formatting the time part.
        String token = MainActivity.genDateEncDec(data_array.get(i).getId());
        key.setText(MainActivity.firebase_date(token)+"\n"+ MainActivity.intime(MainActivity.firebase_time(token)));
        // Text and description are joined with a newline into one TextView.
        value.setText(data_array.get(i).getText()+"\n"+ data_array.get(i).getDesc());

        holder.itemView.findViewById(R.id.edit).setOnClickListener((v) -> {
            // Unlike the other admin adapters, no position is passed; the dialog gets only the
            // item.
            Admin_NotificationsList.dialog_manage(context, data_array.get(i));
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }
}
