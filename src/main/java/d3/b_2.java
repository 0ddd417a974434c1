package d3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Once its activity is destroyed, calls the unregistrar and stops listening to the application.
 */
public final class b_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final e_2 unregistrar;

    public b_2(Activity activity, e_2 unregistrar) {
        this.activity = activity;
        this.unregistrar = unregistrar;
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            unregistrar.unregister();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity a) {
    }

    @Override
    public final void onActivityResumed(Activity a) {
    }

    @Override
    public final void onActivityPaused(Activity a) {
    }

    @Override
    public final void onActivityStopped(Activity a) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
