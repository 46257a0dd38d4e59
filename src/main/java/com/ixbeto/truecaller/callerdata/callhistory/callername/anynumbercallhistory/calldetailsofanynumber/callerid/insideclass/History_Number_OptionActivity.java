/*
 * Lets the user pick call history or SMS history for the number held in BalanceHolder.phoneNumber.
 * Both choices go through chooseHistory, which passes the label to Email_verificationActivity as
 * the "history_type" extra and then calls the interstitial helper. HistoryAdState loads a Facebook
 * interstitial as soon as onCreate builds it. Its flags, the two ad objects and the activity's
 * loadingDialog are handed to AdUtils.showInterstitial. onDestroy destroys the Facebook ad.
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

import app.ads.HistoryInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * The kinds of history that can be asked for the number in BalanceHolder.phoneNumber. The chosen
 * one goes to Email_verificationActivity as the "history_type" extra.
 */
public class History_Number_OptionActivity extends AppCompatActivity {
    /**
     * Reaches AdUtils.showInterstitial only through showAd.
     */
    public Dialog loadingDialog;
    public HistoryAdState interstitial;
    public TextView numberTextView;
    public ImageView callHistoryImageView, smsHistoryImageView;

    /**
     * The flags are named differently from the email screens but fill the same argument slots:
     * facebookAdLoaded first, adLoaded second and googleAdLoaded fourth, where those screens pass
     * useFacebook, showAds and useAdmob.
     */
    public class HistoryAdState {
        public History_Number_OptionActivity activity = History_Number_OptionActivity.this;
        public Context context;
        public String placementId;
        /**
         * Passed in the slot that tells AdUtils whether an ad may be shown; only initialised here.
         */
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        /**
         * Not passed to AdUtils; kept for whatever holds this state object.
         */
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        /**
         * Loading starts at construction, so the ad can be ready when a history kind is tapped.
         */
        public HistoryAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new HistoryInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * The flags are read when the method runs, not when the state object is built.
         */
        public void showAd() {
            AdUtils.showInterstitial(facebookAdLoaded, adLoaded, facebookInterstitial, googleAdLoaded, googleInterstitial, loadingDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_number_option);

        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        // Built before any click listener is set, so chooseHistory always finds interstitial
        // non-null.
        interstitial = new HistoryAdState(this, getString(R.string.fb_intrestial));

        numberTextView = findViewById(R.id.number_tv);
        callHistoryImageView = findViewById(R.id.call_history_iv);
        smsHistoryImageView = findViewById(R.id.sms_history_iv);
        // Shown once, when the screen is created.
        numberTextView.setText(BalanceHolder.phoneNumber);

        callHistoryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label passed here is the text the verification screen displays, and the
                // value later sent as "email_subject".
                chooseHistory("Call History");
            }
        });
        smsHistoryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseHistory("SMS History");
            }
        });
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shared by both choice controls. Starts Email_verificationActivity with the label under
     * "history_type", then asks for an interstitial. This screen stays on the back stack, so
     * returning lets the user pick again.
     */
    public void chooseHistory(String historyType) {
        Intent intent = new Intent(this, Email_verificationActivity.class);
        intent.putExtra("history_type", historyType);
        startActivity(intent);
        interstitial.showAd();
    }

    @Override
    public void onDestroy() {
        // Destroys the Facebook ad created with this activity as its context.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
