/*
 * Binds category rows showing each name, its color swatch and its stored image. The edit button
 * opens Admin_CategoryList.dialog_manage with the item and its position. Tapping the image stores
 * the target file name under "DestinyFile" and then starts MainActivity.uploadImage.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.Admin_CategoryList;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.R;

import java.util.List;

public class Admin_CategoryAdapter extends RecyclerView.Adapter<Admin_CategoryAdapter.MyViewHolder> {

    List<CategoryModel> data_array;
    Context context;

    public Admin_CategoryAdapter(List<CategoryModel> data_array, Context context) {
        this.data_array = data_array;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The position doubles as the view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_admincategory, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        TextView name;
        View color;

        name = holder.itemView.findViewById(R.id.cnt1);
        color = holder.itemView.findViewById(R.id.cnt2);
        ImageView img = holder.itemView.findViewById(R.id.img);

        // The image is loaded by the name plus ".png", and the upload below targets the same file
        // name.
        MainActivity.FB_loadImage(context, data_array.get(i).getName() + ".png", img);
        name.setText(data_array.get(i).getName());
        // getHex must parse as a color, such as "#2196F3", or parseColor throws.
        color.setBackgroundColor(Color.parseColor(data_array.get(i).getHex()));

        holder.itemView.findViewById(R.id.edit).setOnClickListener((v) -> {
            Admin_CategoryList.dialog_manage(context, data_array.get(i), i);
        });

        holder.itemView.findViewById(R.id.img).setOnClickListener(v -> {
            // "DestinyFile" has to be stored before uploadImage is called, so the upload knows
            // which file name the row uses.
            MainActivity.putShared("DestinyFile", data_array.get(i).getName() + ".png");
            MainActivity.uploadImage(context);
        });

    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }
}
