/*
 * RelativeLayout subclass with no added behaviour; @JvmOverloads generates the constructors that
 * XML inflation calls.
 */
package de.renmezo.playerpluggable.testapp.detail.series

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SeasonNumberListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr)
