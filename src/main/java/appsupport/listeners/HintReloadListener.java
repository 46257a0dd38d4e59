package appsupport.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixbeto.truecaller.callerdata.callhistory.callername.anynumbercallhistory.calldetailsofanynumber.callerid.activity.MainActivity;

/**
 * The hint dialog's reload control, shown when the clip ends: plays the clip again.
 */
public class HintReloadListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final ImageView reload;
    public final VideoView videoView;
    public final Dialog dialog;

    public HintReloadListener(MainActivity mainActivity, ImageView reload, VideoView videoView, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.reload = reload;
        this.videoView = videoView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        reload.setVisibility(View.GONE);
        mainActivity.playHintVideo(videoView, reload, dialog);
    }
}
