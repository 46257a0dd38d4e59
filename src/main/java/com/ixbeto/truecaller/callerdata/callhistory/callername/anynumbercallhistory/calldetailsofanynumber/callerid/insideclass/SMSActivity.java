package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.SmsInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class SMSActivity extends AppCompatActivity {
    public Dialog messageEdit;
    public InterstitialHelper interstitial;

    public class InterstitialHelper {
        public SMSActivity activity = SMSActivity.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public InterstitialHelper(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SmsInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
