package appsupport.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * Logs a failed version check; the home screen stays as it is.
 */
public class VersionErrorListener implements Response.ErrorListener {
    public final MainActivity mainActivity;

    public VersionErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("VersionCheck", "version check failed", error);
    }
}
