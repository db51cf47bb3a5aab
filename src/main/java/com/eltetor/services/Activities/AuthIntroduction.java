/*
 * Shows an auto-advancing intro slider whose indicator dots follow the selected page, and whose
 * window bars and background colour do too, with a login button that moves on to AuthLogin.
 * onCreate builds one dot per adapter page. A page-change listener swaps the active dot and the
 * colour. A Handler loop moves page_position forward every 5 seconds and wraps to 0 after the last
 * page. page_position and dots_count are the state shared by the listener setup and that loop.
 */
package com.eltetor.services.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.eltetor.services.Adapters.Auth_IntroductionAdapter;
import com.eltetor.services.R;

public class AuthIntroduction extends MainActivity {
    /**
     * Index of the page the timer moves to next; only the timer changes it, so a manual swipe does
     * not change where the next tick goes.
     */
    int page_position = 0;
    int dots_count;
    /**
     * One colour per slider page, indexed by page position; onPageSelected reads colors[position],
     * so this array needs at least as many entries as the adapter has pages.
     */
    String[] colors = {"#9575CD", "#26A69A", "#039BE5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Splash checks APP_INTRO for "Y" to decide whether this screen is shown again on a later
        // launch.
        putShared("APP_INTRO", "Y");

        RelativeLayout introduction_rl = findViewById(R.id.introduction_rl);
        // The first page's colour is applied here because onPageSelected does not fire for the
        // page a ViewPager starts on.
        getWindow().setNavigationBarColor(Color.parseColor(colors[0]));
        getWindow().setStatusBarColor(Color.parseColor(colors[0]));
        introduction_rl.setBackgroundColor(Color.parseColor(colors[0]));

        findViewById(R.id.login).setOnClickListener((view) -> {
            startActivityFade(AuthLogin.class);
        });

        ViewPager slider = findViewById(R.id.slider);
        LinearLayout dotsLayout = findViewById(R.id.slider_dots);

        Auth_IntroductionAdapter sliderAdapter = new Auth_IntroductionAdapter(this);

        slider.setAdapter(sliderAdapter);

        // One dot per adapter page; dots_count also sets where the timer wraps around.
        dots_count = sliderAdapter.getCount();
        final ImageView[] dots = new ImageView[dots_count];

        for (int i = 0; i < dots_count; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_inactive));

            // These sizes and margins are raw pixels passed to LayoutParams, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(8, 0, 8, 0);

            dotsLayout.addView(dots[i], params);
        }

        // Page 0 starts active, matching the colour applied above; this needs the adapter to
        // report at least one page, or dots[0] throws.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));

        slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset before the selected one is marked, so exactly one dot shows
                // as active.
                for (int i = 0; i < dots_count; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_inactive));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
                getWindow().setNavigationBarColor(Color.parseColor(colors[position]));
                getWindow().setStatusBarColor(Color.parseColor(colors[position]));
                introduction_rl.setBackgroundColor(Color.parseColor(colors[position]));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        final Handler handler = new Handler();

        // Advances the slider every 5 seconds, wrapping back to the first page
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Ends the loop once the activity is destroyed; without this the Runnable would
                // keep posting itself and driving views of a finished screen.
                if (isDestroyed()) return;
                // Each run queues the following one, which keeps the loop going with no outside
                // scheduler.
                handler.postDelayed(this, 5000);
                // With three pages dots_count - 1 is 2, so successive ticks give positions 1, 2,
                // 0, 1 and so on.
                page_position = page_position == dots_count - 1 ? 0 : page_position + 1;

                slider.setCurrentItem(page_position, true);
            }
        };

        // Schedules only the first tick; Update posts every later one itself.
        handler.postDelayed(Update, 5000);
    }
}
