/*
 * Signs a user in with a typed username and password or with a Google account. It then looks the
 * account up under FirebaseUsers and routes to Splash, back to the form, or to AuthRegister. Both
 * paths meet in firebase_login: the form passes the typed password, while handleSignInResult
 * passes the Google email with an empty password. onCreate first blanks the temporary Google
 * values and signs out of any cached Google account. Request code 0 ties the Google sign-in intent
 * to onActivityResult.
 */
package com.eltetor.services.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.eltetor.services.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AuthLogin extends MainActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate with enableAutoManage, which ties its connection to this activity's
     * lifecycle; the Google sign-in intent is taken from it.
     */
    GoogleApiClient googlesignin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authlogin);


        //Clear All Existing Data
        putShared(GOOGLE_TEMP_EMAIL, "");
        // handleSignInResult refills these keys and AuthRegister reads them to prefill its form,
        // so blanking them here keeps values from an earlier attempt out of that form.
        putShared(GOOGLE_TEMP_NAME, "");
        putShared(USER_DP, "");

        //Sign Out From Google Account On Entry
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        GoogleSignInClient sign_in = GoogleSignIn.getClient(getApplicationContext(), signInOptions);

        // Signing out on entry makes the next Google sign-in show the account choice again instead
        // of reusing the last account.
        sign_in.signOut();

        //Google Sign In Object
        googlesignin = new GoogleApiClient.Builder(getApplicationContext())
                .enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();

        //Button Clicks
        findViewById(R.id.register).setOnClickListener((view) -> {
            startActivityFade(AuthRegister.class);
        });

        findViewById(R.id.gsign).setOnClickListener((view) -> {
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googlesignin);
            // Request code 0 is the only code onActivityResult acts on.
            startActivityForResult(intent, 0);
        });

        findViewById(R.id.login).setOnClickListener((view) -> {

            String username = edt(R.id.col1).getText().toString();
            String pass = edt(R.id.col2).getText().toString();

            // While the lookup runs the button is disabled and relabelled; each branch of
            // firebase_login that keeps the user on this screen re-enables it.
            if (empty_check(new String[] { username, pass })) {

                findViewById(R.id.login).setEnabled(false);
                tv(R.id.login).setText("Checking...");

                firebase_login(username, pass);
            }
            else {
                sendToast("Please enter required fields");
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            // getSignInResultFromIntent turns the returned data into a result whose isSuccess
            // picks the branch in handleSignInResult.
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }

    }

    void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {

            GoogleSignInAccount account = result.getSignInAccount();

            // Falls back to "No_Email" if reading the email throws; each field is read in its own
            // try, so a null photo URL throwing on toString skips only the photo.
            String email = "No_Email";
            try { email = account.getEmail(); } catch (Exception e) { }
            try { putShared(USER_DP, account.getPhotoUrl().toString()); } catch (Exception e) { }
            try { putShared(GOOGLE_TEMP_NAME, account.getDisplayName()); } catch (Exception e) { }

            // The empty password is what firebase_login uses to tell a Google login from a typed
            // one.
            firebase_login(email, "");
        }
        else {
            sendToast("Cancelled");

        }

    }

    void firebase_login(String email, String pass) {

        // Realtime Database keys cannot contain '.', so dots become commas, for example a.b
        // becomes the key a,b; AuthRegister writes accounts under the same form.
        FirebaseUsers.child(email.replace(".", ",")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot objsnap) {

                // A USER_PASSWORD child is what marks an existing account; without it the user is
                // treated as new below.
                if (objsnap.hasChild(USER_PASSWORD)) {

                    // An empty password means the user came through Google sign-in
                    if (objsnap.child(USER_PASSWORD).getValue().toString().equals(hashPassword(pass, objsnap.child(USER_PASSWORD).getValue().toString())) || pass.isEmpty()) {

                        // Reached when hashPassword, given pass and the stored value, reproduces
                        // the stored value, or when pass is empty; Manage_Snapshot then gets the
                        // whole user node before Splash opens.
                        Manage_Snapshot(objsnap);
                        sendToast("Welcome Back, "+objsnap.child(USER_NAME).getValue().toString());
                        startActivityFade(Splash.class);
                    }
                    else {
                        sendToast("Entered Password is Incorrect");
                        findViewById(R.id.login).setEnabled(true);
                        tv(R.id.login).setText("Login");
                    }
                }
                else {
                    //Register New User
                    if (pass.isEmpty()) {
                        // A Google user with no account goes to AuthRegister with the email saved
                        // under GOOGLE_TEMP_EMAIL, which AuthRegister puts into its email field.
                        sendToast("Please Complete Your Profile");
                        putShared(GOOGLE_TEMP_EMAIL, email);
                        startActivityFade(AuthRegister.class);
                    } else {
                        // A typed login with no matching node stays on this screen with the button
                        // restored.
                        sendToast("No Account Found");
                        findViewById(R.id.login).setEnabled(true);
                        tv(R.id.login).setText("Login");
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A database error restores the login button so the user can try again.
                sendToast(error.getMessage());
                findViewById(R.id.login).setEnabled(true);
                tv(R.id.login).setText("Login");
            }
        });
    }
}
