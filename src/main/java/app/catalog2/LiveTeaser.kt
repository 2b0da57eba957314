/*
 * Holds a teaser for a scheduled live broadcast on a LiveChannel, bounded by start and end
 * instants.
 */
package app.catalog2

import java.time.Instant

data class LiveTeaser constructor(
    override val id: String,
    override val title: String,
    override val channel: LiveChannel,
    val colors: AssetColors,
    val description: String?,
    val information: String?,
    val images: AssetImages,
    val startTime: Instant,
    val endTime: Instant,
) : RadioChannelItem
