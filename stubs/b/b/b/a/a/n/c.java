// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (shrunk name b.b.b.a.a.n.c) and its
// builder a_2: a(videoOptions) sets the video options, a() builds.
package b.b.b.a.a.n;

import b.b.b.a.a.l;

public class c {
    public final l videoOptions;

    c(l videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        private l videoOptions;

        public a_2 a(l videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c a() {
            return new c(videoOptions);
        }
    }
}
