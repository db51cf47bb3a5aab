package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.eltetor.services.Activities.AuthLogin;
import com.eltetor.services.Activities.AuthRegister;
import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.Splash;
import com.eltetor.services.Activities.User_Home;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CustomerAccountTest extends AppTestBase {

    @Test
    public void returningUserIsSyncedOnceAnHourAndSentToLoginWhenTheSavedLoginFails() {
        // The first sign-in runs the sync, which copies categories, sub-categories, products with
        // their reviews, the company distance and the user name into the preferences.
        home("ravi@example,com", "ravi12345");
        assertTrue(shared(MainActivity.ALLCATEGORY).contains("\"Name\":\"Repairs\""));
        assertTrue(shared(MainActivity.ALLSUBCATEGORY).contains("\"Category\":\"Cleaning\""));
        String products = shared(MainActivity.ALLPRODUCTS);
        assertTrue(products.contains("\"Review\":\"Very neat and on time\""));
        // Parsing the cached JSON back through stringToProductsModel proves the nested review list
        // survives the round trip: the first product keeps its 2 reviews.
        assertEquals(2, MainActivity.stringToProductsModel(products).get(0).getAll_Reviews().size());
        assertEquals("10", shared("comp_Distance"));
        assertEquals("Ravi Kumar", shared(MainActivity.USER_NAME));

        // Synced this hour: a catalogue change waits for the next hour
        FirebaseDatabase.getInstance().getReference("Services/Company/Category/Repairs").removeValue();
        // The second launch falls in the same hour as the first.
        home("ravi@example,com", "ravi12345");
        // Repairs is still cached even though it was removed from the database, so no new
        // catalogue read replaced the copy.
        assertTrue(shared(MainActivity.ALLCATEGORY).contains("Repairs"));

        // The wrong password hashed against the stored value gives a different saved hash, which
        // Splash treats as an expired session.
        signedIn("ravi@example,com", "old-password");
        Splash splash = launch(Splash.class);
        waitMillis(1000);
        follow(splash, AuthLogin.class);
        assertEquals("Session Expired", toast());

        // No user record exists under this key, yet Splash still lands on AuthLogin rather than
        // failing.
        signedIn("nobody@example,com", "whatever1");
        splash = launch(Splash.class);
        waitMillis(1000);
        follow(splash, AuthLogin.class);

        // A refused read of the user, or of the catalogue at the hourly sync, is told and leads to login
        signedIn("ravi@example,com", "ravi12345");
        // The replacement database refuses reads under this path, so Splash's lookup of the user
        // is cancelled.
        System.setProperty("firebase.database.denied", "Services/Users");
        splash = launch(Splash.class);
        waitMillis(1000);
        follow(splash, AuthLogin.class);
        assertEquals("Permission denied", toast());
        System.setProperty("firebase.database.denied", "Services/Company");
        // Clearing LASTSYNC makes the hourly sync due again. Without it, the catalogue read under
        // Services/Company would be skipped and the refusal would never surface.
        RuntimeEnvironment.getApplication().getSharedPreferences("label", 0).edit().putString("LASTSYNC", "").commit();
        splash = launch(Splash.class);
        waitMillis(1000);
        follow(splash, AuthLogin.class);
        assertEquals("Permission denied", toast());
    }

    /**
     * Sets the text directly; no key events or IME are involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginChecksFieldsAccountAndPassword() {
        AuthLogin login = launch(AuthLogin.class);
        // Both fields are still empty here.
        click(login, R.id.login);
        assertEquals("Please enter required fields", toast());

        type(login, R.id.col1, "nobody@example.com");
        type(login, R.id.col2, "whatever1");
        click(login, R.id.login);
        assertEquals("No Account Found", toast());

        type(login, R.id.col1, "ravi@example.com");
        click(login, R.id.login);
        assertEquals("Entered Password is Incorrect", toast());
        // After a wrong password, the button is enabled again with its label restored, so the user
        // can retry.
        assertTrue(login.findViewById(R.id.login).isEnabled());
        assertEquals("Login", text(login, R.id.login));

        type(login, R.id.col2, "ravi12345");
        click(login, R.id.login);
        assertEquals("Welcome Back, Ravi Kumar", toast());
        assertEquals("ravi@example,com", shared(MainActivity.USER_EMAIL));
        // The preference holds the same stored hash as the database, never the typed password.
        assertEquals(read("Users/ravi@example,com/user_password"), shared(MainActivity.USER_PASSWORD));
        follow(login, Splash.class);
    }

    /** The Google account picker's answer, as play-services reads it. */
    private static void pickGoogleAccount(Activity activity, String email) {
        // Takes the request that the sign-in click started for a result, so the answer is matched
        // to its request code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null email stands for the user dismissing the picker: the result is RESULT_CANCELED
        // with no data.
        Intent answer = email == null ? null : new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
        shadowOf(activity).receiveResult(request, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        idle();
    }

    @Test
    public void googleSignInLogsInKnownUsersAndSendsNewOnesToRegister() {
        AuthLogin login = launch(AuthLogin.class);
        click(login, R.id.gsign);
        pickGoogleAccount(login, null);
        assertEquals("Cancelled", toast());

        click(login, R.id.gsign);
        pickGoogleAccount(login, "ravi@example.com");
        assertEquals("Welcome Back, Ravi Kumar", toast());
        follow(login, Splash.class);

        login = launch(AuthLogin.class);
        click(login, R.id.gsign);
        pickGoogleAccount(login, "new.user@example.com");
        assertEquals("Please Complete Your Profile", toast());
        AuthRegister register = follow(login, AuthRegister.class);
        // An unknown Google account is sent to registration with its email already filled in.
        assertEquals("new.user@example.com", text(register, R.id.col3));

        // Clicking the email field starts the picker again. The chosen account replaces the email,
        // and the field stays disabled so it can't be typed over.
        click(register, R.id.col3);
        pickGoogleAccount(register, "other@example.com");
        assertEquals("other@example.com", text(register, R.id.col3));
        assertFalse(register.findViewById(R.id.col3).isEnabled());
    }

    @Test
    public void registerChecksEachRuleAndWritesANewUser() {
        AuthRegister register = launch(AuthRegister.class);
        // Each row holds five field values and then the expected toast. Each row passes one more
        // rule than the one before, so the rows also show the order of the checks: name, number,
        // email, password length, password match, existing account, then success.
        String[][] steps = {
                {"Ravi", "", "", "", "", "Enter Valid Name"},
                {"Asha Rao", "98765", "", "", "", "Enter Valid Number"},
                {"Asha Rao", "9876543210", "a@b", "", "", "Enter Valid Email"},
                {"Asha Rao", "9876543210", "asha@example.com", "short", "short", "Enter 8 Digit Password"},
                {"Asha Rao", "9876543210", "asha@example.com", "asha12345", "asha54321", "Passwords Didnot Matched"},
                {"Asha Rao", "9876543210", "ravi@example.com", "asha12345", "asha12345", "Account Already Exist"},
                {"Asha Rao", "9876543210", "asha@example.com", "asha12345", "asha12345", "Registration Complete"},
        };
        int[] fields = {R.id.col1, R.id.col2, R.id.col3, R.id.col4, R.id.col5};
        // Fields are not cleared between steps, so every step retypes all five, even the empty
        // ones.
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(register, fields[i], step[i]);
            }
            click(register, R.id.register);
            assertEquals(step[5], toast());
        }
        assertEquals("9876543210", read("Users/asha@example,com/user_number"));
        assertTrue(passwordIs("asha@example,com", "asha12345"));
        assertEquals("Users", read("Users/asha@example,com/user_type"));
        // Only the length is checked: 13 characters, the width of a millisecond time stamp for
        // present-day dates.
        assertEquals(13, read("Users/asha@example,com/user_registered").toString().length());
        // The refused duplicate registration left the existing user's hash untouched.
        assertTrue(passwordIs("ravi@example,com", "ravi12345"));
        // A completed registration sends the user on to AuthLogin.
        follow(register, AuthLogin.class);
    }
}
