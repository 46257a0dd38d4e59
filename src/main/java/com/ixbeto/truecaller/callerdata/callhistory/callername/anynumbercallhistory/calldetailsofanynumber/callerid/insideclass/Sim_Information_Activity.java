package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.SimInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class Sim_Information_Activity extends AppCompatActivity {
    public Dialog loadingDialog;
    public InterstitialAdHelper interstitial;

    public class InterstitialAdHelper {
        public Sim_Information_Activity activity = Sim_Information_Activity.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public InterstitialAdHelper(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SimInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
