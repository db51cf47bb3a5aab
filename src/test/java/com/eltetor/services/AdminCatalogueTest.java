/*
 * Drives the admin screens for categories, sub-categories, services and reviews against the
 * starting data, and also covers row image caching and upload. Each test launches a list as the
 * admin, checks its rows and search, then pushes the add or edit sheet through its refusal toasts
 * before reading back what was written. Saving or deleting starts the list again, so each step
 * carries on with the instance follow returns. Paths given to read sit under the Services root, as
 * the removeValue calls show.
 */
package com.eltetor.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.eltetor.services.Activities.Admin_CategoryList;
import com.eltetor.services.Activities.Admin_ProductList;
import com.eltetor.services.Activities.Admin_ReviewList;
import com.eltetor.services.Activities.Admin_SubCategoryList;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class AdminCatalogueTest extends AppTestBase {

    @Test
    public void categoriesAreListedSearchedCreatedRenamedAndDeleted() {
        home("admin@example,com", "admin1234");
        Admin_CategoryList list = launch(Admin_CategoryList.class);
        assertEquals(2, rows(list, R.id.recycler));
        assertEquals("Cleaning", rowText(list, 0, R.id.cnt1));
        // The row's second box is painted from the category's Hex. ColorDrawable reports it as an
        // ARGB int, so #B3E5FC reads back as 0xFFB3E5FC with full alpha.
        assertEquals(0xFFB3E5FC, ((ColorDrawable) row(list, R.id.recycler, 0).findViewById(R.id.cnt2).getBackground()).getColor());
        // A lowercase query still finds "Repairs", so matching ignores case.
        search(list, "rep");
        assertEquals("Repairs", rowText(list, 0, R.id.cnt1));

        click(list, R.id.nav_add);
        Dialog sheet = sheet();
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.name, "Painting");
        // Three-digit shorthand is refused, and only a six-digit #RRGGBB code passes. The service
        // test's cases with a missing '#' and with seven digits show the same rule.
        fill(sheet, R.id.hex, "#FFF");
        submit(sheet);
        assertEquals("Invalid Color Code", toast());
        fill(sheet, R.id.hex, "#C8E6C9");
        assertEquals(0xFFC8E6C9, ((ColorDrawable) sheet.findViewById(R.id.hexpreview).getBackground()).getColor());
        fill(sheet, R.id.name, "Cleaning");
        submit(sheet);
        assertEquals("Category Already Exist", toast());
        fill(sheet, R.id.name, "Painting");
        submit(sheet);
        // A new category stores its Hex under its own name as the key.
        assertEquals("#C8E6C9", read("Company/Category/Painting/Hex"));
        // Saving started a fresh list, so later lookups must use the one follow returns.
        list = follow(list, Admin_CategoryList.class);

        sheet = edit(list, "Repairs");
        fill(sheet, R.id.hex, "#FFCC80");
        submit(sheet);
        assertEquals("#FFCC80", read("Company/Category/Repairs/Hex"));
        list = follow(list, Admin_CategoryList.class);
        sheet = edit(list, "Repairs");
        // Realtime Database keys cannot contain '.', so a name with one is refused. As the next
        // check shows, nothing is written.
        fill(sheet, R.id.name, "Home Repairs.");
        submit(sheet);
        assertEquals("Invalid Name", toast());
        assertEquals("#FFCC80", read("Company/Category/Repairs/Hex"));
        // Renaming moves the node: the old key is removed and the stored Hex reappears under the
        // new name.
        fill(sheet, R.id.name, "Home Repairs");
        submit(sheet);
        assertNull(read("Company/Category/Repairs"));
        assertEquals("#FFCC80", read("Company/Category/Home Repairs/Hex"));
        list = follow(list, Admin_CategoryList.class);

        edit(list, "Painting").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Company/Category/Painting"));
    }

    @Test
    public void subCategoriesAreManagedWithTheirCategory() {
        home("admin@example,com", "admin1234");
        Admin_SubCategoryList list = launch(Admin_SubCategoryList.class);
        assertEquals(3, rows(list, R.id.recycler));
        // A lowercase "repairs" still returns two rows, so case does not matter here either.
        search(list, "repairs");
        assertEquals(2, rows(list, R.id.recycler));

        click(list, R.id.nav_add);
        Dialog sheet = sheet();
        Spinner category = sheet.findViewById(R.id.category);
        // The category spinner has "Repairs" at position 1, which the later setSelection(1) relies
        // on.
        assertEquals("Repairs", category.getItemAtPosition(1));
        fill(sheet, R.id.name, "Plumbing");
        fill(sheet, R.id.hex, "#FFCCBC");
        // The spinner is left at its first entry, and the existing name alone is enough for the
        // sheet to be refused.
        submit(sheet);
        assertEquals("Sub-Category Already Exist", toast());
        fill(sheet, R.id.name, "A.C. Repair");
        submit(sheet);
        assertEquals("Invalid Name", toast());
        fill(sheet, R.id.name, "Carpentry");
        category.setSelection(1);
        submit(sheet);
        assertEquals("Repairs", read("Company/Sub_Category/Carpentry/Category"));
        assertEquals("#FFCCBC", read("Company/Sub_Category/Carpentry/Hex"));
        list = follow(list, Admin_SubCategoryList.class);

        sheet = edit(list, "Plumbing");
        fill(sheet, R.id.hex, "#FFE0B2");
        submit(sheet);
        assertEquals("#FFE0B2", read("Company/Sub_Category/Plumbing/Hex"));
        list = follow(list, Admin_SubCategoryList.class);

        sheet = edit(list, "Home Cleaning");
        // Editing preselects the row's own category, here position 0, which the rename below keeps
        // as Cleaning.
        assertEquals(0, ((Spinner) sheet.findViewById(R.id.category)).getSelectedItemPosition());
        fill(sheet, R.id.name, "House Cleaning");
        submit(sheet);
        // A rename deletes the old key and copies the category across to the new one.
        assertNull(read("Company/Sub_Category/Home Cleaning"));
        assertEquals("Cleaning", read("Company/Sub_Category/House Cleaning/Category"));
        list = follow(list, Admin_SubCategoryList.class);

        edit(list, "Carpentry").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Company/Sub_Category/Carpentry"));

        // With no category to choose, the sheet asks for one
        FirebaseDatabase.getInstance().getReference("Services/Company/Category").removeValue();
        list = launch(Admin_SubCategoryList.class);
        click(list, R.id.nav_add);
        sheet = sheet();
        fill(sheet, R.id.name, "Carpentry");
        fill(sheet, R.id.hex, "#FFCCBC");
        submit(sheet);
        // With nothing to select, the category counts as a missing field even though name and
        // colour are set.
        assertEquals("Fill All Fields", toast());
        assertNull(read("Company/Sub_Category/Carpentry"));
    }

    @Test
    public void servicesAreManagedWithSubCategoryDescriptionAndPrice() {
        home("admin@example,com", "admin1234");
        Admin_ProductList list = launch(Admin_ProductList.class);
        assertEquals(2, rows(list, R.id.recycler));
        assertEquals("Home Cleaning", rowText(list, 0, R.id.cnt2));
        // The query "plumb" finds "Tap Repair", so search also looks at the sub-category and not
        // only the name.
        search(list, "plumb");
        assertEquals("Tap Repair", rowText(list, 0, R.id.cnt1));

        click(list, R.id.nav_add);
        Dialog sheet = sheet();
        fill(sheet, R.id.name, "Pipe Fitting");
        fill(sheet, R.id.hex, "#FFF3E0");
        // Description and price are still empty, so the sheet is refused.
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.description, "New pipe fitted");
        fill(sheet, R.id.price, "450");
        // A code without '#' and one with seven characters are both refused as colours.
        fill(sheet, R.id.hex, "FFF3E0");
        submit(sheet);
        assertEquals("Invalid Color Code", toast());
        fill(sheet, R.id.hex, "#GGGGGGG");
        submit(sheet);
        assertEquals("Invalid Color Code", toast());
        fill(sheet, R.id.hex, "#FFF3E0");
        fill(sheet, R.id.name, "Tap Repair");
        submit(sheet);
        assertEquals("Product Already Exist", toast());
        fill(sheet, R.id.name, "Pipe Fitting");
        ((Spinner) sheet.findViewById(R.id.subcategory)).setSelection(2);
        submit(sheet);
        assertEquals("Plumbing", read("Company/Products/Pipe Fitting/Sub_Category"));
        // The typed price is written as the string "450", not as a number.
        assertEquals("450", read("Company/Products/Pipe Fitting/Price"));
        assertEquals("New pipe fitted", read("Company/Products/Pipe Fitting/Description"));
        list = follow(list, Admin_ProductList.class);

        sheet = edit(list, "Tap");
        // Editing preselects the service's own sub-category in the spinner.
        assertEquals("Plumbing", ((Spinner) sheet.findViewById(R.id.subcategory)).getSelectedItem());
        fill(sheet, R.id.price, "350");
        fill(sheet, R.id.name, "Tap Repair v1.2");
        submit(sheet);
        assertEquals("Invalid Name", toast());
        // The refused rename leaves the starting price untouched, and it still reads back as the
        // Long 300.
        assertEquals(300L, read("Company/Products/Tap Repair/Price"));
        fill(sheet, R.id.name, "Tap Repair");
        submit(sheet);
        // After a successful save the same field holds the string "350", so its type changes from
        // Long to String.
        assertEquals("350", read("Company/Products/Tap Repair/Price"));
        list = follow(list, Admin_ProductList.class);

        edit(list, "Pipe").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Company/Products/Pipe Fitting"));

        // With no sub category to choose, the sheet asks for one
        FirebaseDatabase.getInstance().getReference("Services/Company/Sub_Category").removeValue();
        // The relaunch rebuilds the sub-category spinner from the emptied data, so it has nothing
        // to select.
        list = launch(Admin_ProductList.class);
        click(list, R.id.nav_add);
        sheet = sheet();
        fill(sheet, R.id.name, "Pipe Fitting");
        fill(sheet, R.id.description, "New pipe fitted");
        fill(sheet, R.id.price, "450");
        fill(sheet, R.id.hex, "#FFF3E0");
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        assertNull(read("Company/Products/Pipe Fitting"));
    }

    @Test
    public void reviewsAreListedSearchedCreatedEditedAndDeleted() {
        home("admin@example,com", "admin1234");
        Admin_ReviewList list = launch(Admin_ReviewList.class);
        assertEquals(2, rows(list, R.id.recycler));
        // The first box joins date, time and star count on separate lines, and the second joins
        // the reviewer's name and text.
        assertEquals("01/12/2026\n12:00 PM\n4 Stars", rowText(list, 0, R.id.cnt1));
        assertEquals("Ravi Kumar\nGood work, missed one window", rowText(list, 0, R.id.cnt2));
        // Neither starting review matches "Tap", so the list is empty, while "ravi" below matches
        // both.
        search(list, "Tap");
        assertEquals(0, rows(list, R.id.recycler));
        search(list, "ravi");
        assertEquals(2, rows(list, R.id.recycler));

        click(list, R.id.nav_add);
        Dialog sheet = sheet();
        // The sheet shows a new key before anything is saved, and the test keeps it to find the
        // review it creates.
        String key = ((android.widget.TextView) sheet.findViewById(R.id.key)).getText().toString();
        fill(sheet, R.id.user, "Meena Iyer");
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.image, "https://example.com/meena.png");
        fill(sheet, R.id.review, "Fixed quickly");
        fill(sheet, R.id.stars, "5");
        ((Spinner) sheet.findViewById(R.id.products)).setSelection(1);
        submit(sheet);
        assertEquals("Tap Repair", read("Company/Reviews/" + key + "/Product"));
        assertEquals("5", read("Company/Reviews/" + key + "/Stars"));
        list = follow(list, Admin_ReviewList.class);
        assertEquals(3, rows(list, R.id.recycler));

        sheet = edit(list, "ravi");
        // The product spinner is preselected with the review's own service.
        assertEquals("Deep Cleaning", ((Spinner) sheet.findViewById(R.id.products)).getSelectedItem());
        fill(sheet, R.id.stars, "3");
        submit(sheet);
        // This starting review's image box opens empty, so changing only the stars is refused
        // until a link is typed.
        assertEquals("Fill All Fields", toast());
        fill(sheet, R.id.image, "https://example.com/ravi.png");
        submit(sheet);
        assertEquals("3", read("Company/Reviews/9738798880000/Stars"));
        list = follow(list, Admin_ReviewList.class);

        edit(list, "Meena").findViewById(R.id.delete).performClick();
        confirm();
        assertNull(read("Company/Reviews/" + key));

        // A review whose service is gone has no product selected until one is chosen
        FirebaseDatabase.getInstance().getReference("Services/Company/Products/Deep Cleaning").removeValue();
        list = launch(Admin_ReviewList.class);
        sheet = edit(list, "ravi");
        // The review still names Deep Cleaning, which the spinner no longer offers, so the save is
        // refused.
        submit(sheet);
        assertEquals("Fill All Fields", toast());
        ((Spinner) sheet.findViewById(R.id.products)).setSelection(0);
        submit(sheet);
        assertEquals("Tap Repair", read("Company/Reviews/9738798880000/Product"));
    }

    @Test
    public void rowImagesArePickedUploadedAndDownloaded() throws Exception {
        home("admin@example,com", "admin1234");
        Admin_CategoryList list = launch(Admin_CategoryList.class);
        // The cached copy lives under the path saved as App_Location, named after the category
        // with .png. The stored one sits under Images/ in the directory given by
        // firebase.storage.dir.
        File cached = new File(shared("App_Location") + "Cleaning.png");
        File stored = new File(System.getProperty("firebase.storage.dir"), "Images/Cleaning.png");
        // Launching the list alone has brought the cached copy in line with the stored image, byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(stored.toPath()), Files.readAllBytes(cached.toPath()));
        assertNotNull(((ImageView) row(list, R.id.recycler, 0).findViewById(R.id.img)).getDrawable());

        // A cached copy whose size differs from the stored one is downloaded again
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        list = launch(Admin_CategoryList.class);
        assertArrayEquals(Files.readAllBytes(stored.toPath()), Files.readAllBytes(cached.toPath()));

        View image = row(list, R.id.recycler, 1).findViewById(R.id.img);
        image.performClick();
        Intent chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = folder.newFile("photo.png");
        Files.write(picked.toPath(), Files.readAllBytes(stored.toPath()));
        // The picked file is handed back as a file: Uri, the case StoragePath answers from the
        // Uri's own path.
        shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertEquals("Image Uploaded", toast());
        // An upload also writes the new image to the local cache under the category's name.
        assertTrue(new File(shared("App_Location") + "Repairs.png").exists());
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                Files.readAllBytes(new File(System.getProperty("firebase.storage.dir"), "Images/Repairs.png").toPath()));

        // The media store names the file behind a content: Uri
        MediaStoreAnswer.path = folder.newFile("camera.png").getPath();
        Files.write(new File(MediaStoreAnswer.path).toPath(), new byte[]{7, 7, 7});
        Robolectric.setupContentProvider(MediaStoreAnswer.class, "media");
        image.performClick();
        chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(new File(shared("App_Location") + "Repairs.png").toPath()));

        // A file that cannot be read leaves the stored image as it was
        File storedRepairs = new File(System.getProperty("firebase.storage.dir"), "Images/Repairs.png");
        byte[] before = Files.readAllBytes(storedRepairs.toPath());
        image.performClick();
        chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        // gone.png is never created, so its path exists as text but the file cannot be read.
        shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "gone.png"))));
        idle();
        assertEquals("Error in Processing File [2]", toast());
        assertArrayEquals(before, Files.readAllBytes(storedRepairs.toPath()));
    }

    /** The device's media store: one image, with its file path in the DATA column. */
    public static class MediaStoreAnswer extends ContentProvider {
        /**
         * Set by the test before a pick. Every query returns it as the single row, whatever Uri,
         * projection or selection is asked for.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has only the DATA column, so getColumnIndexOrThrow with any other column
            // name would throw.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert stores nothing and returns null, and delete and update below change nothing
            // and report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
