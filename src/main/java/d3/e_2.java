package d3;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Takes a layout listener off the activity's content root.
 */
public final class e_2 {
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public e_2(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    public final void unregister() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                .getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
