/*
 * Lists notifications, one row each, with a title, a description and a date line. The date comes
 * from the notification id converted by MainActivity.genDateEncDec. Tapping a row opens its
 * onclick value with MainActivity.gotoUrl only when that value starts with "http". Any other value
 * makes the row inert.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.NotificationsModel;
import com.eltetor.services.R;

import java.util.List;

public class User_NotificationsAdapter extends RecyclerView.Adapter<User_NotificationsAdapter.MyViewHolder> {

    List<NotificationsModel> data_array;
    Context context;

    public User_NotificationsAdapter(List<NotificationsModel> data_array, Context context ) {
        this.data_array = data_array;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TextView txt = holder.itemView.findViewById(R.id.txt);
        txt.setText(data_array.get(position).getText());

        TextView desc = holder.itemView.findViewById(R.id.desc);
        desc.setText(data_array.get(position).getDesc());

        // The id is the time source; its converted form feeds both the date helper and the time
        // helper.
        String timestamp = MainActivity.genDateEncDec(data_array.get(position).getId());

        TextView date = holder.itemView.findViewById(R.id.date);
        // Produces text of the form "<date> at <time>", with the time passed through intime.
        date.setText(MainActivity.firebase_date(timestamp)+" at "+MainActivity.intime(MainActivity.firebase_time(timestamp)));

        holder.itemView.findViewById(R.id.layout).setOnClickListener(view -> {
            // The prefix check also accepts "https" links, because they start with "http". A null
            // onclick value throws NullPointerException on tap.
            if(data_array.get(position).getOnclick().startsWith("http")) {
                MainActivity.gotoUrl(context,data_array.get(position).getOnclick());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is its own view type, so a holder is never rebound to a different index.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
