package com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.insideclass;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.caller.info.history.name.number.details.lookup.core.common.BalanceHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdHolder;
import app.caller.info.history.name.number.details.lookup.core.common.BannerAdListener;
import app.caller.info.history.name.number.details.lookup.core.common.SharedPrefsHelper;
import app.util.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixbeto.truecaller.R;
import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * Confirmation screen shown at the end of the number lookup flow. It shows the phone number stored
 * earlier in the static BalanceHolder.phoneNumber. A second message, built from the intent's
 * "email_name" extra, is shown only when a non-empty EMAIL_ADDRESS is saved in shared preferences.
 * A bottom banner ad is set up through the shared static holder. Both the done button and the back
 * icon go through onBackPressed, which returns to MainActivity.
 */
public class Done_Message_Activity extends AppCompatActivity {

    public TextView purchaseNumberTextView, purchaseSecondTextView;
    public SharedPrefsHelper prefsHelper;
    public RelativeLayout mainLayout;
    public Dialog loadingDialog;
    public int nextAction;


    /**
     * The lint warning about the intent flag constant is suppressed for this method.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Back opens MainActivity with the clear-task and
        // clear-top flags and then finishes this screen, so back never returns to the earlier
        // steps.
        Intent intent = new Intent(Done_Message_Activity.this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_done_message_screen);

        prefsHelper = new SharedPrefsHelper(this);

        Intent intent=getIntent();
        // The name shown in the confirmation text comes from this extra, not from the saved
        // preference.
        String email_name=intent.getStringExtra("email_name");

        // The loading dialog is set up here with a transparent background, but nothing in this
        // screen ever shows it.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);

        FrameLayout bottomContainer = findViewById(R.id.bannerbottom_ll);
        BannerAdHolder.activity = this;
        BannerAdHolder.container = bottomContainer;
        // Uses the same bottom banner setup as the other screens. It overwrites the static
        // BannerAdHolder fields with this activity's views.
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        BannerAdHolder.adView = new AdView(BannerAdHolder.activity);
        BannerAdHolder.adView.setAdUnitId(BannerAdHolder.activity.getString(R.string.google_banner));
        BannerAdHolder.container.removeAllViews();
        BannerAdHolder.container.addView(BannerAdHolder.adView);
        DisplayMetrics bottomMetrics = AdUtils.getDisplayMetrics(BannerAdHolder.activity.getWindowManager().getDefaultDisplay());
        // adaptive banner width in dp
        int bottomAdWidth = (int) (bottomMetrics.widthPixels / bottomMetrics.density);
        // For example, a 1440 px wide screen at density 3.5 gives an adaptive banner width of 411
        // dp.
        AdSize bottomAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BannerAdHolder.activity, bottomAdWidth);
        AdRequest bottomAdRequest = AdUtils.buildAdRequest(BannerAdHolder.adView, bottomAdSize, "YOUR_TEST_DEVICE_ID");
        BannerAdHolder.adView.loadAd(bottomAdRequest);
        BannerAdHolder.adView.setAdListener(new BannerAdListener());

        mainLayout = findViewById(R.id.callerid_main_ll);
        purchaseNumberTextView = findViewById(R.id.purchase_number_tv);
        purchaseSecondTextView = findViewById(R.id.purchase_second_tv);
        // Concatenating with an empty string turns the stored value into text for setText.
        purchaseNumberTextView.setText(""+BalanceHolder.phoneNumber);

        // The stored email only decides whether the message is replaced. When the preference is
        // missing or empty, the layout's own text stays.
        String email = prefsHelper.preferences.getString("EMAIL_ADDRESS", "");
        if (email!=null && !email.equals("")){
            purchaseSecondTextView.setText("On Register Email Address\n" + email_name + " \nwith in 7 days");
        }

        findViewById(R.id.done_go_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextAction is set before the shared back handling runs.
                nextAction = 10;

                onBackPressed();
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
        // Releases the banner before the activity is destroyed.
        AdUtils.releaseBanners(this);
        super.onDestroy();
    }
}
