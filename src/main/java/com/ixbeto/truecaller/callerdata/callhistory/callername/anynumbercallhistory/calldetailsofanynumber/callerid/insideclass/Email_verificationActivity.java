package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.EmailVerificationInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class Email_verificationActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public EmailVerificationAdState interstitial;

    public class EmailVerificationAdState {
        public InterstitialAd admobInterstitial;
        // set once an interstitial has been displayed, so an error no longer falls back to AdMob
        public boolean adPending = false;
        public Context context;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        // set once the chosen interstitial may be shown
        public boolean showAds = false;
        public String placementId;
        public boolean useAdmob = false;
        public boolean useFacebook = false;
        public Email_verificationActivity emailVerificationActivity = Email_verificationActivity.this;

        public EmailVerificationAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new EmailVerificationInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
