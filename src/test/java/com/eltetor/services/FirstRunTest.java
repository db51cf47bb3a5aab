/*
 * Walks the first-run path: Splash hands over to AuthIntroduction after a wait, and the
 * introduction's three-page slider moves on every five seconds and wraps back to the first page.
 * Its login button leads to AuthLogin, and an introduction that has been destroyed must leave its
 * slider where it was.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.eltetor.services.Activities.AuthIntroduction;
import com.eltetor.services.Activities.AuthLogin;
import com.eltetor.services.Activities.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FirstRunTest extends AppTestBase {

    @Test
    public void splashShowsTheIntroductionThatAdvancesWrapsAndLeadsToLogin() {
        Splash splash = launch(Splash.class);
        waitMillis(1000);
        AuthIntroduction intro = follow(splash, AuthIntroduction.class);

        ViewPager slider = intro.findViewById(R.id.slider);
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) intro.findViewById(R.id.slider_dots)).getChildCount());
        // Sampled after each five-second wait starting from page 0: pages 1 and 2, then 0 again
        // after the last of the three pages, then 1.
        int[] pages = new int[4];
        for (int i = 0; i < 4; i++) {
            waitMillis(5000);
            pages[i] = slider.getCurrentItem();
        }
        assertEquals("1 2 0 1", pages[0] + " " + pages[1] + " " + pages[2] + " " + pages[3]);

        click(intro, R.id.login);
        follow(intro, AuthLogin.class);

        // A closed introduction stops its slider
        ActivityController<AuthIntroduction> closed = Robolectric.buildActivity(AuthIntroduction.class).setup();
        slider = closed.get().findViewById(R.id.slider);
        closed.pause().stop().destroy();
        // Ten seconds would move a running slider two pages, so staying on page 0 shows that its
        // timer stopped on destroy.
        waitMillis(10000);
        assertEquals(0, slider.getCurrentItem());
    }
}
