/*
 * Reads RowColumnParentData from placeables and parent-data scopes and supplies defaults when it
 * is absent: weight 0, fill true, no cross-axis alignment, and not relative.
 */
package app.layout.insets

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import app.measure.ParentDataScope

/**
 * The as? cast gives null when the parent data is missing or is some other type.
 */
internal val Placeable.rowColumnParentData: RowColumnParentData?
    get() = parentData as? RowColumnParentData

internal val ParentDataScope.rowColumnParentData: RowColumnParentData?
    get() = parentData as? RowColumnParentData

/**
 * A null receiver yields 0f, so a child without this parent data has no weight.
 */
internal val RowColumnParentData?.weight: Float
    get() = (this as? RowColumnParentData)?.weight ?: 0f

/**
 * Fill defaults to true, not false, when no parent data is present.
 */
internal val RowColumnParentData?.fill: Boolean
    get() = (this as? RowColumnParentData)?.fill ?: true

internal val RowColumnParentData?.crossAxisAlignment: CrossAxisAlignment?
    get() = (this as? RowColumnParentData)?.crossAxisAlignment

/**
 * False both without parent data and when the data has no cross-axis alignment.
 */
internal val RowColumnParentData?.isRelative: Boolean
    get() = crossAxisAlignment?.isRelative ?: false
