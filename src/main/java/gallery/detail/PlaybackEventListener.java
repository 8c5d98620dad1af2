/*
 * Forwards ad-close callbacks to the video details fragment: every close type except 32 toggles
 * its playback controls, and 32 is ignored.
 */
package gallery.detail;

import ui.sheet.AdCloseCallback;

public class PlaybackEventListener implements AdCloseCallback {

    public final VideoDetailsFragment fragment;

    public PlaybackEventListener(VideoDetailsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onAdClosed(int type) {
        switch (type) {
            case 32:
                break;
            default:
                fragment.toggleControls();
                break;
        }
    }

}
