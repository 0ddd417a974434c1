package d;

import android.app.Activity;

/**
 * Base class of the app's activities; every call WebActivity makes on it is Activity's.
 */
public class e_2 extends Activity {
}
