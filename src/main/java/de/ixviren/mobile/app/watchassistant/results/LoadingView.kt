package de.ixviren.mobile.app.watchassistant.results

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A spinner that shows while something loads: [showLoading] shows it, [cancelLoading] hides it. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    fun showLoading() {
        visibility = VISIBLE
    }

    fun cancelLoading() {
        visibility = GONE
    }
}
