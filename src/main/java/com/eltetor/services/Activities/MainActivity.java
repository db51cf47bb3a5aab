/*
 * Base activity that sets up shared Firebase, Volley and SharedPreferences handles and a grab bag
 * of static and instance helpers used by the app's screens. onCreate stores the database, storage,
 * request queue and preferences in static fields, so every static helper here that touches
 * preferences or Firebase needs some MainActivity instance's onCreate to have run first; a later
 * instance overwrites them. Images are cached under the "App_Location" preference path:
 * FB_loadImage shows the local copy and checks its size against storage, while FB_downloadImage
 * fetches missing or changed files and calls FB_loadImage again. Other helpers convert date and
 * time strings between formats, map order status codes, and start activities with fade or slide
 * transitions.
 */
package com.eltetor.services.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltetor.services.Models.CategoryModel;
import com.eltetor.services.Models.OrdersModel;
import com.eltetor.services.Models.ProductsModel;
import com.eltetor.services.Models.ReviewsModel;
import com.eltetor.services.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * One Gson instance shared by all the string-to-model converters below.
     */
    public static Gson gson = new Gson();
    /**
     * Key strings; USER_NAME, USER_NUMBER, USER_PASSWORD and USER_TYPE serve both as preference
     * keys and as child names read from a user snapshot in Manage_Snapshot.
     */
    public static String PRODUCTTOVIEW = "product_to_view";
    public static String CATEGORYTOVIEW = "category_to_view";
    public static String SUBCATEGORYTOVIEW = "subcategory_to_view";
    public static String ALLCATEGORY = "ALLCATEGORY";
    public static String ALLSUBCATEGORY = "ALLSUBCATEGORY";
    public static String ALLPRODUCTS = "ALLPRODUCTS";
    public static String ALLREVIEWS = "ALLREVIEWS";
    public static String COMPANY = "Company";
    public static String ORDERS = "Orders";
    public static String ORDER_TOPAY = "orderToPay";
    public static String NOTIFICATIONS = "Notifications";
    public static String DIR_APP_NAME;
    public static String USER_ADDRESS = "user_address";
    public static String USER_DISTANCE = "user_distance";
    public static String USER_LATTITUDE = "user_lattitude";
    public static String USER_LONGITUDE = "user_longitude";
    public static String USER_LOCALITY = "user_locality";
    public static String USER_SERVICABLE = "user_servicable";
    public static String USER_EMAIL = "user_email";
    public static String USER_EMAILDOT = "user_dot_email";
    public static String USER_NAME = "user_name";
    public static String USER_NUMBER = "user_number";
    public static String USER_REGISTERED = "user_registered";
    public static String USER_DP = "user_dp";
    public static String USER_PASSWORD = "user_password";
    public static String USER_TYPE = "user_type";
    public static String GOOGLE_TEMP_NAME = "google_temp_name";
    public static String GOOGLE_TEMP_EMAIL = "google_temp_email";

    /**
     * Topic target that sendResultstoAll puts in the "to" field of each push request.
     */
    public static String FCM_USERALERTS = "/topics/USERALERTS";
    /**
     * Store listing prefix; the package name is appended to it for the rate and share menu
     * actions.
     */
    public static String PLAY_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Static handles assigned in onCreate and used by static helpers; before any onCreate they are
     * null and calls through them throw NullPointerException.
     */
    static SharedPreferences.Editor mEditor;
    static SharedPreferences mPrefs;
    public static Context contextOfApplication;
    public static DatabaseReference FirebaseDB;
    public static DatabaseReference FirebaseUsers;
    public static RequestQueue mRequestQueue;

    /**
     * Last toast shown by the instance sendToast, kept so it can be cancelled before a new one
     * replaces it.
     */
    Toast toastMessage;
    ViewStub viewStub;

    StorageReference FB_Storage;
    UploadTask uploadTask;

    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

    DrawerLayout drawerLayout;
    TextView textView;
    CardView cardView;
    EditText editText;
    ImageView imgview;
    Spinner spinner;
    RadioButton radioButton;
    CheckBox checkBox;

    BottomSheetDialog bottomSheetDialog;
    Random random = new Random();

    List<ReviewsModel> All_Reviews = new ArrayList<>();
    List<ProductsModel> All_Products = new ArrayList<>();
    List<String> all_product_ids = new ArrayList<>();
    List<CategoryModel> All_Category = new ArrayList<>();
    List<CategoryModel> All_Sub_Category = new ArrayList<>();

    Button button;
    /**
     * Fixed English-locale formats; ddMMyyyy parses Pointed_Date in date_dialog_next.
     */
    SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    SimpleDateFormat ddMMyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Last date picked through date_dialog_next, already formatted with that call's pattern.
     */
    String Pointed_Date;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view is set before any window or view work, since the helpers below look up ids
        // in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prototype_drawer);

        // Light bar colours paired with the LIGHT_* flags so the system draws dark icons on them.
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.GainsboroLight));
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.GainsboroLight));
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        // Database root is the "Services" node with users under "Users"; images live under
        // "Images" in storage, matching the paths FB_metadata, FB_downloadImage and FB_uploadImage
        // build.
        FirebaseDB = FirebaseDatabase.getInstance().getReference("Services");
        FirebaseUsers = FirebaseDB.child("Users");
        FB_Storage = FirebaseStorage.getInstance().getReference().child("Images");

        bottomSheetDialog = new BottomSheetDialog(this);

        // Application context, request queue and the "label" preferences file are static, so each
        // new MainActivity instance replaces them.
        contextOfApplication = this.getApplicationContext();
        mRequestQueue = Volley.newRequestQueue(this);
        mPrefs = this.getSharedPreferences("label", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * Fills the side menu header from stored preferences; getShared returns "" for missing keys,
     * so text views get empty strings rather than null.
     */
    void setup_sidemenu() {
        tv(R.id.name).setText(getShared(MainActivity.USER_NAME));
        tv(R.id.number).setText(getShared(MainActivity.USER_NUMBER));
        Glide.with(this)
                .load(getShared(MainActivity.USER_DP))
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .centerCrop()
                .into(imv(R.id.udp));
        // The admin entry stays hidden unless the stored user type is exactly "Admin".
        if (getShared(MainActivity.USER_TYPE).equals("Admin")) {
            findViewById(R.id.nav_adminhome).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for the drawer and toolbar views; each branch matches the clicked view by
     * identity against findViewById on this layout.
     */
    public void action(View v) {
        if (v == findViewById(R.id.nav_home)) {
            finishAffinity();
            startActivityFade(User_Home.class);
        } else if (v == findViewById(R.id.home)) {
            finishAffinity();
            startActivityFade(User_Home.class);
        } else if (v == findViewById(R.id.go_back)) {
            Finish();
        } else if (v == findViewById(R.id.nav_adminhome)) {
            startActivityFadeNF(Admin_Home.class);
        } else if (v == findViewById(R.id.nav_bookings)) {
            startActivityFadeNF(User_OrderList.class);
        } else if (v == findViewById(R.id.nav_share)) {
            shareText(getShared("comp_sharetext") + "\n" + PLAY_LINK + getPackageName());
        } else if (v == findViewById(R.id.nav_rate)) {
            gotoUrl(getApplicationContext(), PLAY_LINK + getPackageName());
        } else if (v == findViewById(R.id.nav_contact)) {
            whatsAppShare(getApplicationContext(), "Hello");
        } else if (v == findViewById(R.id.nav_logout)) {
            // Logout clears every preference, including "App_Location" and company settings,
            // before restarting at Splash with all activities in the task finished.
            removeAll();
            finishAffinity();
            startActivityFade(Splash.class);
        } else if (v == findViewById(R.id.top_bell)) {
            startActivityFadeNF(User_NotificationsList.class);
        }
    }

    /**
     * Copies a user record into preferences; getValue().toString() throws if any of the four child
     * values is missing.
     */
    void Manage_Snapshot(DataSnapshot snapshot) {
        putShared(MainActivity.USER_NAME, snapshot.child(MainActivity.USER_NAME).getValue().toString());
        putShared(MainActivity.USER_NUMBER, snapshot.child(MainActivity.USER_NUMBER).getValue().toString());
        putShared(MainActivity.USER_PASSWORD, snapshot.child(MainActivity.USER_PASSWORD).getValue().toString());
        putShared(MainActivity.USER_TYPE, snapshot.child(MainActivity.USER_TYPE).getValue().toString());
        // The snapshot key is the email with ',' standing for '.', since database keys cannot hold
        // '.'; USER_EMAILDOT restores the dots, e.g. "a,b" becomes "a.b".
        putShared(MainActivity.USER_EMAIL, snapshot.getKey());
        putShared(MainActivity.USER_EMAILDOT, snapshot.getKey().replace(",", "."));
    }

    /**
     * Shows the cached file when present and starts a background size check against storage; when
     * absent, it downloads first. Any exception is swallowed, leaving the view unchanged.
     */
    public static void FB_loadImage(final Context context, final String fileName, ImageView imgview) {
        try {
            // The path is the "App_Location" preference joined directly with the file name, so
            // that preference must end with a separator.
            if (new File(getShared("App_Location") + fileName).exists()) {
                FB_metadata(context, fileName, imgview);
                Glide.with(context)
                        .load(getShared("App_Location") + fileName)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_launcher)
                        .placeholder(R.drawable.ic_launcher)
                        .into(imgview);
            } else {
                // After a successful download FB_downloadImage calls back into this method, which
                // then finds the file and shows it.
                FB_downloadImage(context, fileName, imgview);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Compares the local file size with the stored object's size and downloads again on a
     * mismatch; failures to read metadata are ignored.
     */
    public static void FB_metadata(Context context, String fileName, ImageView imgview) {
        final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images/" + fileName);
        // File.length() is 0 for a missing file, and the cast to int truncates sizes beyond int
        // range.
        final int file_length = (int) new File(getShared("App_Location") + fileName).length();
        storageReference.getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
            @Override
            public void onSuccess(StorageMetadata storageMetadata) {
                log("-", "" + file_length);
                log("-", "" + storageMetadata.getSizeBytes());
                // Re-download when the cached copy differs in size from the stored one
                if (file_length != storageMetadata.getSizeBytes()) {
                    FB_downloadImage(context, fileName, imgview);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        });
    }

    /**
     * Downloads Images/fileName over the cached path, then reloads the view through FB_loadImage;
     * a failed download does nothing.
     */
    public static void FB_downloadImage(final Context context, final String fileName, final ImageView imgview) {
        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        StorageReference imageRef = storageReference.child("Images/" + fileName);
        File rootPath = new File(getShared("App_Location") + fileName);
        imageRef.getFile(rootPath).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                FB_loadImage(context, fileName, imgview);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        });
    }

    /**
     * Opens the document picker for images with request code 3, which onActivityResult checks; the
     * context must be an Activity or the cast throws.
     */
    public static void uploadImage(Context activityContext) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Choose a file");
        ((Activity) activityContext).startActivityForResult(chooser, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, but a cancelled pick normally returns null data, which skips
        // this block.
        if (requestCode == 3 && data != null) {
            try {
                String fileSRC = StoragePath.getPath(getApplicationContext(), data.getData());
                // The destination name comes from the "DestinyFile" preference, which must be set
                // before the picker opens; the same name is used for the storage upload.
                String fileDEST = getShared("App_Location") + getShared("DestinyFile");
                if (copy_file(fileSRC, fileDEST))
                    FB_uploadImage(fileDEST);
            } catch (Exception e) {
                sendToast("Error in Processing File [1]");
                log(e.getMessage());
            }
        }
    }

    /**
     * Copies SRC to DEST in 1024-byte chunks and returns true on success; any exception shows a
     * toast and returns false.
     */
    boolean copy_file(String SRC, String DEST) {
        try {
            // Ensures DEST exists; FileOutputStream then truncates it, so an older cached copy is
            // replaced.
            new File(DEST).createNewFile();
            try (InputStream in = new FileInputStream(SRC); OutputStream out = new FileOutputStream(DEST)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            return true;
        } catch (Exception e) {
            sendToast("Error in Processing File [2]");
            return false;
        }
    }

    /**
     * Uploads the local file to Images/<DestinyFile>, overwriting any stored object of that name,
     * and reports failure or success by toast.
     */
    private void FB_uploadImage(String filePath) {
        sendToast("Uploading Image");
        Uri file = Uri.fromFile(new File(filePath));
        // Built from the preference again rather than from filePath, so the preference must not
        // change between picking and uploading.
        StorageReference ImageRef = FirebaseStorage.getInstance().getReference().child("Images/" + getShared("DestinyFile"));
        uploadTask = ImageRef.putFile(file);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                sendToast("Error in Processing File [3]");
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The success toast waits until the download URL is fetched; the URL itself is not
                // used.
                ImageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUrl) {
                        sendToast("Image Uploaded");
                    }
                });
            }
        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
            }
        }).addOnPausedListener(new OnPausedListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onPaused(UploadTask.TaskSnapshot taskSnapshot) {
            }
        });
    }

    /**
     * Parses two yyyy-MM-dd strings in the default time zone and returns whole days from start to
     * end; unparseable input returns 0.
     */
    public static long getDaysBetweenDates(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH);
        Date sDate, eDate;
        long noOfDays = 0L;
        try {
            sDate = sdf.parse(startDate);
            eDate = sdf.parse(endDate);
            noOfDays = getUnitBetweenDates(sDate, eDate);
        } catch (Exception ex) {

        }
        // An end date before the start gives a negative count.
        return noOfDays;
    }

    /**
     * TimeUnit.convert truncates toward zero, so 47 hours gives 1 day and -47 hours gives -1.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * View lookup helpers: each stores the view in its matching field and returns it for chaining;
     * an id missing from the layout gives null and the chained call throws.
     */
    DrawerLayout dl(int id) {
        drawerLayout = findViewById(id);
        return drawerLayout;
    }

    TextView tv(int id) {
        textView = findViewById(id);
        return textView;
    }

    TextView tv(TextView tv) {
        textView = tv;
        return textView;
    }

    /**
     * Same as tv but also makes the view visible before returning it.
     */
    TextView vtv(int id) {
        textView = findViewById(id);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    TextView vtv(TextView tv) {
        textView = tv;
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    CardView cv(int id) {
        cardView = findViewById(id);
        return cardView;
    }

    CardView cv(CardView cv) {
        cardView = cv;
        return cardView;
    }

    EditText edt(int id) {
        editText = findViewById(id);
        return editText;
    }

    EditText edt(EditText edt) {
        editText = edt;
        return editText;
    }

    ImageView imv(int id) {
        imgview = findViewById(id);
        return imgview;
    }

    ImageView imv(ImageView imv) {
        imgview = imv;
        return imgview;
    }

    Spinner sp(int id) {
        spinner = findViewById(id);
        return spinner;
    }

    Spinner sp(Spinner sp) {
        spinner = sp;
        return spinner;
    }

    Button btn(int id) {
        button = findViewById(id);
        return button;
    }

    CheckBox chk(int id) {
        checkBox = findViewById(id);
        return checkBox;
    }

    CheckBox chk(CheckBox ch) {
        checkBox = ch;
        return checkBox;
    }

    RadioButton rad(int id) {
        radioButton = findViewById(id);
        return radioButton;
    }

    RadioButton rad(RadioButton rd) {
        radioButton = rd;
        return radioButton;
    }

    void setText(int id, String data) {
        tv(id).setText(data);
    }

    void setSrc(int id, int src) {
        imv(id).setImageResource(src);
    }

    /**
     * color is a colour resource id resolved through ContextCompat, not an ARGB value.
     */
    public void setTint(ImageView imgview, int color) {
        imgview.setColorFilter(ContextCompat.getColor(getApplicationContext(), color));
    }

    /**
     * Date picker that opens at today and writes the picked date to edt in date_format, also
     * storing it in Pointed_Date for the next call.
     */
    public void date_dialog_next(final EditText edt, final String date_format) {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat(date_format, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));
                // Pointed_Date carries the formatted text, so the minimum-date step below only
                // works when date_format is "dd/MM/yyyy".
                Pointed_Date = sdf.format(myCalendar.getTime());
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        try {
            // Earliest selectable date is the day after the previously picked one
            Date date1 = ddMMyyyy.parse(Pointed_Date);
            // If Pointed_Date is null or in another format, parsing throws, the catch skips this,
            // and any date can be picked.
            Long mil = date1.getTime();
            // Adds 86,400,000 ms, one day, so the next pick must fall after the stored date.
            mil += (1000 * 60 * 60 * 24);
            datePickerDialog.getDatePicker().setMinDate(mil);
        } catch (Exception ex) {
        }
        datePickerDialog.show();
    }

    /**
     * Date picker opening at today that writes the chosen date to edt in the given pattern with US
     * locale.
     */
    public static void date_dialog(Context e, final EditText edt, String date_format) {
        final Calendar myCalendar = Calendar.getInstance();
        final String date_pattern = date_format;
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat(date_pattern, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));
            }
        };
        new DatePickerDialog(e, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The picker shows a 12-hour clock, but the result is written as 24-hour HH:mm:00.
     */
    public static void time_dialog(Context e, final EditText edt) {
        final Calendar cldr = Calendar.getInstance();
        int hour = cldr.get(Calendar.HOUR_OF_DAY);
        int minutes = cldr.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(e, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Example: 9:05 PM gives hourOfDay 21 and minute 5, written as "21:05:00".
                edt.setText(ch0(hourOfDay) + ":" + ch0(minute) + ":00");
            }
        }, hour, minutes, false);
        timePickerDialog.show();
    }

    /**
     * Formats the current moment with the given pattern in the default locale and time zone.
     */
    public static String genDate(String Format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Format);
        Date now = new Date();
        return simpleDateFormat.format(now);
    }

    /**
     * Subtracts the value from 30000000000000; applying this to its own output gives back the
     * input, e.g. "100" -> "29999999999900" -> "100".
     */
    public static String genDateEncDec(String DateorTime) {
        Long today = Long.parseLong("30000000000000");
        return String.valueOf(today - Long.parseLong(DateorTime));
    }

    /**
     * Strips '-' and ':' from date and time, joins them into one number and subtracts it from the
     * same constant, so later timestamps give smaller values; non-digit characters left over make
     * parseLong throw.
     */
    public static String genDateEncDec(String Date, String Time) {
        Date = Date.replace("-", "");
        Time = Time.replace(":", "");
        String full = Date + Time;
        Long today = Long.parseLong("30000000000000");
        return String.valueOf(today - Long.parseLong(full));
    }

    /**
     * Splits seconds into zero-padded minutes and seconds, e.g. 125 -> "02:05"; minutes are not
     * capped, so 3600 -> "60:00".
     */
    public static String secToMin(int seconds) {
        int m, s;
        m = seconds / 60;
        seconds = seconds - m * 60;
        s = seconds;
        return ch0(m) + ":" + ch0(s);
    }

    /**
     * Input shorter than 8 characters throws StringIndexOutOfBoundsException.
     */
    public static String firebase_date(String Date) {
        // yyyyMMdd... -> dd/MM/yyyy
        Date = Date.substring(6, 8) + "/" + Date.substring(4, 6) + "/" + Date.substring(0, 4);
        return Date;
    }

    /**
     * Needs at least 12 characters, with hour at index 8 and minutes at index 10.
     */
    public static String firebase_time(String Time) {
        // yyyyMMddHHmm... -> HH:mm
        Time = Time.substring(8, 10) + ":" + Time.substring(10, 12);
        return Time;
    }

    /**
     * Needs at least 10 characters; shorter input throws.
     */
    public static String indate(String dd) {
        // yyyy-MM-dd -> dd/MM/yyyy
        return dd.substring(8, 10) + "/" + dd.substring(5, 7) + "/" + dd.substring(0, 4);
    }

    /**
     * Any failure, such as a null or short string, returns "" instead of throwing.
     */
    public static String outdate(String dd) {
        try {
            // dd/MM/yyyy -> yyyy-MM-dd
            return dd.substring(6, 10) + "-" + dd.substring(3, 5) + "-" + dd.substring(0, 2);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Converts the first five characters of a 24-hour time to 12-hour text, e.g. "13:45" -> "1:45
     * PM", "00:15" -> "12:15 AM", "12:05" -> "12:05 PM".
     */
    public static String intime(String tt) {
        // HH:mm... -> h:mm AM/PM
        String Sub = "AM";
        int Hr24 = Integer.parseInt(tt.substring(0, 2));
        if (Integer.parseInt(tt.substring(0, 2)) > 11) {
            Hr24 -= 12;
            Sub = "PM";
        }
        return Hr24 == 0 ? 12 + tt.substring(2, 5) + " " + Sub : Hr24 + tt.substring(2, 5) + " " + Sub;
    }

    /**
     * Builds "<b>day Month, year" from a yyyy-MM-dd string; index 0 of months is filler so the
     * parsed month number, e.g. "05" -> 5 -> "May", indexes directly.
     */
    public String monthDate(String dd) {
        String months[] = {"January", "January", "Febraury", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        return "<b>" + dd.substring(8) + " " + months[Integer.parseInt(dd.substring(5, 7))] + ", " + dd.substring(0, 4);
    }

    // Groups digits in the Indian style, e.g. 1234567 -> 12,34,567
    public static String indian_rupees(String amount) {
        // Amounts of three characters or fewer are returned unchanged.
        if (amount.length() > 3) {
            String last_3 = amount.substring(amount.length() - 3);
            String first_part = amount.substring(0, amount.length() - 3);
            String reverse_first_part = "";
            for (int i = first_part.length() - 1; i >= 0; i--) {
                reverse_first_part += first_part.charAt(i);
            }
            String Split_first_part = "";
            // On the reversed leading digits a comma goes before every even index, e.g. "4321" ->
            // ",43,21"; reversing that gives "12,34," whose trailing comma separates it from the
            // last three digits.
            for (int i = 0; i < reverse_first_part.length(); i++) {
                Split_first_part += i % 2 == 0 ? "," + reverse_first_part.charAt(i) : reverse_first_part.charAt(i);
            }
            String reverse_again = "";
            for (int i = Split_first_part.length() - 1; i >= 0; i--) {
                reverse_again += Split_first_part.charAt(i);
            }
            amount = reverse_again + last_3;
        }
        return amount;
    }

    /**
     * Pads a numeric string below 10 with one leading zero, e.g. "5" -> "05"; non-numeric input
     * throws NumberFormatException.
     */
    public static String ch0(String value) {
        if (Integer.parseInt(value) < 10) {
            return "0" + value;
        } else {
            return value;
        }
    }

    public static String ch0(int value) {
        return ch0("" + value);
    }

    /**
     * Returns false as soon as any argument is "", true otherwise, including when called with no
     * arguments; a null argument throws.
     */
    public static boolean empty_check(String... arr) {
        for (String i : arr) {
            if (i.equals("")) {
                return false;
            }
        }
        return true;
    }

    // Passwords are stored as "salt:hash", PBKDF2 of the password. A stored value gives its salt, so
    // stored.equals(hashPassword(pass, stored)) checks a password; null makes a new salt.
    public static String hashPassword(String pass, String stored) {
        try {
            // A new password gets 16 random bytes of salt; otherwise the salt is decoded from the
            // text before ':' in the stored value.
            byte[] salt = new byte[16];
            if (stored == null) new SecureRandom().nextBytes(salt);
            else salt = Base64.decode(stored.split(":")[0], Base64.NO_WRAP);
            // 100,000 iterations with a 256-bit key give 32 hash bytes, so the result is 24 Base64
            // characters of salt, ':', then 44 of hash; any failure returns null.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(pass.toCharArray(), salt, 100000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    // A colour code is '#' and 6 hex digits, or 8 with alpha: "#FF5722" and "#80FF5722", not "#FFF"
    public static boolean hex_check(String hex) {
        return hex.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    // A database key cannot hold '.', '#', '$', '[', ']' or '/'
    public static boolean key_check(String key) {
        // (?s) lets '.' in the pattern match newlines too, so a forbidden character after a line
        // break is still found.
        return !key.matches("(?s).*[.#$\\[\\]/].*");
    }

    /**
     * Static version taking an explicit view whose window token identifies the window to hide the
     * keyboard from.
     */
    public static void hideKeyboard(Context e, View v) {
        InputMethodManager imm = (InputMethodManager) e.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Maps a one-letter status code to text; for a single code exactly one substitution applies,
     * since no replacement text contains a later code letter, and unknown letters pass through
     * unchanged.
     */
    public static String order_status(String status) {
        status = status.replace("R", "Booking Placed");
        status = status.replace("A", "Booking Accepted");
        status = status.replace("N", "Booking Rejected");
        status = status.replace("U", "Booking Cancelled");
        status = status.replace("Y", "Service Completed");
        status = status.replace("Z", "Ratings Submitted");
        return status;
    }

    /**
     * Maps the same status codes to hex colours without '#': R and A blue, N and U red, Y and Z
     * green; hex_check would reject these without a '#' prefix.
     */
    public static String order_color(String status) {
        status = status.replace("R", "0000FF");
        status = status.replace("A", "0000FF");
        status = status.replace("N", "ff0000");
        status = status.replace("U", "ff0000");
        status = status.replace("Y", "008000");
        status = status.replace("Z", "008000");
        return status;
    }

    /**
     * Returns the application context stored by the most recent onCreate, or null if none has run.
     */
    public static Context getContextOfApplication() {
        return contextOfApplication;
    }

    /**
     * apply() writes to disk asynchronously, while the in-memory value is visible to getShared at
     * once.
     */
    public static void putShared(String key, String value) {
        mEditor.putString(key, value).apply();
    }

    public static String getShared(String key, String value) {
        return mPrefs.getString(key, value);
    }

    /**
     * Returns "" for a missing key, so callers can call equals on the result without a null check.
     */
    public static String getShared(String key) {
        return mPrefs.getString(key, "");
    }

    /**
     * Values are stored as strings and parsed here; a missing key gives 0, and a non-numeric value
     * throws NumberFormatException.
     */
    public static int getSharedInt(String key) {
        return Integer.parseInt(mPrefs.getString(key, "0"));
    }

    public static int getSharedInt(String key, String value) {
        return Integer.parseInt(mPrefs.getString(key, value));
    }

    public static double getSharedDouble(String key, String value) {
        return Double.parseDouble(mPrefs.getString(key, value));
    }

    /**
     * Uses a fresh editor and commit(), so the removal is written synchronously.
     */
    public static void removeShared(String key) {
        mPrefs.edit().remove(key).commit();
    }

    /**
     * Clears every key in the "label" file through the shared editor, synchronously.
     */
    public static void removeAll() {
        mEditor.clear().commit();
    }

    /**
     * These converters pass a TypeToken so Gson keeps the generic element type; a null string
     * returns null and malformed JSON throws.
     */
    public static List<String> stringToStringModel(String jsonString) {
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static List<CategoryModel> stringtoCategoryModel(String jsonString) {
        Type listType = new TypeToken<List<CategoryModel>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static List<ProductsModel> stringToProductsModel(String jsonString) {
        Type listType = new TypeToken<List<ProductsModel>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static ProductsModel stringToProduct(String jsonString) {
        Type type = new TypeToken<ProductsModel>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }

    public static OrdersModel stringToOrder(String jsonString) {
        Type type = new TypeToken<OrdersModel>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }

    public static List<ReviewsModel> stringToReviewsModel(String jsonString) {
        Type listType = new TypeToken<List<ReviewsModel>>() {
        }.getType();
        return gson.fromJson(jsonString, listType);
    }

    /**
     * Long and short snackbars anchored to the window's root view, so they work without a specific
     * layout parent.
     */
    public void sendSnackBarL(String message) {
        Snackbar.make(getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void sendSnackBarS(String message) {
        Snackbar.make(getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_SHORT).show();
    }

    public static void sendToast(Context e, String message) {
        Toast.makeText(e, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels the previous toast first so rapid messages replace each other instead of queuing.
     */
    public void sendToast(String message) {
        if (toastMessage != null) {
            toastMessage.cancel();
        }
        toastMessage = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toastMessage.show();
    }

    public void cancelToast() {
        if (toastMessage != null) {
            toastMessage.cancel();
        }
    }

    public static void log(String message) {
        Log.e("LOG", message);
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Loads the launcher icon as a 100x100 bitmap and posts the notification once it is ready;
     * setup errors are logged.
     */
    public static void Notify(String Title, String Desc, Context context) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_launcher)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>(100, 100) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The time in milliseconds cast to int is the notification id, so
                            // notifications posted at different moments do not replace each other.
                            int Uniqueid = (int) System.currentTimeMillis();
                            NotificationManager mNotificationManager =
                                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Channels exist from Android O on; creating one that already exists
                            // leaves it as is.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel("App Notifications", "App Notifications", NotificationManager.IMPORTANCE_HIGH);
                                mNotificationManager.createNotificationChannel(notificationChannel);
                            }
                            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            NotificationCompat.Builder mBuilder =
                                    new NotificationCompat.Builder(context, "App Notifications")
                                            .setSmallIcon(R.drawable.ic_launcher)
                                            .setLargeIcon(resource)
                                            .setContentTitle(Html.fromHtml(Title))
                                            .setAutoCancel(true)
                                            .setSound(uri)
                                            .setContentText(Html.fromHtml(Desc));

                            // Tapping the notification opens Splash in a new back stack;
                            // FLAG_IMMUTABLE means the intent cannot be changed by the receiver.
                            Intent resultIntent = new Intent(context, Splash.class);
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                            stackBuilder.addNextIntent(resultIntent);
                            PendingIntent resultPendingIntent =
                                    stackBuilder.getPendingIntent(
                                            0,
                                            PendingIntent.FLAG_IMMUTABLE
                                    );
                            mBuilder.setContentIntent(resultPendingIntent);
                            mNotificationManager.notify(Uniqueid, mBuilder.build());
                        }
                    });
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    /**
     * Posts one push request on a background AsyncTask and only logs the response or error;
     * nothing is returned to the caller.
     */
    public static void sendPushNotification(final String fcmkey, final String FCM, final JSONArray FCM_array, final String Title, final String Message) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    OkHttpClient client = new OkHttpClient();
                    JSONObject json = new JSONObject();
                    JSONObject dataJson = new JSONObject();
                    JSONObject notification = new JSONObject();
                    notification.put("title", Title);//Title of the Notification - Title for the notification
                    notification.put("body", Message);//Message Description in the Notification or Body
                    notification.put("priority", "high");
                    json.put("notification", notification);
                    json.put("data", dataJson);
                    // Send to a single target unless a list of tokens is given
                    if (FCM_array == null) {
                        json.put("to", FCM);
                    } else {
                        json.put("registration_ids", FCM_array);
                    }
                    // The body has a notification object with title, body and priority, an empty
                    // data object, and either "to" or "registration_ids".
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                    // The server key goes in the Authorization header as "key=" followed by
                    // fcmkey.
                    Request request = new Request.Builder()
                            .header("Authorization", "key=" + fcmkey)
                            .url("https://fcm.googleapis.com/fcm/send")
                            .post(body)
                            .build();
                    // execute() blocks, which is why this runs in doInBackground rather than on
                    // the main thread.
                    Response response = client.newCall(request).execute();
                    String finalResponse = response.body().string();
                    log(finalResponse);

                } catch (Exception e) {
                    log(e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * Sends the same title and message to the USERALERTS topic once per key in the list, three
     * requests in all.
     */
    void sendResultstoAll(String Title, String Message) {
        List<String> list = new ArrayList<>();
        list.add("FCM_SERVER_KEY_1");
        list.add("FCM_SERVER_KEY_2");
        list.add("FCM_SERVER_KEY_3");
        for (int x = 0; x < list.size(); x++) {
            sendPushNotification(list.get(x), MainActivity.FCM_USERALERTS, null, Title, Message);
        }
    }

    /**
     * The overridePendingTransition calls here and below must follow startActivity or finish
     * directly for the animation to apply.
     */
    public void startActivityFade(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Static forms need an Activity as the context, since they cast it to call finish and set the
     * transition.
     */
    public static void startActivityFade(Context e, Class b) {
        Intent intent = new Intent(e, b);
        e.startActivity(intent);
        ((Activity) e).finish();
        ((Activity) e).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * NF variants start the target without finishing the current activity, so back returns here.
     */
    public static void startActivityFadeNF(Context e, Class b) {
        Intent intent = new Intent(e, b);
        e.startActivity(intent);
        ((Activity) e).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startActivityRight(Context e, Class b) {
        Intent intent = new Intent(e, b);
        e.startActivity(intent);
        ((Activity) e).finish();
        ((Activity) e).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Finishes this activity and slides in from the left.
     */
    public void startActivityLeft(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void startActivityRight(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void startActivityTop(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Finishes this activity and uses the same slide-from-right pair as startActivityRight.
     */
    public void startActivityBottom(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void startActivityFadeNF(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityLeftNF(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void startActivityRightNF(Class e) {
        Intent intent = new Intent(getApplicationContext(), e);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Intent variants let callers add extras first; Fade, Left, Right, RightNF and FadeNF all play
     * the fade pair.
     */
    public void startActivityFade(Intent i) {
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityLeft(Intent i) {
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityRight(Intent i) {
        startActivity(i);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityRightNF(Intent i) {
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityFadeNF(Intent i) {
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startActivityLeftNF(Intent i) {
        startActivity(i);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void startActivityTop(Intent i) {
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    public void startActivityBottom(Intent i) {
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Immersive sticky mode hides both bars, and a swipe shows them only briefly.
     */
    public void hideSystemUI() {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * With no focused view a new View is used, so the call still has a view to read a window token
     * from.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v == null) {
            v = new View(this);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Finishes with a fade instead of the default transition.
     */
    public void Finish() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Finishes the given activity and returns to Splash; context must be an Activity.
     */
    public static void Restart(Context context) {
        startActivityFade(context, Splash.class);
    }

    /**
     * NEW_TASK is set because context may be the application context, which cannot start an
     * activity without it; a missing handler shows a toast.
     */
    public static void gotoUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            sendToast(context, "No Supported Browsers Installed");
        }
    }

    /**
     * Builds a wa.me link from the "91" prefix, the "comp_whatsapp" preference and the text
     * appended as given.
     */
    public void whatsAppShare(Context context, String text) {
        gotoUrl(context, "https://wa.me/91" + MainActivity.getShared("comp_whatsapp") + "?text=" + text);
    }

    /**
     * Opens a chooser for plain-text sharing with a slide-in transition, without finishing this
     * activity.
     */
    public void shareText(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "Select App to share");
        startActivity(shareIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
