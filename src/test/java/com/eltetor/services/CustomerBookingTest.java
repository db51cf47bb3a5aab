/*
 * Walks a signed-in customer from the home list through a sub-category to a service's detail
 * screen. There the service is booked with a date, a time and a plan, paid by UPI through a chosen
 * app, and managed in the booking list. Rows are laid out through AppTestBase.row before their
 * buttons are clicked. Results are checked by database reads under Orders, CompletedOrders and
 * Company/Reviews. Order keys are rebuilt with MainActivity.genDateEncDec from the booked date and
 * time rather than written out.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltetor.services.Activities.MainActivity;
import com.eltetor.services.Activities.User_Home;
import com.eltetor.services.Activities.User_MakePayments;
import com.eltetor.services.Activities.User_OrderList;
import com.eltetor.services.Activities.User_ProductBooked;
import com.eltetor.services.Activities.User_ProductDetail;
import com.eltetor.services.Activities.User_ProductList;
import com.eltetor.services.Activities.User_SubCategoryList;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CustomerBookingTest extends AppTestBase {

    /** Home, the first category, its first sub-category and its first service's Book button. */
    private static User_ProductDetail openDeepCleaning() {
        User_Home home = home("ravi@example,com", "ravi12345");
        // Without the servicable flag, a category click starts no screen, as CustomerHomeTest
        // shows.
        MainActivity.putShared(MainActivity.USER_SERVICABLE, "true");
        row(home, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        User_SubCategoryList subs = follow(home, User_SubCategoryList.class);
        row(subs, R.id.recycler, 0).findViewById(R.id.layout).performClick();
        User_ProductList services = follow(subs, User_ProductList.class);
        row(services, R.id.recycler, 0).findViewById(R.id.buy).performClick();
        return follow(services, User_ProductDetail.class);
    }

    /**
     * The minute is always 30, so hour 9 shows as 09:30:00.
     */
    private static void pickTime(User_ProductDetail detail, int hour) {
        click(detail, R.id.time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void serviceDetailBooksWithinServiceHoursToPayLaterOrNow() {
        User_ProductDetail detail = openDeepCleaning();
        assertEquals("Deep Cleaning", text(detail, R.id.txt));
        assertEquals("₹1500", text(detail, R.id.price));
        assertEquals("Full home deep cleaning by two trained cleaners", text(detail, R.id.desc));
        // Two reviews average to 4.50, and both are listed in the detail's review list.
        assertEquals("4.50", text(detail, R.id.ratings));
        assertEquals(2, rows(detail, R.id.recycler));
        assertEquals("Very neat and on time", rowText(detail, 1, R.id.review));

        // Booking checks the date first, then the time, then the service hours, and each failing
        // check stops the booking with its own toast.
        click(detail, R.id.book);
        assertEquals("Select Date", toast());
        click(detail, R.id.date);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 0 is January, shown as 15/01/2030.
        datePicker.updateDate(2030, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15/01/2030", text(detail, R.id.date));
        click(detail, R.id.book);
        assertEquals("Select Time", toast());
        pickTime(detail, 9);
        assertEquals("09:30:00", text(detail, R.id.time));
        click(detail, R.id.book);
        assertEquals("Service Time 10AM to 6PM", toast());
        // 18:30 is past 6PM, so both ends are tested: 09:30 and 18:30 are refused and 11:30 is
        // taken.
        pickTime(detail, 18);
        click(detail, R.id.book);
        assertEquals("Service Time 10AM to 6PM", toast());

        pickTime(detail, 11);
        // plan2 books as cash on delivery: the order is written at once with Paid 0 and Mode COD,
        // without any payment screen.
        click(detail, R.id.plan2);
        click(detail, R.id.book);
        String order = "Orders/ravi@example,com/" + MainActivity.genDateEncDec("2030-01-15", "11:30:00");
        assertEquals("0", read(order + "/Paid"));
        assertEquals("1500", read(order + "/Price"));
        assertEquals("R", read(order + "/Status"));
        assertEquals("COD", read(order + "/Mode"));
        User_ProductBooked booked = follow(detail, User_ProductBooked.class);
        // Going back from the booked screen starts User_Home rather than returning to the detail.
        booked.onBackPressed();
        follow(booked, User_Home.class);

        // The same detail screen, now with plan1, leads to payment of the full 1500 instead of
        // writing an order.
        click(detail, R.id.plan1);
        click(detail, R.id.book);
        User_MakePayments pay = follow(detail, User_MakePayments.class);
        assertEquals("₹1500", text(pay, R.id.topay));
    }

    /** Puts an app on the device that answers upi://pay intents, and the system's chooser. */
    private static void installUpiApp(String packageName) {
        // Registers a fake app whose activity matches VIEW upi intents. It also registers the
        // system chooser, so a chooser intent resolves too. Without the app, paying fails with
        // Open App Failed.
        ComponentName app = new ComponentName(packageName, packageName + ".Pay");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addDataScheme("upi");
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, upi);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, choose);
    }

    @Test
    public void upiPaymentPaysThroughTheChosenAppAndWritesTheOrder() {
        User_ProductDetail detail = openDeepCleaning();
        ((EditText) detail.findViewById(R.id.date)).setText("20/02/2030");
        ((EditText) detail.findViewById(R.id.time)).setText("12:00:00");
        // Date and time are typed straight into the fields, skipping the pickers; 12:00 falls
        // within service hours.
        click(detail, R.id.book);
        User_MakePayments pay = follow(detail, User_MakePayments.class);
        Spinner apps = pay.findViewById(R.id.upiapp);
        // The spinner offers two entries, with PhonePe at index 1.
        assertEquals(2, apps.getCount());
        assertEquals("PhonePe", apps.getItemAtPosition(1));

        click(pay, R.id.pay);
        assertEquals("Open App Failed", toast());

        installUpiApp("com.phonepe.app");
        apps.setSelection(1);
        click(pay, R.id.pay);
        // The chooser wraps the real upi intent in EXTRA_INTENT. It is unpacked to check the
        // target package, the scheme, the amount am=1500 and the payee pa.
        Intent chooser = shadowOf(pay).getNextStartedActivityForResult().intent;
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.phonepe.app", upi.getPackage());
        assertEquals("upi", upi.getData().getScheme());
        assertEquals("1500", upi.getData().getQueryParameter("am"));
        assertEquals("homeservices@upi", upi.getData().getQueryParameter("pa"));

        String order = "Orders/ravi@example,com/" + MainActivity.genDateEncDec("2030-02-20", "12:00:00");
        // The app's answer is a query-like response string. Status=FAILURE is reported as a
        // failure, and no order is written.
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&Status=FAILURE&txnRef=R1"));
        assertEquals("Transaction Failed On Callback, Contact Admin if amount debited", toast());
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("Payment Terminated", toast());
        // Neither the failed nor the cancelled payment left an order under this key.
        assertNull(read(order));

        // Status=SUCCESS writes the order with the full 1500 as Paid and UPI as the mode.
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T2&Status=SUCCESS&txnRef=R2"));
        // Lets the database writes and their callbacks finish before the reads below.
        idle();
        assertEquals("1500", read(order + "/Paid"));
        assertEquals("UPI", read(order + "/Mode"));
        assertEquals("R", read(order + "/Status"));
        assertEquals("Ravi Kumar", read(order + "/User"));
        follow(pay, User_Home.class);
    }

    @Test
    public void myBookingsPayTheBalanceReviewCompletedOnesAndCancel() {
        // Seeds booking 9738700000000. The fields array alternates names and values, hence the
        // step of 2.
        FirebaseDatabase.getInstance().getReference("Services/Orders/ravi@example,com/9738700000000/Price").setValue("300");
        String[] fields = {"Paid", "300", "Product", "Tap Repair", "Phone", "9000000002", "User", "Ravi Kumar", "Status", "R", "Mode", "UPI"};
        for (int i = 0; i < fields.length; i += 2) {
            FirebaseDatabase.getInstance().getReference("Services/Orders/ravi@example,com/9738700000000/" + fields[i]).setValue(fields[i + 1]);
        }
        home("ravi@example,com", "ravi12345");
        User_OrderList bookings = launch(User_OrderList.class);
        assertEquals(3, rows(bookings, R.id.recycler));
        View partPaid = row(bookings, R.id.recycler, 1);
        assertEquals("Tap Repair", ((TextView) partPaid.findViewById(R.id.product)).getText().toString());
        assertEquals("Booking Accepted", ((TextView) partPaid.findViewById(R.id.status)).getText().toString());
        assertEquals("Pay : ₹500", ((TextView) partPaid.findViewById(R.id.update)).getText().toString());
        // A part-paid booking offers no delete button.
        assertEquals(View.GONE, partPaid.findViewById(R.id.delete).getVisibility());
        partPaid.findViewById(R.id.update).performClick();
        User_MakePayments pay = follow(bookings, User_MakePayments.class);
        assertEquals("₹500", text(pay, R.id.topay));
        // The payment screen receives the order as JSON through the ORDER_TOPAY preference, which
        // already shows Paid at 800.
        assertTrue(shared(MainActivity.ORDER_TOPAY).contains("\"Paid\":\"800\""));

        View booked = row(bookings, R.id.recycler, 0);
        assertEquals("Booking Placed", ((TextView) booked.findViewById(R.id.status)).getText().toString());
        booked.findViewById(R.id.delete).performClick();
        // Cancelling waits for the confirmation dialog. It sets Status to U rather than deleting
        // the order.
        confirm();
        assertEquals("U", read("Orders/ravi@example,com/9738700000000/Status"));
        // The list screen restarts itself after a cancel.
        follow(bookings, User_OrderList.class);

        View completed = row(bookings, R.id.recycler, 2);
        assertEquals("Service Completed", ((TextView) completed.findViewById(R.id.status)).getText().toString());
        assertEquals("05/12/2026 at 3:00 PM", ((TextView) completed.findViewById(R.id.date)).getText().toString());
        assertEquals("Submit Review", ((TextView) completed.findViewById(R.id.update)).getText().toString());
        completed.findViewById(R.id.update).performClick();
        Dialog sheet = sheet();
        // Submitting with no star chosen is refused first; after that, the two-letter review ok is
        // refused.
        submit(sheet);
        assertEquals("Please Select Stars", toast());
        sheet.findViewById(R.id.star3).performClick();
        ((EditText) sheet.findViewById(R.id.review)).setText("ok");
        submit(sheet);
        assertEquals("Please Enter Valid Review", toast());
        ((EditText) sheet.findViewById(R.id.review)).setText("Spotless, thank you");
        submit(sheet);
        // Stars comes back as a Long, since the database returns whole numbers as Long. The review
        // is keyed by the order key 9738794850000.
        assertEquals(3L, read("Company/Reviews/9738794850000/Stars"));
        assertEquals("Spotless, thank you", read("Company/Reviews/9738794850000/Review"));
        assertEquals("Deep Cleaning", read("Company/Reviews/9738794850000/Product"));
        assertEquals("1500", read("CompletedOrders/ravi@example,com/9738794850000/Price"));
        // Reviewing moves the booking from Orders to CompletedOrders.
        assertNull(read("Orders/ravi@example,com/9738794850000"));
        follow(bookings, User_OrderList.class);

        // The admin account has no bookings, so the list shows its placeholder text instead of
        // rows.
        home("admin@example,com", "admin1234");
        User_OrderList none = launch(User_OrderList.class);
        assertEquals("NO UPCOMING ORDERS", text(none, R.id.col1));
    }
}
