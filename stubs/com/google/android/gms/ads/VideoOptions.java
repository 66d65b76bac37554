// Stand-in for the Google Mobile Ads SDK (not rebuilt): the video options of an ad.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
