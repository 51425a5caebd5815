package e;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.api.ApiClient;
import app.ui.DeviceInfo;
import app.ui.TypedHolder;

import okhttp3.Request;

/**
 * Network access for a web page shown in a WebView (given to the page as its JavaScript
 * interface): the page asks for a URL under an id, the app fetches it with its HTTP client, and
 * the answer comes back through window.handleNativeResponse (TypedHolder's web branch).
 */
public final class NetworkBridge {
	public final Page page;

	public NetworkBridge(WebView webView) {
		this.page = new Page(webView);
	}

	/**
	 * GET url; the page's window.handleNativeResponse(id, ok, status, body) receives the answer.
	 * A url without a scheme is a path on the app's lyrics server.
	 */
	@JavascriptInterface
	public void request(String id, String url) {
		if (!url.contains("://")) {
			url = new ApiClient(page.webView.getContext()).baseUrl() + url;
		}
		DeviceInfo.httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new TypedHolder(this, 1, id));
	}

	/**
	 * text written for use inside a single-quoted JavaScript string.
	 */
	public static String escapeJs(NetworkBridge bridge, String text) {
		if (text == null) {
			return "";
		}
		StringBuilder escaped = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\': escaped.append("\\\\"); break;
				case '\'': escaped.append("\\'"); break;
				case '\n': escaped.append("\\n"); break;
				case '\r': escaped.append("\\r"); break;
				case '\u2028': escaped.append("\\u2028"); break;
				case '\u2029': escaped.append("\\u2029"); break;
				default:
					if (c < 0x20) {
						escaped.append(String.format("\\u%04x", (int) c));
					} else {
						escaped.append(c);
					}
			}
		}
		return escaped.toString();
	}

	/**
	 * The page side: runs scripts in the WebView, on its UI thread.
	 */
	public static final class Page {
		public final WebView webView;

		public Page(WebView webView) {
			this.webView = webView;
		}

		public void runScript(final String script) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.evaluateJavascript(script, null);
				}
			});
		}
	}
}
