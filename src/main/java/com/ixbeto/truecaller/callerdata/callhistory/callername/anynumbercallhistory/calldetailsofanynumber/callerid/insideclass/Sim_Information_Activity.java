/*
 * Shows the SIM and network details that TelephonyManager reports, filling six text views once in
 * onCreate. Most fields are copied straight across; the country code is turned into a country
 * name, and the SIM state and phone type are looked up in the two label tables. An inner helper
 * starts loading an interstitial ad while the screen is created. Both the back arrow and system
 * back go through onBackPressed, which asks that helper to show its ad and then finishes.
 * onDestroy releases that interstitial, so it relies on onCreate having built the helper.
 */
package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.ads.SimInterstitialListener;
import app.util.AdUtils;

import com.google.android.gms.ads.InterstitialAd;
import com.ixbeto.truecaller.R;

import java.util.Locale;

/**
 * The SIM and network as TelephonyManager reports them. Leaving the screen calls showAd.
 */
public class Sim_Information_Activity extends AppCompatActivity {
    // SIM_STATE_* values 0 to 9, in order
    public static final String[] SIM_STATES = {"Unknown", "Absent", "PIN required", "PUK required", "Network locked",
            "Ready", "Not ready", "Disabled", "Card error", "Restricted"};
    // PHONE_TYPE_* values 0 to 3, in order
    public static final String[] PHONE_TYPES = {"None", "GSM", "CDMA", "SIP"};
    public Dialog loadingDialog;
    /**
     * Created in onCreate; onBackPressed and onDestroy both dereference it.
     */
    public InterstitialAdHelper interstitial;
    public TextView operatorNameTextView, operatorCodeTextView, countryTextView, stateTextView,
            networkNameTextView, phoneTypeTextView;

    /**
     * Holds the flags and the two interstitial objects that showAd passes on. As an inner class it
     * reads the activity's loadingDialog field at each call, not a copy taken when it was built.
     */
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
            // Loading starts at once, from the constructor, and the listener is given this helper
            // so it can reach the helper's fields.
            this.facebookInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
            this.facebookInterstitial.setAdListener(new SimInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }

        public void showAd() {
            // Passes the current flag values, both interstitials and the activity's loading dialog
            // to AdUtils.showInterstitial, which decides what, if anything, is shown.
            AdUtils.showInterstitial(facebookAdLoaded, adLoaded, facebookInterstitial, googleAdLoaded, googleInterstitial, loadingDialog);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before finishing. super.onBackPressed is not called, so finish is
        // what closes the screen.
        interstitial.showAd();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_information);

        loadingDialog = new Dialog(this);
        // Makes the window background transparent, so only the loading_dialog layout is visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        // Built after loadingDialog exists, because showAd hands that dialog on. The placement id
        // comes from the fb_intrestial string.
        interstitial = new InterstitialAdHelper(this, getString(R.string.fb_intrestial));

        operatorNameTextView = findViewById(R.id.sim_operator_name_tv);
        operatorCodeTextView = findViewById(R.id.sim_operator_code_tv);
        countryTextView = findViewById(R.id.sim_country_tv);
        stateTextView = findViewById(R.id.sim_state_tv);
        networkNameTextView = findViewById(R.id.network_operator_name_tv);
        phoneTypeTextView = findViewById(R.id.phone_type_tv);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        operatorNameTextView.setText(telephonyManager.getSimOperatorName());
        operatorCodeTextView.setText(telephonyManager.getSimOperator());
        // The ISO code becomes a country name in the default locale; for example "in" gives
        // "India".
        countryTextView.setText(new Locale("", telephonyManager.getSimCountryIso()).getDisplayCountry());
        // The reported state indexes SIM_STATES directly, so SIM_STATE_READY, which is 5, gives
        // "Ready".
        stateTextView.setText(SIM_STATES[telephonyManager.getSimState()]);
        networkNameTextView.setText(telephonyManager.getNetworkOperatorName());
        // PHONE_TYPE_GSM, which is 1, gives "GSM" from PHONE_TYPES.
        phoneTypeTextView.setText(PHONE_TYPES[telephonyManager.getPhoneType()]);

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back arrow through onBackPressed, so it also asks for the ad.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial before the activity itself is torn down.
        interstitial.facebookInterstitial.destroy();
        super.onDestroy();
    }
}
