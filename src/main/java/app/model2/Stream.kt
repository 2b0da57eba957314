/*
 * Carries a stream id with optional metadata that defaults to null; Parcelize generates its
 * Parcelable code so it can travel in Android Bundles and Intents.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import kotlinx.parcelize.Parcelize

@Parcelize
data class Stream(
    val id: String,
    val images: List<Image>? = null,
    val quality: StreamQuality? = null,
    val entitlements: List<StreamMode>? = null,
    val liveStreamGroups: List<SportType>? = null,
    val streamMarkings: List<Tier>? = null
) : Parcelable
