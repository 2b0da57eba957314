/*
 * Holds parcelable PlaybackMetadata with an optional CompilationItem; compilationItem is the only
 * var, so it can be replaced after construction.
 */
package app.teaser2

import android.os.Parcelable
import app.model2.CompilationItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchNextCompilation(
    val id: String,
    val title: String?,
    override val duration: Long?,
    override val label: String?,
    val isSubscriptionRequired: Boolean?,
    override val isRegistrationRequired: Boolean?,
    var compilationItem: CompilationItem?
) : PlaybackMetadata, Parcelable {
    /**
     * Mirrors isSubscriptionRequired, null included.
     */
    override val isBuzzContent: Boolean?
        get() = isSubscriptionRequired
}
