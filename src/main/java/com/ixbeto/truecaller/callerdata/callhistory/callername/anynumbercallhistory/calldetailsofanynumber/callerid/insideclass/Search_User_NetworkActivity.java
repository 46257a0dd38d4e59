package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;

import app.ads.SearchInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;

public class Search_User_NetworkActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    public SearchAdState interstitial;

    public class SearchAdState {
        public Search_User_NetworkActivity activity = Search_User_NetworkActivity.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public SearchAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SearchInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }
}
