// Stand-in for the Google Mobile Ads SDK (not rebuilt): the video controller of an ad.
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Always false in this stub, and the lifecycle callbacks above are dropped, so onVideoEnd
     * never fires.
     */
    public boolean hasVideoContent() {
        return false;
    }

    /** The video's lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
