/*
 * Channel row holding an id, a headline and channel collections.
 */
package app.browse2

import app.catalog2.ChannelCollection

data class ChannelBlock(
    val id: String,
    val headline: String,
    val items: List<ChannelCollection>
)
