/*
 * Parcelable base contract with a required id and optional image and title lists.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable

interface Metadata : Parcelable {
    val id: String
    val images: List<Image>?
    val titles: List<Text>?
}
