/*
 * Binds CProfileModel key/value pairs into rows that reuse the notifications row layout, putting
 * the key in cnt1 and the value in cnt2. Each row's edit button passes that item and its position
 * to Admin_CProfile.dialog_manage.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_CProfile;
import com.eltetor.services.Models.CProfileModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_CProfileAdapter extends RecyclerView.Adapter<Admin_CProfileAdapter.MyViewHolder> {

    List<CProfileModel> data_array;
    Context context;

    public Admin_CProfileAdapter(List<CProfileModel> data_array, Context context) {
        this.data_array = data_array;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Returning the position as the view type makes every row its own type, so a holder is only
     * recycled for the same position; onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Same row_adminnotifications layout as Admin_NotificationAdapter.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adminnotifications, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        TextView key;
        TextView value;

        key = holder.itemView.findViewById(R.id.cnt1);
        value = holder.itemView.findViewById(R.id.cnt2);

        key.setText(data_array.get(i).getKey());
        value.setText(data_array.get(i).getValue());

        // The lambda keeps the position i from bind time and passes it along so the dialog knows
        // which entry it edits.
        holder.itemView.findViewById(R.id.edit).setOnClickListener((v) -> {
            Admin_CProfile.dialog_manage(context, data_array.get(i), i);
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }
}
