package app.graphql.mapper

import app.catalog2.RadioChannelItem
import app.graphql.response.ChannelTeaserFragment

interface DurationMapper {

    /**
     * Returns the RadioChannelItem of a ChannelTeaserFragment, or null when none can be made.
     */
    fun mapDuration(fragment: ChannelTeaserFragment): RadioChannelItem?
}
