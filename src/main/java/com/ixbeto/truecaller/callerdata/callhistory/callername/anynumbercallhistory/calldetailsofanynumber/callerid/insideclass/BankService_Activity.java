package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.BankServiceInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class BankService_Activity extends AppCompatActivity {
    public Dialog loadingDialog;
    public BankServiceAdState interstitial;

    public class BankServiceAdState {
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
        public BankService_Activity bankServiceActivity = BankService_Activity.this;

        public BankServiceAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new BankServiceInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
