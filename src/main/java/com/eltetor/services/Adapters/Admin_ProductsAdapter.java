/*
 * Shows each product as an admin row with its name, its sub-category, a colour swatch and an image
 * loaded from a file named after the product. The edit button passes the item and its bound
 * position to Admin_ProductList.dialog_manage. Tapping the image stores the target file name in
 * shared storage and then calls MainActivity.uploadImage. The adapter keeps a reference to the
 * list it is given, so later changes to that list appear only once the adapter is notified.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_ProductList;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_ProductsAdapter extends RecyclerView.Adapter<Admin_ProductsAdapter.MyViewHolder> {

    List<ProductsModel> data_array;
    Context context;

    public Admin_ProductsAdapter(List<ProductsModel> data_array, Context context ) {
        this.data_array = data_array;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as Admin_SubCategoryAdapter, so that layout must provide cnt1,
        // cnt2, cnt3, img and edit for both adapters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adminsubcategory, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TextView cnt1 = holder.itemView.findViewById(R.id.cnt1);
        TextView cnt2 = holder.itemView.findViewById(R.id.cnt2);
        View cnt3 = holder.itemView.findViewById(R.id.cnt3);
        ImageView img = holder.itemView.findViewById(R.id.img);

        // The image file is the product name plus ".png". For example, "Fan" loads "Fan.png", and
        // the upload handler below writes to the same name.
        MainActivity.FB_loadImage(context,data_array.get(position).getName()+".png",img);

        cnt1.setText(data_array.get(position).getName());
        cnt2.setText(data_array.get(position).getSub_Category());
        // Color.parseColor throws IllegalArgumentException when the stored hex is not a colour
        // string such as "#FF5722", so a malformed value makes this bind fail.
        cnt3.setBackgroundColor(Color.parseColor(data_array.get(position).getHex()));

        // The position is captured at bind time, so the dialog receives the index this row had
        // when it was last bound.
        holder.itemView.findViewById(R.id.edit).setOnClickListener(view ->
                Admin_ProductList.dialog_manage(context,data_array.get(position),position)
        );

        holder.itemView.findViewById(R.id.img).setOnClickListener(view -> {
            // The file name is stored under "DestinyFile" before uploadImage is called, so the
            // target is in place when the upload starts.
            MainActivity.putShared("DestinyFile",data_array.get(position).getName()+".png");
            MainActivity.uploadImage(context);
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // rebound at the index it was created for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
