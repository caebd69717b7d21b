package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's show-an-ad-on-resume helper; no ad network is reached, so a resume
 * shows nothing.
 */
public class ResumeHandler {

    public ResumeHandler(Activity activity) {
    }

    public void handleResume() {
    }
}
