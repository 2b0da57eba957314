/*
 * Rebuilds the bookmark grid screen's arguments from a Bundle. Every key must be present, or an
 * IllegalArgumentException is thrown. A present title or laneType may still hold null, but items
 * and blockId must also be non-null.
 */
package bookmarks.grid

import android.os.Bundle
import de.renmezo.pluggable.core.cover.Cover
import androidx.navigation.NavArgs

/**
 * Args used in BookmarkGridFragment
 */
data class BookmarkGridFragmentArgs(
    val title: String?,
    val laneType: String?,
    val items: Array<Cover>,
    val blockId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarkGridFragmentArgs {
            // The class loader is set before anything is read, so the parcelable Cover entries in
            // items can be unmarshalled with this class's loader.
            bundle.classLoader = BookmarkGridFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val laneType: String?
            if (bundle.containsKey("laneType")) {
                laneType = bundle.getString("laneType")
            } else {
                throw IllegalArgumentException("Required argument \"laneType\" is missing and does not have an android:defaultValue")
            }
            val items: Array<Cover>?
            if (bundle.containsKey("items")) {
                // Each element of the parcelable array is cast to Cover, and a non-Cover element
                // throws ClassCastException; a stored null array becomes null here and is rejected
                // by the check below.
                items = bundle.getParcelableArray("items")?.map { it as Cover }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            if (items == null) {
                throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            }
            val blockId: String?
            if (bundle.containsKey("blockId")) {
                blockId = bundle.getString("blockId")
            } else {
                throw IllegalArgumentException("Required argument \"blockId\" is missing and does not have an android:defaultValue")
            }
            if (blockId == null) {
                throw IllegalArgumentException("Argument \"blockId\" is marked as non-null but was passed a null value.")
            }
            // The arguments are checked in title, laneType, items, blockId order, so when several
            // are missing only the first is reported.
            return BookmarkGridFragmentArgs(title, laneType, items, blockId)
        }
    }
}
