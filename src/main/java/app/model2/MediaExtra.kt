/*
 * Parcelable contract requiring a non-null id plus nullable image and title lists.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title

interface MediaExtra : Parcelable {

    val id: String

    val images: List<Image>?

    val titles: List<Title>?
}
