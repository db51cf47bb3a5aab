/*
 * Lists reviews for the admin, one row per ReviewsModel. One block of text shows the date, the
 * time and the star count, and a second block shows the reviewer and the review text. The time
 * source is the review's order id, run through MainActivity.genDateEncDec. The edit button passes
 * the review to Admin_ReviewList.dialog_manage.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_ReviewList;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_ReviewAdapter extends RecyclerView.Adapter<Admin_ReviewAdapter.MyViewHolder> {

    List<ReviewsModel> data_array;
    Context context;

    public Admin_ReviewAdapter(List<ReviewsModel> data_array, Context context ) {
        this.data_array = data_array;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows reuse the admin notification layout, which must contain cnt1, cnt2 and edit.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adminnotifications, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TextView cnt1 = holder.itemView.findViewById(R.id.cnt1);
        TextView cnt2 = holder.itemView.findViewById(R.id.cnt2);

        // The converted order id is the single input for both firebase_date and firebase_time
        // below.
        String timestamp = MainActivity.genDateEncDec(data_array.get(position).getOrderId());

        // Builds three lines: the date, the time as formatted by intime, and the star count with a
        // suffix, for example "4 Stars".
        cnt1.setText(MainActivity.firebase_date(timestamp)+"\n"+
                MainActivity.intime(MainActivity.firebase_time(timestamp))+"\n"+
                data_array.get(position).getStars()+" Stars");

        cnt2.setText(data_array.get(position).getUser()+"\n"+
                data_array.get(position).getReview());

        // Unlike the other admin adapters, this passes only the review to the dialog and no
        // position.
        holder.itemView.findViewById(R.id.edit).setOnClickListener(view ->
                Admin_ReviewList.dialog_manage(context,data_array.get(position))
        );

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
