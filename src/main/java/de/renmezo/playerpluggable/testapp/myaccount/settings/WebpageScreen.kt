/*
 * Shows a web page whose URL comes from the navigation arguments, with JavaScript turned on and
 * the toolbar's search shown. All of this is set up once in onFinishInflate, after the child views
 * exist.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.webkit.WebView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.navigateArgs
import de.renmezo.playerpluggable.testapp.widget.ToolbarView

class WebpageScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFinishInflate() {
        super.onFinishInflate()
        val webpageArgs = navigateArgs<WebpageArgs>()

        findViewById<ToolbarView>(R.id.toolbar).showSearch()

        // The client is set before loadUrl, so it already handles the first load.
        findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.web_view).webViewClient = AppWebViewClient()
        findViewById<WebView>(R.id.web_view).loadUrl(webpageArgs.url)
    }
}
