package appsupport.listeners;

import com.android.volley.toolbox.StringRequest;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the version service for the newest version of this app, naming it by its package.
 */
public class VersionRequest extends StringRequest {
    public final MainActivity mainActivity;

    public VersionRequest(MainActivity mainActivity, int method, String url,
                          VersionResponseListener listener, VersionErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.mainActivity = mainActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package", mainActivity.getPackageName());
        return params;
    }
}
