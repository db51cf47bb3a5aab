/*
 * Drives the admin home screen and the user, notification, company profile and order lists against
 * the starting data. Each list test starts as the admin account, checks rows and search, then
 * pushes the add or edit sheet through its refusal toasts before reading back the written values.
 * A save or delete starts the list again, so the test carries on with the instance follow returns.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.Spinner;

import com.eltetor.services.Activities.Admin_CProfile;
import com.eltetor.services.Activities.Admin_CategoryList;
import com.eltetor.services.Activities.Admin_Home;
import com.eltetor.services.Activities.Admin_NotificationsList;
import com.eltetor.services.Activities.Admin_OrderList;
import com.eltetor.services.Activities.Admin_ProductList;
import com.eltetor.services.Activities.Admin_ReviewList;
import com.eltetor.services.Activities.Admin_SubCategoryList;
import com.eltetor.services.Activities.Admin_UserList;
import com.eltetor.services.Activities.User_Home;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AdminPeopleTest extends AppTestBase {

    @Test
    public void adminHomeOpensFromTheSideMenuAndItsTilesOpenEachList() {
        User_Home home = home("admin@example,com", "admin1234");
        // The admin home is reached from the side menu of the user home that home returns.
        click(home, R.id.nav_adminhome);
        Admin_Home admin = follow(home, Admin_Home.class);
        assertEquals("", shared("LASTSYNC"));
        // The admin home asks for READ_MEDIA_IMAGES as the first permission of its latest request.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(admin).getLastRequestedPermission().requestedPermissions[0]);
        // tiles and screens are parallel arrays: tile i must start screen i, so both must change
        // together.
        int[] tiles = {R.id.users, R.id.notifications, R.id.categorys, R.id.subcategorys, R.id.products, R.id.review, R.id.company, R.id.orders};
        Class<?>[] screens = {Admin_UserList.class, Admin_NotificationsList.class, Admin_CategoryList.class, Admin_SubCategoryList.class,
                Admin_ProductList.class, Admin_ReviewList.class, Admin_CProfile.class, Admin_OrderList.class};
        for (int i = 0; i < tiles.length; i++) {
            click(admin, tiles[i]);
            // getNextStartedActivity consumes each start, so every pass checks only the screen its
            // own click opened.
            assertEquals(screens[i].getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void usersAreListedSearchedCreatedEditedAndDeleted() {
        home("admin@example,com", "admin1234");
        Admin_UserList users = launch(Admin_UserList.class);
        assertEquals(2, rows(users, R.id.recycler));
        assertEquals("Ravi Kumar\n9000000002", rowText(users, 0, R.id.cnt1));
        // The second box pairs a number with the password exactly as stored, so the test reads it
        // from the database instead of typing it.
        assertEquals("9739789898500\n" + read("Users/ravi@example,com/user_password"), rowText(users, 0, R.id.cnt2));
        assertEquals("N/A\n0.00 KM\nfalse", rowText(users, 0, R.id.cnt3));
        search(users, "adm");
        assertEquals("Admin User\n9000000001", rowText(users, 0, R.id.cnt1));
        // Search also matches digits inside the phone number.
        search(users, "0002");
        assertEquals(1, rows(users, R.id.recycler));

        click(users, R.id.nav_add);
        Dialog sheet = sheet();
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.name, "Meena Iyer");
        fill(sheet, R.id.number, "9000000003");
        // The typed email has a '.', yet it is found as the existing ravi@example,com, so the
        // check compares the ',' key form.
        fill(sheet, R.id.email, "ravi@example.com");
        fill(sheet, R.id.password, "meena1234");
        submit(sheet);
        assertEquals("Email Already Exist", toast());
        fill(sheet, R.id.email, "meena@example.com");
        submit(sheet);
        // A user added here gets the type "Users" and is stored under the ',' form of the email.
        assertEquals("Meena Iyer", read("Users/meena@example,com/user_name"));
        assertEquals("Users", read("Users/meena@example,com/user_type"));
        assertTrue(passwordIs("meena@example,com", "meena1234"));
        users = follow(users, Admin_UserList.class);
        assertEquals(3, rows(users, R.id.recycler));
        // The new user appears at the top of the list.
        assertEquals("Meena Iyer\n9000000003", rowText(users, 0, R.id.cnt1));

        sheet = edit(users, "Ravi");
        // The sheet shows the email with '.' restored from the stored key.
        assertEquals("ravi@example.com", ((android.widget.TextView) sheet.findViewById(R.id.email)).getText().toString());
        // Changing the email moves the whole node. Every '.' becomes ',' in the new key, the old
        // key is removed and the password carries over.
        fill(sheet, R.id.email, "ravi.kumar@example.com");
        ((Spinner) sheet.findViewById(R.id.type)).setSelection(1);
        submit(sheet);
        assertNull(read("Users/ravi@example,com"));
        assertTrue(passwordIs("ravi,kumar@example,com", "ravi12345"));
        assertEquals("Admin", read("Users/ravi,kumar@example,com/user_type"));
        users = follow(users, Admin_UserList.class);

        sheet = edit(users, "Admin User");
        // The signed-in admin cannot delete its own row. The sheet stays open, so the number edit
        // below goes through.
        sheet.findViewById(R.id.delete).performClick();
        assertEquals("Cannot Delete Yourself", toast());
        fill(sheet, R.id.number, "9000000009");
        submit(sheet);
        assertEquals("9000000009", read("Users/admin@example,com/user_number"));
        users = follow(users, Admin_UserList.class);
        edit(users, "Meena").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Users/meena@example,com"));
        follow(users, Admin_UserList.class);
    }

    @Test
    public void notificationsAreListedSearchedCreatedForATargetEditedAndDeleted() throws Exception {
        home("admin@example,com", "admin1234");
        // A user without a number is left out of the targets
        FirebaseDatabase.getInstance().getReference("Services/Users/guest@example,com/user_name").setValue("Guest");
        Admin_NotificationsList list = launch(Admin_NotificationsList.class);
        assertEquals(2, rows(list, R.id.recycler));
        // The first box joins date and time on two lines, and the second joins title and
        // description.
        assertEquals("16/12/2026\n10:00 AM", rowText(list, 1, R.id.cnt1));
        assertEquals("Festive Offer\n20% off on deep cleaning this week", rowText(list, 1, R.id.cnt2));
        search(list, "festive");
        assertEquals(1, rows(list, R.id.recycler));

        click(list, R.id.nav_add);
        Dialog sheet = sheet();
        // The key is made when the sheet opens, so the test can read the new node before the list
        // reloads.
        String key = ((android.widget.TextView) sheet.findViewById(R.id.key)).getText().toString();
        Spinner target = sheet.findViewById(R.id.target);
        // Position 0 is the "ALL USERS" entry, and user keys follow. Position 2 maps to
        // ravi@example,com, as the read below shows.
        assertEquals("ALL USERS", target.getItemAtPosition(0));
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.text, "Visit Today");
        fill(sheet, R.id.desc, "Your cleaner arrives at noon");
        target.setSelection(2);
        submit(sheet);
        assertEquals("Your cleaner arrives at noon", read("Notifications/" + key + "/Description"));
        assertEquals("ravi@example,com", read("Notifications/" + key + "/Target"));
        list = follow(list, Admin_NotificationsList.class);
        assertEquals(3, rows(list, R.id.recycler));

        sheet = edit(list, "festive");
        // An existing notification aimed at everyone opens with position 0 selected.
        assertEquals(0, ((Spinner) sheet.findViewById(R.id.target)).getSelectedItemPosition());
        fill(sheet, R.id.text, "Festive Sale");
        submit(sheet);
        assertEquals("Festive Sale", read("Notifications/9738783900000/Text"));
        // The stored target is "ALL" even though the spinner label reads "ALL USERS".
        assertEquals("ALL", read("Notifications/9738783900000/Target"));
        list = follow(list, Admin_NotificationsList.class);

        edit(list, "Booking").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Notifications/9738783890000"));

        // On a first start the sheet can open before the users have loaded
        for (String name : new String[]{"user_id", "user_detail"}) {
            // Setting with a null receiver works only because both lists are static. Empty lists
            // leave the target spinner with nothing to pick.
            Field field = Admin_NotificationsList.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, new ArrayList<String>());
        }
        click(list, R.id.nav_add);
        sheet = sheet();
        fill(sheet, R.id.text, "Visit Today");
        fill(sheet, R.id.desc, "Your cleaner arrives at noon");
        submit(sheet);
        // Without a target the sheet is refused even with text and description filled.
        assertEquals("Fill All Fields", toast());
    }

    @Test
    public void companyProfileIsListedSearchedAddedEditedAndDeleted() {
        home("admin@example,com", "admin1234");
        Admin_CProfile profile = launch(Admin_CProfile.class);
        assertEquals(7, rows(profile, R.id.recycler));
        search(profile, "upi");
        assertEquals(2, rows(profile, R.id.recycler));
        // The query "doorstep" matches a value, yet the row shows its key, comp_sharetext, so
        // search covers values too.
        search(profile, "doorstep");
        assertEquals("comp_sharetext", rowText(profile, 0, R.id.cnt1));

        click(profile, R.id.nav_add);
        Dialog sheet = sheet();
        fill(sheet, R.id.key, "comp_email");
        submit(sheet);
        // The value is still empty, so the sheet is refused.
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.value, "help@example.com");
        // Profile keys follow the same rule as names: a '.' is refused, here as "Invalid Key".
        fill(sheet, R.id.key, "comp.email");
        submit(sheet);
        assertEquals("Invalid Key", toast());
        fill(sheet, R.id.key, "comp_email");
        submit(sheet);
        assertEquals("help@example.com", read("Company/Profile/comp_email"));
        profile = follow(profile, Admin_CProfile.class);

        sheet = edit(profile, "comp_Distance");
        // When editing, the key box is disabled, so only the value can change.
        assertEquals(false, sheet.findViewById(R.id.key).isEnabled());
        fill(sheet, R.id.value, "15");
        submit(sheet);
        // The new value is written as the string "15".
        assertEquals("15", read("Company/Profile/comp_Distance"));
        profile = follow(profile, Admin_CProfile.class);

        edit(profile, "comp_email").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Company/Profile/comp_email"));
    }

    @Test
    public void ordersOfEveryUserAreUpdatedAndDeleted() {
        home("admin@example,com", "admin1234");
        Admin_OrderList orders = launch(Admin_OrderList.class);
        // Orders are read from under each owner's key, as the Orders/ravi@example,com/... paths
        // below show, and both starting rows belong to that user.
        assertEquals(2, rows(orders, R.id.recycler));
        assertEquals("Tap Repair", rowText(orders, 0, R.id.product));
        assertEquals("Ravi Kumar", rowText(orders, 0, R.id.name));
        assertEquals("Paid : ₹300", rowText(orders, 0, R.id.paid));
        assertEquals("Booking Accepted", rowText(orders, 0, R.id.status));

        row(orders, R.id.recycler, 0).findViewById(R.id.update).performClick();
        Dialog sheet = sheet();
        // The status spinner opens on position 1, matching the row's "Booking Accepted".
        assertEquals(1, ((Spinner) sheet.findViewById(R.id.status)).getSelectedItemPosition());
        // Clearing the paid amount makes the sheet refuse to save.
        fill(sheet, R.id.paid, "");
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.price, "900");
        fill(sheet, R.id.paid, "900");
        ((Spinner) sheet.findViewById(R.id.status)).setSelection(4);
        submit(sheet);
        // Paid and Price are written as strings.
        assertEquals("900", read("Orders/ravi@example,com/9738784910000/Paid"));
        assertEquals("900", read("Orders/ravi@example,com/9738784910000/Price"));
        assertEquals("Y", read("Orders/ravi@example,com/9738784910000/Status"));
        orders = follow(orders, Admin_OrderList.class);

        row(orders, R.id.recycler, 1).findViewById(R.id.delete).performClick();
        confirm();
        // 9738794850000 is the key of the second row's order.
        assertNull(read("Orders/ravi@example,com/9738794850000"));
        orders = follow(orders, Admin_OrderList.class);
        assertEquals(1, rows(orders, R.id.recycler));
    }
}
