package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.EmailAddInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class EmailAddress_AddActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public EmailAddAdState interstitial;

    public class EmailAddAdState {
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
        public EmailAddress_AddActivity emailAddActivity = EmailAddress_AddActivity.this;

        public EmailAddAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new EmailAddInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
