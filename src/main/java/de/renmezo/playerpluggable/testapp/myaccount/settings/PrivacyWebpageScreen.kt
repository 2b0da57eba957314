/*
 * Shows a web page whose URL comes from the navigation arguments, and shows a toast whenever the
 * tracking-enabled setting changes while the screen is attached. The page is set up once in
 * onFinishInflate, after the child views exist. The tracking subscription is opened on attach and
 * disposed on detach.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.Toast
import b.b.a.a.a
import b.b.a.g
import de.renmezo.pluggable.core.tracking.TrackingEnabledState
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.navigateArgs
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PrivacyWebpageScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val trackingSettings: TrackingEnabledState =
        a.a(this).b(g(TrackingEnabledState::class.java, null)).a(Unit) as TrackingEnabledState
    /**
     * Null until the first attach. The safe call on detach covers a detach with no prior attach.
     */
    private var subscription: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // skip(1) drops the first value emitted after subscribing, so that value never shows a
        // toast. Later values are moved to the main thread before the toast is built.
        subscription = trackingSettings.toObservable()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTrackingEnabledChanged(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFinishInflate() {
        super.onFinishInflate()
        val webpageArgs = navigateArgs<PrivacyWebpageArgs>()

        findViewById<ToolbarView>(R.id.toolbar).showSearch()

        findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.web_view).webViewClient = AppWebViewClient()
        // The client is set before loadUrl, so it already handles this first load.
        findViewById<WebView>(R.id.web_view).loadUrl(webpageArgs.url)
    }

    private fun onTrackingEnabledChanged(enabled: Boolean) {
        Toast.makeText(context, if (enabled) R.string.tracking_enabled_message else R.string.tracking_disabled_message, Toast.LENGTH_LONG).show()
    }
}
