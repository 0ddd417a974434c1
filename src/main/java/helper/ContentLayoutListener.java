/*
 * Handles keyboard visibility events by resizing the first child of the activity's content frame.
 * When the keyboard opens, that child's height is set to the visible window frame; when it closes,
 * MATCH_PARENT is restored; a layout is then requested.
 */
package helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Keeps the focused field above the soft keyboard: while the keyboard is open, the content root
 * is fitted to the visible part of the window; once it closes, the content fills the window again.
 */
public class ContentLayoutListener implements KeyboardVisibilityEventListener {
    public final Activity activity;

    public ContentLayoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        // This expects the content frame to have at least one child; getChildAt(0) returns null
        // otherwise and the next line would throw.
        View contentRoot = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup.LayoutParams params = contentRoot.getLayoutParams();
        if (isOpen) {
            Rect visible = new Rect();
            contentRoot.getWindowVisibleDisplayFrame(visible);
            params.height = visible.height();
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Changing the params alone does not relayout; without this call the new height would wait
        // for some later pass.
        contentRoot.requestLayout();
    }
}
