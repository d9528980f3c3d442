// Stand-in for the splash ad loader of the ad SDK: it holds the listener and loads nothing.
package splashad;

import android.app.Activity;

import splashads.SplashAdListener;

public class SplashAdLoader {
    public SplashAdLoader(Activity activity, SplashAdListener listener) {
    }

    public void destroy() {
    }
}
