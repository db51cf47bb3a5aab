package com.eltetor.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.Splash;
import com.eltetor.services.Activities.User_Home;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Runs each test on a fresh copy of the seeded Firebase replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void freshFirebase() {
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "database.json").getPath());
        System.setProperty("firebase.storage.dir", new File(folder.getRoot(), "storage").getPath());
        System.clearProperty("firebase.database.denied");
    }

    /** Starts an activity as the launcher or another screen would, and lets its first work run. */
    protected static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the activity started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitMillis(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Reads a value of the database as the app would, e.g. read("Users/ravi@example,com/user_name"). */
    protected static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference("Services").child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** The view of row i of a list, laid out as the screen shows it. */
    protected static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String shared(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("label", 0).getString(key, "");
    }

    /** Signs in through Splash with a saved login, as a returning user, and gives the home screen. */
    protected static User_Home home(String key, String password) {
        signedIn(key, password);
        Splash splash = launch(Splash.class);
        waitMillis(1000);
        return follow(splash, User_Home.class);
    }

    /** The bottom sheet or dialog shown last. */
    protected static Dialog sheet() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void fill(Dialog sheet, int id, String text) {
        ((TextView) sheet.findViewById(id)).setText(text);
    }

    protected static void submit(Dialog sheet) {
        sheet.findViewById(R.id.submit).performClick();
        idle();
    }

    /** Answers the confirmation dialog shown last with its positive button. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void search(Activity activity, String query) {
        ((TextView) activity.findViewById(R.id.search)).setText(query);
        idle();
    }

    /** Searches the list and opens the edit sheet of the first row found. */
    protected static Dialog edit(Activity list, String query) {
        search(list, query);
        row(list, R.id.recycler, 0).findViewById(R.id.edit).performClick();
        return sheet();
    }

    protected static String rowText(Activity activity, int i, int id) {
        return ((TextView) row(activity, R.id.recycler, i).findViewById(id)).getText().toString();
    }

    /** Saves a signed-in user the way a finished login leaves the preferences: with the stored hash. */
    protected static void signedIn(String key, String password) {
        String stored = (String) read("Users/" + key + "/" + MainActivity.USER_PASSWORD);
        RuntimeEnvironment.getApplication().getSharedPreferences("label", 0).edit()
                .putString("APP_INTRO", "Y").putString(MainActivity.USER_EMAIL, key)
                .putString(MainActivity.USER_PASSWORD, MainActivity.hashPassword(password, stored)).commit();
    }

    /** Whether the stored password of a user is a hash that the given password matches. */
    protected static boolean passwordIs(String key, String password) {
        String stored = (String) read("Users/" + key + "/" + MainActivity.USER_PASSWORD);
        return !stored.contains(password) && stored.equals(MainActivity.hashPassword(password, stored));
    }
}
