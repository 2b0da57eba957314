package app.graphql.mapper

import app.catalog2.RadioChannelItem
import app.graphql.response.ChannelTeaserFragment

interface DurationMapper {

    /**
     * Returns a non-null RadioChannelItem from a ChannelTeaserFragment.
     */
    fun mapDuration(fragment: ChannelTeaserFragment): RadioChannelItem
}
