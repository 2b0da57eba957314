/*
 * A Parcelable pairing of a client string with an interaction id.
 */
package voting2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionLink(
    val client: String,
    val interactionId: String
) : Parcelable
