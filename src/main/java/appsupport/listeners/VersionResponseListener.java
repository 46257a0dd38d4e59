package appsupport.listeners;

import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the version service's answer, {"version": latest version code, "force": "0" or "1"}, and
 * prompts for the update when the latest is newer than this install.
 */
public class VersionResponseListener implements Response.Listener<String> {
    public final MainActivity mainActivity;

    public VersionResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            int latest = answer.getInt("version");
            String force = answer.getString("force");
            int installed = mainActivity.getPackageManager()
                    .getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
            if (latest > installed) {
                mainActivity.update = true;
                MainActivity.showUpdateDialog(mainActivity, force);
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            Log.e("VersionCheck", "unreadable version answer: " + response, e);
        }
    }
}
