/*
 * Shows the looked-up number, the stored email address and the kind of history chosen on the
 * previous screen, so the user can confirm them. The email is read from shared preferences under
 * "EMAIL_ADDRESS", the kind from the "history_type" extra, and the number from the static
 * BalanceHolder.phoneNumber. All three are read once, in onCreate. Confirming passes the email and
 * kind on to Done_Message_Activity and then calls the interstitial helper, which loads a Facebook
 * interstitial when the screen is created. onDestroy destroys that ad.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.EmailVerificationInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import app.caller.info.history.name.number.details.lookup.core.common.SharedPrefsHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * Shows the number, the stored email and the "history_type" extra for the user to confirm.
 * Confirming hands the email and the kind to Done_Message_Activity; back returns to change them.
 */
public class Email_verificationActivity extends AppCompatActivity {
    /**
     * Only passed to AdUtils.showInterstitial through showAd.
     */
    public Dialog loadingDialog;
    public EmailVerificationAdState interstitial;
    public TextView numberTextView, emailTextView, historyTextView;
    public ImageView confirmImageView;

    /**
     * Same role as the state class on the email screen. It keeps the ad objects and the flags, and
     * nothing in this activity sets those flags to true.
     */
    public class EmailVerificationAdState {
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
         * Lets code holding only this state object reach the enclosing screen.
         */
        public Email_verificationActivity emailVerificationActivity = Email_verificationActivity.this;

        public EmailVerificationAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new EmailVerificationInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * Reads the flags at call time, so their values depend on what the Facebook listener has
         * done before the confirm click.
         */
        public void showAd() {
            AdUtils.showInterstitial(useFacebook, showAds, facebookInterstitial, useAdmob, admobInterstitial, loadingDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);

        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        // Starts the Facebook interstitial loading while the user checks the details.
        interstitial = new EmailVerificationAdState(this, getString(R.string.fb_intrestial));

        // An empty string is shown when no address was ever saved, for example when this screen is
        // opened without passing the email screen.
        final String email = new SharedPrefsHelper(this).preferences.getString("EMAIL_ADDRESS", "");
        // Null when the extra is missing; setText(null) then leaves the view empty.
        final String historyType = getIntent().getStringExtra("history_type");

        numberTextView = findViewById(R.id.number_tv);
        emailTextView = findViewById(R.id.email_tv);
        historyTextView = findViewById(R.id.history_tv);
        confirmImageView = findViewById(R.id.confirm_iv);
        // Static value read once. A change made to it after this screen opens is not shown here.
        numberTextView.setText(BalanceHolder.phoneNumber);
        emailTextView.setText(email);
        historyTextView.setText(historyType);

        // email and historyType are the values read in onCreate, captured by this listener. An
        // address edited after this screen opened is not picked up.
        confirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Email_verificationActivity.this, Done_Message_Activity.class);
                // Done_Message_Activity must read these two keys, "email_name" and
                // "email_subject", under exactly these names.
                intent.putExtra("email_name", email);
                intent.putExtra("email_subject", historyType);
                startActivity(intent);
                // Runs after the next screen has been started.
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
        // Releases the Facebook ad created with this activity as context.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
