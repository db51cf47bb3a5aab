/*
 * Robolectric tests of the customer screens: the notifications list and the side menu and top bar
 * of User_Home. Each action is checked by the Intent it starts or by the text it leaves on screen.
 * The screens read the database as the tests find it, so the expected counts, texts and links are
 * those of that starting data. The first test removes the Notifications node, so the data differs
 * after it.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltetor.services.Activities.Admin_Home;
import com.eltetor.services.Activities.Splash;
import com.eltetor.services.Activities.User_Home;
import com.eltetor.services.Activities.User_NotificationsList;
import com.eltetor.services.Activities.User_OrderList;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

public class CustomerMenuTest extends AppTestBase {

    @Test
    public void notificationsForAllAndForTheUserOpenTheirLinks() {
        home("ravi@example,com", "ravi12345");
        User_NotificationsList list = launch(User_NotificationsList.class);
        // The first account sees two notifications and the admin account later sees one, so the
        // list depends on who is signed in.
        assertEquals(2, rows(list, R.id.recycler));
        View offer = row(list, R.id.recycler, 1);
        assertEquals("Festive Offer", ((TextView) offer.findViewById(R.id.txt)).getText().toString());
        assertEquals("16/12/2026 at 10:00 AM", ((TextView) offer.findViewById(R.id.date)).getText().toString());
        row(list, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        // Row 0 starts nothing when tapped, so getNextStartedActivity gives null, while the offer
        // row opens its link as an ACTION_VIEW Intent.
        assertNull(shadowOf(list).getNextStartedActivity());
        offer.findViewById(R.id.layout).performClick();
        Intent link = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offers", link.getDataString());

        home("admin@example,com", "admin1234");
        assertEquals(1, rows(launch(User_NotificationsList.class), R.id.recycler));

        // With the whole Notifications node removed there are no rows, and the screen shows its
        // empty-state text in col1 instead.
        FirebaseDatabase.getInstance().getReference("Services/Notifications").removeValue();
        assertEquals("NO NOTIFICATIONS", text(launch(User_NotificationsList.class), R.id.col1));
    }

    /**
     * Clicks a view on the home screen and returns the Intent it started, or null if none.
     * getNextStartedActivity also takes that Intent off the shadow's queue, so each tap below sees
     * only its own.
     */
    private static Intent tap(User_Home home, int id) {
        click(home, id);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void sideMenuAndTopBarOpenTheirScreensAndLinks() {
        User_Home home = home("admin@example,com", "admin1234");
        assertEquals(User_Home.class.getName(), tap(home, R.id.nav_home).getComponent().getClassName());
        assertEquals(User_Home.class.getName(), tap(home, R.id.home).getComponent().getClassName());
        assertEquals(User_OrderList.class.getName(), tap(home, R.id.nav_bookings).getComponent().getClassName());
        assertEquals(Admin_Home.class.getName(), tap(home, R.id.nav_adminhome).getComponent().getClassName());
        assertEquals(User_NotificationsList.class.getName(), tap(home, R.id.top_bell).getComponent().getClassName());

        // The share item starts a chooser, so the shared text sits in the Intent wrapped under
        // EXTRA_INTENT, not in the chooser Intent itself.
        Intent share = tap(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Book trusted home services at your doorstep\nhttps://play.google.com/store/apps/details?id=com.eltetor.services",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=com.eltetor.services", tap(home, R.id.nav_rate).getDataString());
        assertEquals("https://wa.me/919000000001?text=Hello", tap(home, R.id.nav_contact).getDataString());

        // Logging out goes back to Splash and empties the saved values, as the two keys read back
        // as empty strings show.
        assertEquals(Splash.class.getName(), tap(home, R.id.nav_logout).getComponent().getClassName());
        assertEquals("", shared("user_email"));
        assertEquals("", shared("comp_whatsapp"));

        User_Home back = home("ravi@example,com", "ravi12345");
        // go_back finishes the home screen rather than starting another one.
        click(back, R.id.go_back);
        assertTrue(back.isFinishing());
    }
}
