package de.ixviren.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar base of [ToolbarViewInternal]: an AppCompat toolbar with its menu, navigation icon and
 * content description.
 */
open class AdLayoutContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr)
