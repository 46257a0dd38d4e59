package appsupport.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * The update prompt's Cancel control: closes the prompt.
 */
public class UpdateCancelListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Dialog dialog;

    public UpdateCancelListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
