/*
 * Binds ReviewsModel entries to row_review rows, showing the reviewer, the star text as stored,
 * the review text, a date and time derived from the order id, and the reviewer image loaded with
 * Glide. Each bind looks up the child views with findViewById because the holder keeps no
 * references.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;

import java.util.List;

public class User_ReviewAdapter extends RecyclerView.Adapter<User_ReviewAdapter.MyViewHolder> {
    Context context;
    List<ReviewsModel> data_array;


    public User_ReviewAdapter(List<ReviewsModel> data_array, Context context) {
        this.data_array = data_array;
        this.context = context;
    }

    @NonNull
    @Override
    public User_ReviewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_review, parent, false);


        User_ReviewAdapter.MyViewHolder vh = new User_ReviewAdapter.MyViewHolder(itemView);

        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt)).setText(data_array.get(position).getUser());
        ((TextView) holder.itemView.findViewById(R.id.stars)).setText(data_array.get(position).getStars());
        ((TextView) holder.itemView.findViewById(R.id.review)).setText(data_array.get(position).getReview());
        // The order id goes through MainActivity.genDateEncDec. The result then feeds
        // firebase_date for the date part and firebase_time followed by intime for the time part,
        // joined by " at ".
        String date = MainActivity.genDateEncDec(data_array.get(position).getOrderId());
        ((TextView) holder.itemView.findViewById(R.id.date)).setText(MainActivity.firebase_date(date) + " at " + MainActivity.intime(MainActivity.firebase_time(date)));
        ImageView img = holder.itemView.findViewById(R.id.img);
        // The user drawable shows while the image loads and again if the load fails. centerCrop
        // fills the ImageView.
        Glide.with(context).load(data_array.get(position).getImage())
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .centerCrop().into(img);
    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    /**
     * A distinct view type per position means rows are never recycled across positions, at the
     * cost of creating one holder per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(final View itemView) {
            super(itemView);


        }
    }
}
