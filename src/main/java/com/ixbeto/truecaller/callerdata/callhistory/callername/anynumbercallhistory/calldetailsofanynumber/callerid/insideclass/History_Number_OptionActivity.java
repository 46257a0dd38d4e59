package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.HistoryInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class History_Number_OptionActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public HistoryAdState interstitial;

    public class HistoryAdState {
        public History_Number_OptionActivity activity = History_Number_OptionActivity.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public HistoryAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new HistoryInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
