/*
 * Shows the USSD code of the static BalanceHolder.selectedBank and offers a control that opens the
 * dialer with that code filled in. The user still starts the call from the dialer. SetupAdState
 * loads a Facebook interstitial when onCreate builds it. Its showAd, called after the dialer is
 * opened, passes the flags, both ads and loadingDialog to AdUtils.showInterstitial. onDestroy
 * destroys the Facebook ad.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.SetupInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * USSD banking for BalanceHolder.selectedBank: its USSD code, and a dial control that opens the
 * dialer with it.
 */
public class SetupAct extends AppCompatActivity {
    /**
     * Only passed to AdUtils.showInterstitial through showAd.
     */
    public Dialog loadingDialog;
    public SetupAdState interstitial;
    public TextView ussdCodeTextView;

    /**
     * The flags fill the same argument slots of AdUtils.showInterstitial as in the other screens;
     * only their starting values are set here.
     */
    public class SetupAdState {
        public SetupAct activity = SetupAct.this;
        public Context context;
        public String placementId;
        public boolean adLoaded = false;
        public boolean facebookAdLoaded = false;
        public boolean googleAdLoaded = false;
        /**
         * Not passed to AdUtils; kept for whatever holds this state object.
         */
        public boolean adShown = false;
        public com.facebook.ads.InterstitialAd facebookInterstitial;
        public InterstitialAd googleInterstitial;

        public SetupAdState(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SetupInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        /**
         * The flags are read when the dial control is pressed.
         */
        public void showAd() {
            AdUtils.showInterstitial(facebookAdLoaded, adLoaded, facebookInterstitial, googleAdLoaded, googleInterstitial, loadingDialog);
        }
    }

    /**
     * finish after super ends this screen even if super did not.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Creating the state object starts the Facebook load at once.
        interstitial = new SetupAdState(this, getString(R.string.fb_intrestial));

        ussdCodeTextView = findViewById(R.id.ussd_code_tv);
        // BalanceHolder.selectedBank must be set before this screen opens; a null value would fail
        // here. It is read once, at creation.
        ussdCodeTextView.setText(BalanceHolder.selectedBank.ussdCode);

        // ACTION_DIAL only fills in the dialer and needs no call permission. Uri.encode("*99#")
        // gives "*99%23": '*' stays as it is and '#' becomes %23.
        findViewById(R.id.dial_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '#' ends the number in a tel: URI unless encoded
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(BalanceHolder.selectedBank.ussdCode))));
                // Runs after the dialer has been started.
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
        // Releases the Facebook ad created with this activity as its context.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
