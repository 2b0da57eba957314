/*
 * An empty RelativeLayout subclass; its JvmOverloads constructor lets layouts inflate it from XML
 * or code create it.
 */
package de.renmezo.playerpluggable.testapp.sevenpass

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RegWallScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
: RelativeLayout(context, attrs, defStyleAttr)
{
}
