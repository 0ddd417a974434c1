/*
 * Ties an unregistrar to one activity's lifetime. The library base class watches lifecycle events
 * for the given activity, and when that activity is destroyed this subclass calls unregister.
 */
package d3;

import android.app.Activity;

import net.yslibrary.android.keyboardvisibilityevent.AutoActivityLifecycleCallback;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

/**
 * Once its activity is destroyed, calls the unregistrar; the library's callback then stops
 * listening to the application.
 */
public final class UnregisterOnDestroyCallback extends AutoActivityLifecycleCallback {
    public final Unregistrar unregistrar;

    public UnregisterOnDestroyCallback(Activity activity, Unregistrar unregistrar) {
        super(activity);
        this.unregistrar = unregistrar;
    }

    @Override
    protected final void onTargetActivityDestroyed() {
        unregistrar.unregister();
    }
}
