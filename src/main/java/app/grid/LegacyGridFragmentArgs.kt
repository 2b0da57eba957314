/*
 * Rebuilds the grid fragment's navigation arguments from a Bundle: a lane id, an optional title
 * and lane type, and the covers to show. All four keys must be present in the bundle. Only blockId
 * and items must also be non-null.
 */
package app.grid

import android.os.Bundle
import androidx.navigation.NavArgs
import de.renmezo.pluggable.core.cover.Cover

data class LegacyGridFragmentArgs(
    val blockId: String,
    val title: String?,
    val laneType: String?,
    val items: Array<Cover>
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegacyGridFragmentArgs {
            // The class loader has to be set before the covers are read, so that the parcelable
            // Cover items can be unmarshalled with this app's classes.
            bundle.classLoader = LegacyGridFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("blockId")) {
                throw IllegalArgumentException("Required argument \"blockId\" is missing and does " + "not have an android:defaultValue")
            }
            val blockId = bundle.getString("blockId") ?: throw IllegalArgumentException(
                "Argument \"blockId\" is marked as non-null but was passed a null value."
            )
            // The key must exist, but its value may be null. getString then gives a null title
            // instead of throwing.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does " + "not have an android:defaultValue")
            }
            val title = bundle.getString("title")
            // The same rule holds here: the key is required, and a null lane type is accepted.
            if (!bundle.containsKey("laneType")) {
                throw IllegalArgumentException("Required argument \"laneType\" is missing and does " + "not have an android:defaultValue")
            }
            val laneType = bundle.getString("laneType")
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not" + " have an android:defaultValue")
            }
            // getParcelableArray returns Parcelable[], so each element is cast to Cover. An
            // element that is not a Cover throws ClassCastException, and an empty array gives an
            // empty items array.
            val items = bundle.getParcelableArray("items") ?: throw IllegalArgumentException(
                "Argument \"items\" is marked as non-null but was passed a null value."
            )
            return LegacyGridFragmentArgs(
                blockId,
                title,
                laneType,
                items.map { it as Cover }.toTypedArray()
            )
        }
    }
}
