/*
 * Image view that shows the with-ads marking drawable, set once at construction, and adds no other
 * behaviour.
 */
package de.ixviren.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.ui.R

class WithAdsTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ic_with_ads_marking)
    }
}
