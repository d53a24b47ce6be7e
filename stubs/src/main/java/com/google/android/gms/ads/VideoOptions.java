// Stand-in for Google Mobile Ads' VideoOptions; the stand-in SDK's test ads have no video, so it holds nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        /**
         * Ignored here, whereas the real builder records whether video starts muted.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
