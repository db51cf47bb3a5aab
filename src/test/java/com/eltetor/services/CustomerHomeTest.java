/*
 * Checks a signed-in customer's home screen: the catalogue and profile, the exit dialog, the
 * admin-only menu entry, the location check and browsing from a category down to its services. A
 * Robolectric shadow stands in for Geocoder and returns the address the test stores in
 * DeviceGeocoder.answer. Permission and GPS or network fixes come from the location manager's
 * shadow. The USER_SERVICABLE preference holds the check's outcome, and category clicks open the
 * next screen only once it reads true.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.User_Home;
import com.eltetor.services.Activities.User_ProductList;
import com.eltetor.services.Activities.User_SubCategoryList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Applies the geocoder shadow to every test in this class.
 */
@Config(shadows = CustomerHomeTest.DeviceGeocoder.class)
public class CustomerHomeTest extends AppTestBase {

    /** The device's geocoder: answers every look-up with the address the test hands in. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it keeps its value from one test to the next in this class until deviceAt
         * sets it again.
         */
        static List<Address> answer;

        /**
         * Ignores the coordinates and maxResults, and returns null until an answer has been set.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    @Test
    public void homeShowsTheCatalogueTheUserAndAsksBeforeExit() {
        User_Home home = home("ravi@example,com", "ravi12345");
        assertEquals(2, rows(home, R.id.recycler));
        assertEquals("Cleaning", rowText(home, 0, R.id.txt));
        assertEquals("Ravi Kumar", text(home, R.id.name));
        assertEquals("9000000002", text(home, R.id.number));
        // The admin entry is hidden for this customer and shown for the admin account signed in
        // below.
        assertEquals(View.GONE, home.findViewById(R.id.nav_adminhome).getVisibility());

        // Back asks for confirmation in a dialog instead of finishing the screen.
        home.onBackPressed();
        Dialog exit = sheet();
        assertTrue(exit.isShowing());
        assertEquals("Do you want to exit the application ?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());

        User_Home admin = home("admin@example,com", "admin1234");
        assertEquals(View.VISIBLE, admin.findViewById(R.id.nav_adminhome).getVisibility());
    }

    /** The device's answers: the location permission, a GPS fix and the geocoder's address. */
    private static void deviceAt(User_Home home, String provider, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Calls the permission callback by hand with request code 6, as the system would once the
        // user grants access.
        home.onRequestPermissionsResult(6, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled only when it is the provider being tested; otherwise it is switched off,
        // so the network fix must serve.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, provider.equals(LocationManager.GPS_PROVIDER));
        shadowOf(lm).setProviderEnabled(provider, true);
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // simulateLocation hands the fix to registered listeners and also makes it the provider's
        // last known location.
        shadowOf(lm).simulateLocation(fix);
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality("Bengaluru");
        address.setAddressLine(0, "12 MG Road, Bengaluru");
        DeviceGeocoder.answer = Collections.singletonList(address);
    }

    @Test
    public void checkMarksTheAddressServicableByDistanceOrFailsWithoutAFix() {
        User_Home home = home("ravi@example,com", "ravi12345");
        click(home, R.id.gps_retry);
        // The first retry only asks for the fine location permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        deviceAt(home, LocationManager.GPS_PROVIDER, 12.98, 77.60);
        // Gives the posted location and geocoding work two seconds to run.
        waitMillis(2000);
        assertEquals("Address Servicable", text(home, R.id.gps_head));
        assertEquals("12 MG Road, Bengaluru", text(home, R.id.gps_subhead));
        assertEquals("true", shared(MainActivity.USER_SERVICABLE));
        assertEquals("true", read("Users/ravi@example,com/user_servicable"));
        assertEquals("Bengaluru", read("Users/ravi@example,com/user_locality"));
        // The list is fully opaque when the address is servicable and dimmed to 0.1 when it is
        // not.
        assertEquals(1f, home.findViewById(R.id.recycler).getAlpha(), 0);

        click(home, R.id.gps_retry);
        // GPS off: the network provider's fix serves
        deviceAt(home, LocationManager.NETWORK_PROVIDER, 13.20, 77.70);
        waitMillis(2000);
        assertEquals("Address Not Servicable", text(home, R.id.gps_head));
        assertEquals("false", read("Users/ravi@example,com/user_servicable"));
        // The saved distance is over 10, the comp_Distance value the account test finds synced at
        // sign-in.
        assertTrue(Double.parseDouble(shared(MainActivity.USER_DISTANCE)) > 10);
        assertEquals(.1f, home.findViewById(R.id.recycler).getAlpha(), 0);

        User_Home noFix = home("ravi@example,com", "ravi12345");
        LocationManager lm = (LocationManager) noFix.getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last known location of both providers leaves no fix to fall back on.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        click(noFix, R.id.gps_retry);
        // After 62 simulated seconds without a fix, the screen reports the failure and enables
        // retry again.
        waitMillis(62000);
        assertEquals("Failed to Fetch Address", text(noFix, R.id.gps_head));
        assertTrue(noFix.findViewById(R.id.gps_retry).isEnabled());
    }

    @Test
    public void servicableUsersBrowseCategoriesSubCategoriesAndServices() {
        User_Home home = home("ravi@example,com", "ravi12345");
        row(home, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        // Not yet servicable, so the category click starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        MainActivity.putShared(MainActivity.USER_SERVICABLE, "true");
        row(home, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        User_SubCategoryList subs = follow(home, User_SubCategoryList.class);
        assertEquals("Cleaning", text(subs, R.id.top_title));
        assertEquals(1, rows(subs, R.id.recycler));
        row(subs, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        User_ProductList services = follow(subs, User_ProductList.class);
        View deepCleaning = row(services, R.id.recycler, 0);
        assertEquals("Deep Cleaning", ((TextView) deepCleaning.findViewById(R.id.txt)).getText().toString());
        assertEquals("₹1500", ((TextView) deepCleaning.findViewById(R.id.price)).getText().toString());
        assertEquals("4.50", ((TextView) deepCleaning.findViewById(R.id.ratings)).getText().toString());
        // The bracketed count is the number of reviews behind the 4.50 rating.
        assertEquals("(2)", ((TextView) deepCleaning.findViewById(R.id.count)).getText().toString());

        // The second category leads to the Electrical list, which has no services, so its
        // placeholder text and empty-state layout show.
        row(home, R.id.recycler, 1).findViewById(R.id.layout).performClick();
        subs = follow(home, User_SubCategoryList.class);
        row(subs, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        services = follow(subs, User_ProductList.class);
        assertEquals("Electrical", text(services, R.id.top_title));
        assertEquals("NO SERVICES FOUND", text(services, R.id.col1));
        assertEquals(View.VISIBLE, services.findViewById(R.id.noitemll).getVisibility());
    }
}
