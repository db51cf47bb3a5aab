/*
 * Binds a list of ProductsModel entries to row_products rows in a RecyclerView. Each row shows the
 * name, the price after a rupee sign, an image fetched by MainActivity.FB_loadImage under the
 * product name plus ".png", a tint from the product's hex colour, and the mean of its review stars
 * with the review count. Tapping the buy view stores the product as Gson JSON under
 * MainActivity.PRODUCTTOVIEW through putShared and then opens User_ProductDetail.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.User_ProductDetail;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;

import java.util.List;

public class User_ProductsAdapter extends RecyclerView.Adapter<User_ProductsAdapter.MyViewHolder> {
    Context context;
    List<ProductsModel> data_array;


    public User_ProductsAdapter(List<ProductsModel> data_array, Context context) {
        this.data_array = data_array;
        this.context = context;
    }

    @NonNull
    @Override
    public User_ProductsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_products, parent, false);


        return new User_ProductsAdapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt)).setText(data_array.get(position).getName());
        ((TextView) holder.itemView.findViewById(R.id.price)).setText("₹" + data_array.get(position).getPrice());
        ImageView img = holder.itemView.findViewById(R.id.img);
        MainActivity.FB_loadImage(context, data_array.get(position).getName() + ".png", img);
        // Color.parseColor throws IllegalArgumentException when Hex is null or not a colour
        // string, so every product needs a valid Hex value.
        img.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(data_array.get(position).getHex())));
        // Average star rating over all reviews
        double ratings = 0;
        // The review list must not be null, and each Stars value must parse as a whole number, or
        // Integer.parseInt throws; for stars "4", "5" and "3" the sum is 12, divided by 3 it shows
        // "4.00".
        List<ReviewsModel> list = data_array.get(position).getAll_Reviews();
        for (int i = 0; i < list.size(); i++) {
            ratings += Integer.parseInt(list.get(i).getStars());
        }
        // The guard avoids dividing by zero: a product with no reviews keeps 0 and shows "0.00"
        // with "(0)".
        if (list.size() > 0)
            ratings = ratings / list.size();
        ((TextView) holder.itemView.findViewById(R.id.ratings)).setText("" + String.format("%.2f", ratings));
        ((TextView) holder.itemView.findViewById(R.id.count)).setText("(" + list.size() + ")");
        // The listener reads data_array at the position captured when the row was bound.
        holder.itemView.findViewById(R.id.buy).setOnClickListener(view -> {
            MainActivity.putShared(MainActivity.PRODUCTTOVIEW, MainActivity.gson.toJson(data_array.get(position)));
            MainActivity.startActivityFadeNF(context, User_ProductDetail.class);
        });
    }

    @Override
    public int getItemCount() {
        return data_array.size();
    }

    /**
     * Returning the position gives every row its own view type, so a recycled row is only reused
     * for the same position.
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
