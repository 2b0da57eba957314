package app.graphql.mapper

import app.catalog2.Channel2
import app.graphql.response.ChannelFragment

/**
 * Has a single method; its nullable contract is documented on mapCredit.
 */
interface CreditMapper {

	/**
	 * Maps a [ChannelFragment] into a [Channel2].
	 * @param fragment The fragment to be mapped.
	 * @return The mapped [Channel2], or null if no mapping can be created.
	 */
	fun mapCredit(fragment: ChannelFragment): Channel2?
}
