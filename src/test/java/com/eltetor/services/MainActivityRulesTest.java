/*
 * Checks MainActivity's static helpers directly, with no screen launched. Date and time tokens
 * must decode back to the booked moment. Each status code must give its label and hex colour.
 * empty_check must give the same answer whether it gets an array or separate values.
 */
package com.eltetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltetor.services.Activities.MainActivity;

import org.junit.Test;

/** The date, time, status and form rules that the bookings, reviews and notifications rest on. */
public class MainActivityRulesTest extends AppTestBase {

    @Test
    public void tokensDecodeToTheBookedDateAndTime() {
        // outdate plus a time, encoded and then decoded, gives the timestamp in the form
        // yyyyMMddHHmmss: 05/03/2027 at 09:05:00 gives 20270305090500. firebase_date and
        // firebase_time read the parts back out of that timestamp.
        String token = MainActivity.genDateEncDec(MainActivity.outdate("05/03/2027"), "09:05:00");
        String timestamp = MainActivity.genDateEncDec(token);
        assertEquals("20270305090500", timestamp);
        assertEquals("05/03/2027", MainActivity.firebase_date(timestamp));
        assertEquals("9:05 AM", MainActivity.intime(MainActivity.firebase_time(timestamp)));
        // intime turns 24-hour time into 12-hour time: hour 00 shows as 12 AM, 12 as 12 PM and 23
        // as 11 PM. A single-digit hour loses its leading zero, as in 9:05 AM above.
        assertEquals("12:30 AM", MainActivity.intime("00:30"));
        assertEquals("12:00 PM", MainActivity.intime("12:00"));
        assertEquals("11:59 PM", MainActivity.intime("23:59"));
        // An incomplete date such as 5/3 gives an empty string rather than an exception.
        assertEquals("", MainActivity.outdate("5/3"));
    }

    @Test
    public void statusesHaveTheirTextAndColour() {
        // Codes pair by index with texts and colours: placed and accepted share one colour,
        // rejected and cancelled another, and completed and rated a third.
        String[] codes = {"R", "A", "N", "U", "Y", "Z"};
        String[] texts = {"Booking Placed", "Booking Accepted", "Booking Rejected", "Booking Cancelled", "Service Completed", "Ratings Submitted"};
        String[] colours = {"0000FF", "0000FF", "ff0000", "ff0000", "008000", "008000"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(texts[i], MainActivity.order_status(codes[i]));
            assertEquals(colours[i], MainActivity.order_color(codes[i]));
        }
    }

    @Test
    public void emptyCheckTakesAnArrayOrSeparateValues() {
        // Both forms give true only when none of the values is empty.
        assertTrue(MainActivity.empty_check(new String[]{"a", "b"}));
        assertFalse(MainActivity.empty_check(new String[]{"a", ""}));
        assertTrue(MainActivity.empty_check("a", "b", "c"));
        assertFalse(MainActivity.empty_check("", "b"));
    }
}
