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

import app.ads.BalanceInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * Balance enquiry for BalanceHolder.selectedBank: its name and number, and a call control that
 * opens the dialer with that number.
 */
public class BalanceAct extends AppCompatActivity {
    public Dialog loadingDialog;
    public BalanceInterstitial interstitial;
    public TextView bankNameTextView, balanceNumberTextView;

    public class BalanceInterstitial {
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
        public BalanceAct balanceAct = BalanceAct.this;

        public BalanceInterstitial(Context context, String placementId) {
            this.context = context;
            this.placementId = placementId;
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new BalanceInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        public void showAd() {
            AdUtils.showInterstitial(useFacebook, showAds, facebookInterstitial, useAdmob, admobInterstitial, loadingDialog);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        interstitial = new BalanceInterstitial(this, getString(R.string.fb_intrestial));

        bankNameTextView = findViewById(R.id.bank_name_tv);
        balanceNumberTextView = findViewById(R.id.balance_number_tv);
        bankNameTextView.setText(BalanceHolder.selectedBank.bankName);
        balanceNumberTextView.setText(BalanceHolder.selectedBank.balanceNumber);

        findViewById(R.id.call_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BalanceHolder.selectedBank.balanceNumber)));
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
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
