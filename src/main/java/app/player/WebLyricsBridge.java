package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import aman.lyricify.FloatingLyricsService;

import org.json.JSONObject;

/**
 * A web view showing the YouLy+ lyrics page. The page offers window.AndroidAPI for the app to
 * call, and reaches the app through the object given as window.Android, and the lyrics server
 * through window.AndroidNet.
 */
public final class WebLyricsBridge {
    public static final String PAGE_URL = "file:///android_asset/youly/index.html";

    public final WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebLyricsBridge(Context context, Object pageInterface) {
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setBackgroundColor(0);
        webView.addJavascriptInterface(pageInterface, "Android");
        webView.addJavascriptInterface(new e.NetworkBridge(webView), "AndroidNet");
        webView.loadUrl(PAGE_URL);
    }

    /** The bridge of the floating lyrics window. */
    public static WebLyricsBridge of(FloatingLyricsService service) {
        return service.lyricsBridge;
    }

    /**
     * Calls window.AndroidAPI.function with the arguments, each written as a JavaScript value.
     * Nothing happens while the page has no AndroidAPI.
     */
    public void call(String function, Object... args) {
        StringBuilder script = new StringBuilder("if(window.AndroidAPI) window.AndroidAPI.")
                .append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            script.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        webView.evaluateJavascript(script.append(')').toString(), null);
    }
}
