/*
 * Collects name, number, email and password for a new account and validates them. When no account
 * with a password exists for that email, it writes the fields under FirebaseUsers. The form is
 * prefilled from the Google values AuthLogin stored. Tapping the email field starts a Google
 * sign-in, and onActivityResult and handleSignInResult then fill and lock that field. Both a
 * finished registration and the back button lead to AuthLogin.
 */
package com.eltetor.services.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltetor.services.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AuthRegister extends MainActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Google client tied to this activity by enableAutoManage; here it only supplies the sign-in
     * intent for the email field.
     */
    GoogleApiClient googlesignin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authregister);

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googlesignin = new GoogleApiClient.Builder(getApplicationContext()).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();

        //Load From Google
        Glide.with(this).load(getShared(USER_DP)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).centerCrop().into(imv(R.id.udp));
        // Name and email are prefilled from the keys AuthLogin writes during a Google sign-in.
        edt(R.id.col1).setText(getShared(GOOGLE_TEMP_NAME));
        edt(R.id.col3).setText(getShared(GOOGLE_TEMP_EMAIL));
        // Tapping the email field starts Google sign-in with request code 0, the code
        // onActivityResult checks.
        edt(R.id.col3).setOnClickListener((view) -> {

            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googlesignin);
            startActivityForResult(intent, 0);
        });

        //Button Clicks
        findViewById(R.id.register).setOnClickListener((view) -> {

            String name = edt(R.id.col1).getText().toString();
            String number = edt(R.id.col2).getText().toString();
            // Dots become commas here, the same key form AuthLogin looks up, so the account
            // written below is found by a later login.
            String email = edt(R.id.col3).getText().toString().replace(".", ",");
            String pass = edt(R.id.col4).getText().toString();
            String cpass = edt(R.id.col5).getText().toString();

            // Checks run in this order and only the first failure is shown; for example a
            // 4-character name reports the name even if the password is also too short.
            if (name.length() < 5) {
                sendToast("Enter Valid Name");
            }
            else if (number.length() < 10) {
                sendToast("Enter Valid Number");
            }
            else if (email.length() < 5) {
                sendToast("Enter Valid Email");
            }
            else if (pass.length() < 8) {
                // Only the length is checked: at least 8 characters of any kind.
                sendToast("Enter 8 Digit Password");
            }
            else if (!pass.equals(cpass)) {
                sendToast("Passwords Didnot Matched");
            }
            else {

                // The button stays disabled while the lookup runs; onDataChange and onCancelled
                // both restore it before doing anything else.
                findViewById(R.id.register).setEnabled(false);
                tv(R.id.register).setText("Checking...");

                FirebaseUsers.child(email).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        findViewById(R.id.register).setEnabled(true);
                        tv(R.id.register).setText("Create Account");

                        // An existing USER_PASSWORD child means the email is taken, the same test
                        // AuthLogin uses to find an account.
                        if (snapshot.hasChild(USER_PASSWORD)) {
                            sendToast("Account Already Exist");
                        }
                        else {

                            // Each field is a separate setValue with no completion listener, so
                            // the toast and the move to AuthLogin follow as soon as the writes are
                            // issued, not once they are confirmed.
                            FirebaseUsers.child(email).child(USER_NAME).setValue(name);
                            FirebaseUsers.child(email).child(USER_NUMBER).setValue(number);
                            // hashPassword gets null as its second argument here, while AuthLogin
                            // passes the stored value when checking a password.
                            FirebaseUsers.child(email).child(USER_PASSWORD).setValue(hashPassword(pass, null));
                            FirebaseUsers.child(email).child(USER_TYPE).setValue("Users");
                            // The registration time is formatted as yyyyMMddHHmmss and passed
                            // through genDateEncDec before it is stored.
                            FirebaseUsers.child(email).child(USER_REGISTERED).setValue(genDateEncDec(genDate("yyyyMMddHHmmss")));

                            sendToast("Registration Complete");
                            startActivityFade(AuthLogin.class);

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        sendToast(error.getMessage());
                        findViewById(R.id.register).setEnabled(true);
                        tv(R.id.register).setText("Create Account");
                    }
                });

            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {

            GoogleSignInAccount account = result.getSignInAccount();

            try {
                // The Google email replaces the typed text and the field is disabled so it cannot
                // be edited; dots are converted only at submit, and if reading the account throws
                // the field is cleared.
                edt(R.id.col3).setText(account.getEmail());
                findViewById(R.id.col3).setEnabled(false);
            } catch (Exception e) { edt(R.id.col3).setText(""); }

        }
        else {
            sendToast("Cancelled");

        }

    }

    /**
     * Back always opens AuthLogin through startActivityFade instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() { startActivityFade(AuthLogin.class); }

}
