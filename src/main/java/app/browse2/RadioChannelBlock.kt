/*
 * Radio row holding an id, a headline and radio channels.
 */
package app.browse2

import app.catalog2.RadioChannel

data class RadioChannelBlock(
    val id: String,
    val headline: String,
    val items: List<RadioChannel>
)
