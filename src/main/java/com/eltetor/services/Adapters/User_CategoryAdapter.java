/*
 * Shows categories or sub-categories as tinted tiles, each with a name and an image loaded from
 * "<name>.png". The Type given to the constructor chooses where a tap leads. "Category" stores the
 * name under CATEGORYTOVIEW and opens User_SubCategoryList, and "Sub_Category" stores it under
 * SUBCATEGORYTOVIEW and opens User_ProductList. Both paths act only when the shared
 * USER_SERVICABLE value is the string "true".
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.User_ProductList;
import com.eltetor.services.Activities.User_SubCategoryList;
import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.R;

import java.util.List;

public class User_CategoryAdapter extends RecyclerView.Adapter<User_CategoryAdapter.MyViewHolder> {

    List<CategoryModel> data_array;
    Context context;
    /**
     * Must be exactly "Category" or "Sub_Category" for taps to do anything. A null value throws
     * NullPointerException on the first tap.
     */
    String Type;

    public User_CategoryAdapter(List<CategoryModel> data_array, Context context , String type) {
        this.data_array = data_array;
        this.context = context;
        this.Type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TextView txt = holder.itemView.findViewById(R.id.txt);
        txt.setText(data_array.get(position).getName());

        ImageView img = holder.itemView.findViewById(R.id.img);

        // The image name is the item name plus ".png", for example "Cleaning" becomes
        // "Cleaning.png".
        MainActivity.FB_loadImage(context,data_array.get(position).getName()+".png",img);

        LinearLayout layout = holder.itemView.findViewById(R.id.layout);
        // The hex value tints the tile background. Color.parseColor throws
        // IllegalArgumentException on a string that is not a colour.
        layout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(data_array.get(position).getHex())));

        holder.itemView.findViewById(R.id.layout).setOnClickListener(view -> {
            // Taps are ignored unless USER_SERVICABLE holds "true", so a user marked as not
            // servicable sees the tiles but cannot open them.
            if(Type.equals("Category") && MainActivity.getShared(MainActivity.USER_SERVICABLE)
                    .equals("true")){
                // The selected name is written to shared storage before the next activity starts,
                // so it is stored by the time that screen opens.
                MainActivity.putShared(MainActivity.CATEGORYTOVIEW, data_array.get(position).getName());
                MainActivity.startActivityFadeNF(context, User_SubCategoryList.class);
            } else if(Type.equals("Sub_Category")
                    && MainActivity.getShared(MainActivity.USER_SERVICABLE).equals("true")){
                // Same pattern one level down: the sub-category name is saved and then the product
                // list opens. Any other Type value falls through, and the tap does nothing.
                MainActivity.putShared(MainActivity.SUBCATEGORYTOVIEW, data_array.get(position).getName());
                MainActivity.startActivityFadeNF(context, User_ProductList.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps holders from being reused across rows.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View v) {
            super(v);
        }
    }

}
