/*
 * Feeds a ViewPager with three introduction pages, each inflated from row_slider and filled with a
 * heading, an image and a subheading. The three arrays are read in parallel by page index.
 * instantiateItem adds the inflated page to the pager and returns it as the page key, and
 * destroyItem removes that same view when the pager drops the page.
 */
package com.eltetor.services.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltetor.services.R;

public class Auth_IntroductionAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;

    /**
     * imgs, heads and subheads are parallel arrays indexed by page. Because getCount uses
     * heads.length, the other two arrays need at least as many entries, or instantiateItem throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] imgs = {
            R.drawable.slider1,
            R.drawable.slider2,
            R.drawable.slider3
    };

    String[] heads = {
            "Flexibility",
            "Hygienic Service",
            "Support"
    };

    String[] subheads = {
            "All Services at One Place",
            "In order to maintain health and prevent disease",
            "24/7 Support to serve you better"
    };

    public Auth_IntroductionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count comes from the headings, so adding a page means adding one entry to each
        // of the three arrays.
        return heads.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so identity comparison is
        // all the pager needs.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the page takes no layout parameters from the container
        // until addView attaches it.
        View view = layoutInflater.inflate(R.layout.row_slider,null);

        TextView head = view.findViewById(R.id.head);
        head.setText(heads[position]);

        ImageView img = view.findViewById(R.id.img);
        img.setImageResource(imgs[position]);

        TextView subhead = view.findViewById(R.id.subhead);
        subhead.setText(subheads[position]);

        ViewPager viewPager = (ViewPager) container;
        // The page is inserted at child index 0, and the returned view is the key later passed
        // back to destroyItem.
        viewPager.addView(view,0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager) container;
        // Removes the same view that instantiateItem added, because the key object is that view.
        viewPager.removeView((View) object);
    }
}
