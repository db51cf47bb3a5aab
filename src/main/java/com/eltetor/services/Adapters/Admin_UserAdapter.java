/*
 * Shows each user as an admin row made of three text blocks. The first holds the name and number,
 * the second the registration value and the stored password, and the third the locality, the
 * distance rounded to two decimals, and the servicable flag. The edit button passes the user and
 * the bound position to Admin_UserList.dialog_manage.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_UserList;
import com.eltetor.services.Models.UsersModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_UserAdapter extends RecyclerView.Adapter<Admin_UserAdapter.MyViewHolder> {

    List<UsersModel> data_array;
    Context context;

    public Admin_UserAdapter(List<UsersModel> data_array, Context context ) {
        this.data_array = data_array;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adminusers, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TextView cnt1 = holder.itemView.findViewById(R.id.cnt1);
        TextView cnt2 = holder.itemView.findViewById(R.id.cnt2);
        TextView cnt3 = holder.itemView.findViewById(R.id.cnt3);

        cnt1.setText(data_array.get(position).getName()+"\n"+
                data_array.get(position).getNumber());

       // Shows the registration value and the password exactly as stored on the model.
       cnt2.setText(data_array.get(position).getRegistered()+"\n"+
               data_array.get(position).getPassword());

       // The distance string is parsed and rounded, so "3.456" is shown as "3.46 KM". A
       // non-numeric value throws NumberFormatException and a null value throws
       // NullPointerException, and either fails the bind. String.format uses the default locale,
       // so the decimal separator follows the device.
       cnt3.setText(data_array.get(position).getLocality()+"\n"+
               String.format("%.2f",Double.parseDouble(data_array.get(position).getDistance()))+" KM"+"\n"+
               data_array.get(position).getServicable());

        // The dialog receives the model and the position that were captured when this row was
        // bound.
        holder.itemView.findViewById(R.id.edit).setOnClickListener(view ->
                Admin_UserList.dialog_manage(context,data_array.get(position),position)
        );

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position means no holder is ever reused for another row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
