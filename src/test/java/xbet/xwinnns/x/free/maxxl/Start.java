/*
 * Launches the app's launcher activity under Robolectric with a faked network state and returns
 * its controller. WebActivityTest reuses launch as the common setup for all its tests. The single
 * test here asserts nothing. It only prints whether the web view, spinner and message are visible,
 * and the last URL loaded.
 */
package xbet.xwinnns.x.free.maxxl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app under Robolectric as a launcher would, doing the host's part and no more: the
 * network is connected or not, and the connectivity service is registered under the name that
 * the app asks for (no host answers the hidden name). Run alone, it prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static ActivityController<? extends WebActivity> launch(boolean online) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; otherwise a connected Wi-Fi
        // network is reported.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The same shadowed manager is also registered under the name d_2.g gives, so a lookup by
        // that name finds the state set above.
        shadowOf(app).setSystemService(s.d_2.g(-7996287059319107305L), connectivity);
        // The launcher activity is resolved from the manifest, so the test starts whichever
        // activity is declared as the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if that activity is not a WebActivity.
        Class<? extends WebActivity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(WebActivity.class);
        // setup runs create, start, post-create, resume and visible, so the activity's window is
        // attached before callers inspect its views.
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    @Test
    public void start() throws Exception {
        WebActivity activity = launch(true).get();
        System.out.println("webView visible: " + (activity.webView.getVisibility() == View.VISIBLE));
        System.out.println("progressBar visible: " + (activity.progressBar.getVisibility() == View.VISIBLE));
        System.out.println("connection message visible: " + (activity.connectionText.getVisibility() == View.VISIBLE));
        System.out.println("loaded URL: " + shadowOf(activity.webView).getLastLoadedUrl());
    }
}
