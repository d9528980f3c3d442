/*
 * Pairs a view with a controller that holds its web view.
 */
package web

import android.view.View
import android.webkit.WebView

class ViewHolder(val view: View, val controller: Controller) {
    class Controller(val webView: WebView)
}
