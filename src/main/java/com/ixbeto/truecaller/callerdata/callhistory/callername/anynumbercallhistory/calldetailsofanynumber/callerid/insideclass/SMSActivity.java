/*
 * Shows one SMS banking template, taken from the static BalanceHolder.selectedSms: its title,
 * message text and number. The send control opens a messaging app addressed to that number with
 * the message filled in, then asks for an interstitial. InterstitialHelper loads a Facebook
 * interstitial when onCreate builds it. It passes its flags, both ads and the messageEdit dialog
 * to AdUtils.showInterstitial. onDestroy destroys the Facebook ad.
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

import app.ads.SmsInterstitialListener;
import app.util.AdUtils;
import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

/**
 * One SMS-banking template, BalanceHolder.selectedSms: its title, message and number, and a send
 * control that opens the messaging app with the message for that number.
 */
public class SMSActivity extends AppCompatActivity {
    // the loading dialog
    public Dialog messageEdit;
    /**
     * Built in onCreate after messageEdit, and only used by the send control and onDestroy.
     */
    public InterstitialHelper interstitial;
    public TextView titleTextView, messageTextView, detailTextView;

    /**
     * Keeps the two ad objects and the flags that showAd hands to AdUtils; only their starting
     * values are set in this class.
     */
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

        public void showAd() {
            // Passes facebookAdLoaded, adLoaded and googleAdLoaded in the slots the email screens
            // fill with useFacebook, showAds and useAdmob.
            AdUtils.showInterstitial(facebookAdLoaded, adLoaded, facebookInterstitial, googleAdLoaded, googleInterstitial, messageEdit);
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
        setContentView(R.layout.activity_sms);
        messageEdit = new Dialog(this);
        messageEdit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        messageEdit.setTitle(null);
        messageEdit.setContentView(R.layout.loading_dialog);
        // Creating the helper starts loading the Facebook ad right away.
        interstitial = new InterstitialHelper(this, getString(R.string.fb_intrestial));

        titleTextView = findViewById(R.id.sms_title_tv);
        messageTextView = findViewById(R.id.sms_message_tv);
        detailTextView = findViewById(R.id.sms_detail_tv);
        // BalanceHolder.selectedSms must be set before this screen opens; a null value would fail
        // here. It is read once, at creation.
        titleTextView.setText(BalanceHolder.selectedSms.title);
        messageTextView.setText(BalanceHolder.selectedSms.message);
        detailTextView.setText(BalanceHolder.selectedSms.detail);

        findViewById(R.id.send_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with an smsto: URI opens only messaging apps, with detail as the
                // recipient; for example a detail of 12345 gives "smsto:12345".
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + BalanceHolder.selectedSms.detail));
                // "sms_body" is the extra messaging apps commonly read to fill in the text; the
                // user still sends it from that app.
                intent.putExtra("sms_body", BalanceHolder.selectedSms.message);
                startActivity(intent);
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
