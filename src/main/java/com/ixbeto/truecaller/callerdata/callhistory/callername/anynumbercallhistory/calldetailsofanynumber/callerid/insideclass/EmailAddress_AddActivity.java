/*
 * Collects an email address, checks it against Android's email pattern, saves it in shared
 * preferences and opens History_Number_OptionActivity, then calls for an interstitial. The inner
 * EmailAddAdState calls loadAd on a Facebook Audience Network interstitial as soon as onCreate
 * builds it. Its showAd later passes its flags, both ad objects and the activity's loadingDialog
 * to AdUtils.showInterstitial. onDestroy then destroys the Facebook ad that the state object
 * created.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ads.EmailAddInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.SharedPrefsHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * Asks for the email address the history is sent to. A valid one is stored under
 * "EMAIL_ADDRESS" and the kind of history is asked next.
 */
public class EmailAddress_AddActivity extends AppCompatActivity {
    /**
     * Built in onCreate and only handed to AdUtils.showInterstitial through showAd; this screen
     * never shows it directly.
     */
    public Dialog loadingDialog;
    public EmailAddAdState interstitial;
    public EditText emailEditText;
    public ImageView submitImageView;
    public SharedPrefsHelper prefsHelper;

    /**
     * Holds the two interstitial objects and the flags AdUtils.showInterstitial reads. Nothing in
     * this activity sets the flags to true; the Facebook listener is given this object, so the
     * flags can be changed from there.
     */
    public class EmailAddAdState {
        public InterstitialAd admobInterstitial;
        // set once an interstitial has been displayed, so an error no longer falls back to AdMob
        public boolean adShown = false;
        public Context context;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        // set once the chosen interstitial may be shown
        public boolean showAds = false;
        public String placementId;
        public boolean useAdmob = false;
        public boolean useFacebook = false;
        /**
         * Reference back to the enclosing activity, so code that only holds this state object can
         * reach the screen.
         */
        public EmailAddress_AddActivity emailAddActivity = EmailAddress_AddActivity.this;

        /**
         * Creating the state object starts the Facebook load at once, so the ad can be ready by
         * the time the user submits an address.
         */
        public EmailAddAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new EmailAddInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * useFacebook, showAds and useAdmob are read at the moment of the call, so it matters
         * whether the listener has set them before the click.
         */
        public void showAd() {
            AdUtils.showInterstitial(useFacebook, showAds, facebookInterstitial, useAdmob, admobInterstitial, loadingDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_address_add);

        // The dialog uses the loading_dialog layout on a transparent window, so only that layout
        // is seen, with no frame or title.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        interstitial = new EmailAddAdState(this, getString(R.string.fb_intrestial));
        prefsHelper = new SharedPrefsHelper(this);

        emailEditText = findViewById(R.id.email_et);
        submitImageView = findViewById(R.id.submit_tv);

        submitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEditText.getText().toString().trim();
                // an empty address does not match either
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // The error is shown on the field and the early return leaves nothing stored
                    // and no screen opened.
                    emailEditText.setError("Enter a valid email address");
                    return;
                }
                // Clears an error left by an earlier failed attempt.
                emailEditText.setError(null);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. Email_verificationActivity later reads this key back.
                prefsHelper.preferences.edit().putString("EMAIL_ADDRESS", email).apply();
                startActivity(new Intent(EmailAddress_AddActivity.this, History_Number_OptionActivity.class));
                // Called after the next screen has been started, so whatever interstitial appears
                // follows that launch.
                interstitial.showAd();
            }
        });

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Facebook ad was created with this activity as its context, so it is destroyed
        // together with it.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
