/*
 * Parcelable wrapper around an integer id, so it can be stored in bundles.
 */
package de.ixviren.mobile.ui.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ExcludableItemKey(val id: Int) : Parcelable
