/*
 * Detects soft-keyboard changes from global layout passes by comparing the window's visible frame
 * with the root view's height. The listener hears only transitions, because wasOpen remembers the
 * last state reported. It starts false, so a first layout with the keyboard closed reports
 * nothing.
 */
package d3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Watches the layout of the content view and tells the listener when the soft keyboard opens or
 * closes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Share of the root height that the window may lose before the keyboard counts as open. */
    public static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public final View contentView;
    public final KeyboardVisibilityEventListener listener;
    /**
     * Reused on every pass, so a layout does not allocate a new Rect.
     */
    public final Rect frame = new Rect();
    public boolean wasOpen;

    public KeyboardLayoutListener(Activity activity, View contentView, KeyboardVisibilityEventListener listener) {
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        contentView.getWindowVisibleDisplayFrame(frame);
        int rootHeight = contentView.getRootView().getHeight();
        // With a root of 2000 px, the keyboard counts as open once more than 300 px are hidden; a
        // visible frame of 1200 px hides 800, so it is open.
        boolean isOpen = rootHeight - frame.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
        if (isOpen != wasOpen) {
            wasOpen = isOpen;
            listener.onVisibilityChanged(isOpen);
        }
    }
}
