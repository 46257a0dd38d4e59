package appsupport.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * The update prompt's OK control: opens the app's store page, and with force "1" also closes the
 * home screen.
 */
public class UpdateOkListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final String force;

    public UpdateOkListener(MainActivity mainActivity, String force) {
        this.mainActivity = mainActivity;
        this.force = force;
    }

    @Override
    public void onClick(View view) {
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + mainActivity.getPackageName())));
        if ("1".equals(force)) {
            mainActivity.finish();
        }
    }
}
