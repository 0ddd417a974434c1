/*
 * Keeps the application object as a Context that outlives any single activity.
 */
package helper;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context, from which system services are asked.
 */
public class AppHelper {
    public Context context;

    public AppHelper(Application application) {
        this.context = application;
    }
}
