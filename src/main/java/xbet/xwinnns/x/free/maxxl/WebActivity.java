/*
 * Hosts one WebView. When a network connection is active at creation, it loads either a URL stored
 * in SharedPreferences or defaultUrl; otherwise it hides the WebView and progress bar and shows a
 * text view. Each followed web link is loaded inside the same WebView and written to the
 * preferences. setLoadingState switches between progress bar and WebView as pages start and
 * finish. File uploads from a page go through onShowFileChooser, which keeps the page's callback
 * in fileCallback and starts a chooser with request code 1; onActivityResult then hands that
 * callback the chosen Uri. Back presses walk the WebView history before leaving the activity.
 */
package xbet.xwinnns.x.free.maxxl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import d3.KeyboardLayoutListener;
import d3.UnregisterOnDestroyCallback;

import helper.AppHelper;
import helper.ContentLayoutListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.yslibrary.android.keyboardvisibilityevent.SimpleUnregistrar;

public class WebActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView connectionText;

    public AppHelper appHelper;
    /**
     * Used when the stored URL read in onCreate is empty.
     */
    public String defaultUrl = s.d_2.g(-7996288742946287337L);
    public SharedPreferences prefs;
    /**
     * At most one upload request waits here, from onShowFileChooser until onActivityResult answers
     * it and clears the field.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * Holds a prefix plus the absolute path of the last file made by createImageFile;
     * onActivityResult parses it into a Uri when the result carries no data.
     */
    public String pendingPhotoPath;
    /**
     * Guards the one-time keyboard listener registration in shouldOverrideUrlLoading.
     */
    public boolean keyboardWatched;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        connectionText = findViewById(R.id.connectionlisneter);
        appHelper = new AppHelper(getApplication());
        prefs = getSharedPreferences(s.d_2.g(-7996288837435567849L), Context.MODE_PRIVATE);
        // The service is cast to ConnectivityManager. getActiveNetworkInfo returns null when no
        // network is active, so the null check below must come before isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) appHelper.context.getSystemService(s.d_2.g(-7996287059319107305L));
        boolean isConnected = false;
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            String savedUrl = prefs.getString(s.d_2.g(-7996288884680208105L), s.d_2.g(-7996288781600993001L));
            // An empty stored value selects defaultUrl. Otherwise the preferences are read again
            // with the key and default given here.
            String urlToLoad = (savedUrl.isEmpty()) ? defaultUrl : prefs.getString(s.d_2.g(-7996288777306025705L), s.d_2.g(-7996288811665764073L));
            loadUrlWithSettings(urlToLoad);
        } else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            connectionText.setVisibility(View.VISIBLE);
        }
        // This runs after loadUrlWithSettings, which installs a plain WebChromeClient, so this
        // client replaces that one and file choosing keeps working. If the order were reversed,
        // the plain client would win.
        webView.setWebChromeClient(new WebChromeClient() {
            public String tag = s.d_2.g(-7996287256887602921L);
            @Override
            public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier request that was never answered gets null, so it ends before the new
                // callback is stored.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = filePathCallback;
                Intent takePictureIntent = new Intent(s.d_2.g(-7996287304132243177L));
                // When no activity resolves the intent, it is dropped and only the content intent
                // is offered.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;

                    try {
                        // If the file can't be created, the IOException is logged, photoFile stays
                        // null, and the intent is dropped below.
                        photoFile = createImageFile(WebActivity.this);
                        takePictureIntent.putExtra(s.d_2.g(-7996287428686294761L), pendingPhotoPath);
                    } catch (IOException ex) {
                        Log.e(tag, s.d_2.g(-7996287591895052009L), ex);
                    }
                    if (photoFile != null) {
                        // This string is what onActivityResult turns back into a Uri when the
                        // result carries no data.
                        pendingPhotoPath = s.d_2.g(-7996287746513874665L) + photoFile.getAbsolutePath();
                        Uri photoURI = Uri.fromFile(photoFile);
                        takePictureIntent.putExtra(s.d_2.g(-7996287720744070889L), photoURI);
                    } else {
                        takePictureIntent = null;
                    }
                } else {
                    takePictureIntent = null;
                }
                Intent contentSelectionIntent = new Intent(s.d_2.g(-7996287759398776553L));
                contentSelectionIntent.addCategory(s.d_2.g(-7996287819528318697L));
                contentSelectionIntent.setType(s.d_2.g(-7996287952672304873L));
                Intent[] intentArray;
                // Zero or one extra intent is passed to the chooser next to the content intent.
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(s.d_2.g(-7996287987032043241L));
                chooserIntent.putExtra(s.d_2.g(-7996288064341454569L), contentSelectionIntent);
                chooserIntent.putExtra(s.d_2.g(-7996288218960277225L), s.d_2.g(-7996288446593543913L));
                chooserIntent.putExtra(s.d_2.g(-7996288386464001769L), intentArray);

                // Request code 1 is matched in onActivityResult. Returning true means the app now
                // owes the callback an answer.
                startActivityForResult(chooserIntent, 1);
                return true;
            }
        });
    }

    /**
     * The file name is a prefix plus the current time in the given pattern plus a suffix.
     * createTempFile adds random characters and the suffix and creates the file in the public
     * pictures directory. It throws IOException when that directory can't be written.
     */
    public static File createImageFile(WebActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat(s.d_2.g(-7996288807370796777L)).format(new Date());
        String imageFileName = s.d_2.g(-7996289013529226985L) + timeStamp + s.d_2.g(-7996288919039946473L);
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, s.d_2.g(-7996288910450011881L), storageDir);
    }
    /**
     * Shows exactly one of the progress bar and the WebView.
     */
    public static void setLoadingState(WebActivity activity, boolean isLoading) {
        if (isLoading) {
            activity.webView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            Uri[] results = null;
            // With OK and no data Uri, the photo taken by the camera is returned; with one, the
            // picked content Uri is returned; on cancel, null is returned, which cancels the
            // upload.
            if (resultCode == RESULT_OK) {
                if (data == null || data.getDataString() == null) {
                    if (pendingPhotoPath != null) {
                        results = new Uri[]{Uri.parse(pendingPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // No callback waits when the activity was recreated while the chooser was open.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(results);
            }
            // Cleared after the answer, so a later chooser result can't call the same callback
            // twice.
            fileCallback = null;
        } else if (requestCode == 2) {
            if (data != null) {
                data.getData();
            }
            throw new NullPointerException();
        }
    }
    @Override
    public final void onBackPressed() {
        // History is walked back first; the activity closes only when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadUrlWithSettings(String url) {
        CookieManager.getInstance().setAcceptCookie(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);

        // Replaces any earlier chrome client; in onCreate this one is then replaced in turn by the
        // file-chooser client.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link that the WebView can't load, such as a phone or mail link, goes to the
                // app that handles it, and the page stays.
                if (!URLUtil.isNetworkUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                        // No app handles it.
                    }
                    return true;
                }
                SharedPreferences.Editor e = prefs.edit();
                // The progress bar is shown before the load starts, and onPageFinished hides it
                // again.
                setLoadingState(WebActivity.this, true);
                WebActivity activity = WebActivity.this;
                // The keyboard listener is registered once, on the first link followed.
                if (!keyboardWatched) {
                    keyboardWatched = true;
                    ContentLayoutListener listener = new ContentLayoutListener(activity);
                    // watch layout changes of the content root view
                    View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(activity, contentView, listener);
                    // The listener watches the first child of the content root. The lifecycle
                    // callback below is given the unregistrar so the listener can be removed on
                    // destroy.
                    contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    SimpleUnregistrar unregistrar = new SimpleUnregistrar(activity, layoutListener);
                    activity.getApplication().registerActivityLifecycleCallbacks(new UnregisterOnDestroyCallback(activity, unregistrar));
                }
                e.putString(s.d_2.g(-7996288708586548969L), url);
                // apply writes in the background, so the link is stored without blocking the UI
                // thread.
                e.apply();
                // The page is loaded here and true is returned, so every web link opens inside this
                // WebView and never in an external browser.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the WebView again once the page has finished, whichever load started it.
                setLoadingState(WebActivity.this, false);
            }

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Covers loads that shouldOverrideUrlLoading does not see, such as the first
                // loadUrl and redirects.
                setLoadingState(WebActivity.this, true);
            }
        });
    }
}
