/*
 * Exercises the launched WebActivity through Robolectric shadows. Each test starts it with
 * Start.launch, then drives the web clients, activity results, back presses and layout passes by
 * hand. It then checks view visibility, saved preferences and what the upload callback received.
 * The shadows record the last loaded URL, activities started for a result and goBack calls, so no
 * real browser engine is needed.
 */
package xbet.xwinnns.x.free.maxxl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's runner supplies the Android framework classes and the shadows each test queries.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** Records what the page's upload callback was answered. */
    static class Answers implements ValueCallback<Uri[]> {
        /**
         * Every answer is kept in order, null included, so a test can count calls and see
         * cancellations.
         */
        final List<Uri[]> values = new ArrayList<>();

        @Override
        public void onReceiveValue(Uri[] value) {
            values.add(value);
        }
    }

    @Test
    public void onlineStartLoadsTheUrlFromPreferencesWithItsSettings() throws Exception {
        WebActivity activity = Start.launch(true).get();
        // The saved value's default is not empty under the stand-in, so the second read supplies it.
        assertEquals(s.d_2.g(-7996288811665764073L), shadowOf(activity.webView).getLastLoadedUrl());
        // The page must run with JavaScript and DOM storage on and file access off.
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertFalse(activity.webView.getSettings().getAllowFileAccess());
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // getEnclosingClass is WebActivity for any nested, inner or anonymous class declared
        // there, so this shows the app installed its own chrome client.
        assertEquals(WebActivity.class, chrome.getClass().getEnclosingClass());
    }

    @Test
    public void offlineStartShowsOnlyTheMessage() throws Exception {
        WebActivity activity = Start.launch(false).get();
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.connectionText.getVisibility());
        // Offline, nothing is loaded at all, not merely hidden.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pageProgressShowsTheSpinnerOrTheWebView() throws Exception {
        WebActivity activity = Start.launch(true).get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The client callbacks are called directly, so the test alone decides when a page starts
        // and finishes.
        client.onPageStarted(activity.webView, "https://example.org/", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        client.onPageFinished(activity.webView, "https://example.org/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void followedLinkLoadsInTheWebViewAndIsSaved() throws Exception {
        WebActivity activity = Start.launch(true).get();
        String url = "https://example.org/next";
        // Returning true tells the WebView that the app handled the link; the app then loads it
        // itself, which is why the shadow records it as last loaded.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, url));
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The followed URL is stored in prefs under the key d_2.g gives.
        assertEquals(url, activity.prefs.getString(s.d_2.g(-7996288708586548969L), null));
    }

    @Test
    public void fileChooserCancelsTheEarlierCallbackAndOffersTheCamera() throws Exception {
        WebActivity activity = Start.launch(true).get();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        ShadowActivity shadow = shadowOf(activity);
        // Key of the started intent's array extra, which holds the intents offered next to the
        // picker.
        String initialIntents = s.d_2.g(-7996288386464001769L);

        Answers first = new Answers();
        assertTrue(chrome.onShowFileChooser(activity.webView, first, null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        // With no camera app installed, that array is empty; request code 1 is the code the upload
        // test later passes to onActivityResult.
        assertEquals(0, started.intent.getParcelableArrayExtra(initialIntents).length);

        // The host's part: a camera app (Robolectric gives the pictures folder).
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // The resolve info is registered for an intent whose action comes from d_2.g; the second
        // chooser call then finds this app and offers a capture intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(s.d_2.g(-7996287304132243177L)), camera);

        assertTrue(chrome.onShowFileChooser(activity.webView, new Answers(), null));
        assertEquals(1, first.values.size());
        // Opening the chooser while first still waits answers first with null, so the page's
        // earlier request is released and not left pending.
        assertNull(first.values.get(0));
        started = shadow.getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Intent capture = (Intent) started.intent.getParcelableArrayExtra(initialIntents)[0];
        Uri photo = capture.getParcelableExtra(s.d_2.g(-7996287720744070889L));
        // The capture intent carries the photo Uri in an extra. pendingPhotoPath must equal a
        // prefix from d_2.g plus that Uri's path, because this is the value used when the camera
        // returns no data.
        assertEquals(s.d_2.g(-7996287746513874665L) + photo.getPath(), activity.pendingPhotoPath);
    }

    @Test
    public void uploadResultAnswersTheCallbackOnce() throws Exception {
        WebActivity activity = Start.launch(true).get();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        Answers answers = new Answers();
        Uri picked = Uri.parse("content://media/1");

        chrome.onShowFileChooser(activity.webView, answers, null);
        // Answer 1: the picked content Uri arrives as the intent's data and is passed on as a
        // one-element array.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        chrome.onShowFileChooser(activity.webView, answers, null);
        activity.pendingPhotoPath = "file:/pictures/photo.jpg";
        // Answer 2: there is no intent at all, so the pending photo path is parsed and sent
        // instead.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        chrome.onShowFileChooser(activity.webView, answers, null);
        // Answer 3: a cancel answers null.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // A camera app that answers OK with an intent but no data Uri.
        chrome.onShowFileChooser(activity.webView, answers, null);
        // Answer 4 again sends the pending photo path, which stayed set after answer 2.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        // A result that comes when no callback waits, as after the activity was recreated.
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        // There are four answers for five results, because the last result finds no callback and
        // is dropped without error.
        assertEquals(4, answers.values.size());
        assertArrayEquals(new Uri[]{picked}, answers.values.get(0));
        assertArrayEquals(new Uri[]{Uri.parse("file:/pictures/photo.jpg")}, answers.values.get(1));
        assertNull(answers.values.get(2));
        assertArrayEquals(answers.values.get(1), answers.values.get(3));
        // The callback is cleared after each answer, which is why the stray result has nothing to
        // call.
        assertNull(activity.fileCallback);
    }

    @Test
    public void backGoesBackInHistoryElseLeaves() throws Exception {
        WebActivity activity = Start.launch(true).get();
        shadowOf(activity.webView).setCanGoBack(true);
        // With history, back calls goBack once and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        // Without history, goBack is not called again and back finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyboardFitsTheContentRootUntilTheActivityIsDestroyed() throws Exception {
        ActivityController<? extends WebActivity> controller = Start.launch(true);
        WebActivity activity = controller.get();
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.org/form");
        // This is the view ContentLayoutListener resizes: the first child of the content frame.
        View contentRoot = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewTreeObserver observer = contentRoot.getViewTreeObserver();
        View root = contentRoot.getRootView();
        int height = root.getHeight();
        Rect visible = new Rect();
        // The test expects this frame to stay the same after the root is resized, so it is the
        // height the listener should apply.
        contentRoot.getWindowVisibleDisplayFrame(visible);

        // The keyboard opens: the window's root is now much taller than its visible frame.
        root.layout(0, 0, root.getWidth(), height * 2);
        // Global layout is dispatched by hand, so the keyboard listener runs exactly when the test
        // asks.
        observer.dispatchOnGlobalLayout();
        assertEquals(visible.height(), contentRoot.getLayoutParams().height);

        root.layout(0, 0, root.getWidth(), height);
        // Restoring the first height reports the keyboard closed, and the height goes back to
        // MATCH_PARENT.
        observer.dispatchOnGlobalLayout();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, contentRoot.getLayoutParams().height);

        controller.destroy();
        root.layout(0, 0, root.getWidth(), height * 2);
        // After destroy, the same open layout changes nothing, which shows the keyboard listeners
        // were detached when the activity was destroyed.
        observer.dispatchOnGlobalLayout();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, contentRoot.getLayoutParams().height);
    }
}
