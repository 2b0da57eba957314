/*
 * Turns a channel fragment into either an OnDemandChannel or a LiveChannel. Each non-null
 * livestream is mapped through the PosterMapper while its stream groups are gathered into a shared
 * category set. The first livestream's type picks the channel class, and the first mapped stream
 * supplies the stream id or playback info. HD is set when any mapped stream has HD quality.
 */
package app.mapper4

import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.catalog2.VideoQuality
import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.CreditMapper
import app.graphql.mapper.PosterMapper
import app.graphql.response.ChannelFragment

internal class ChannelMapperImpl(
	private val assetColorMapper: AccentColorMapper,
	private val livestreamMapper: PosterMapper,
) : CreditMapper {

	override fun mapCredit(fragment: ChannelFragment): Channel2? {
		// Filled as a side effect inside the map below; because it is a set, a group seen on
		// several livestreams adds its category once.
		val categories = mutableSetOf<Channel2.Category>()

		// A null livestream list makes the whole channel null; null entries are dropped first, so
		// first() below refers to the filtered list.
		val livestreams = fragment.livestreams?.filterNotNull() ?: return null

		val streams = livestreams.map { item ->
			item.liveStreamGroups?.forEach { group ->
				when (group) {
					// Only SPORTS and PUBLIC_VALUE groups become categories; any other group, or a
					// null group list, adds nothing.
					LiveStreamGroup.SPORTS -> categories += Channel2.Category.SPORTS
					LiveStreamGroup.PUBLIC_VALUE -> categories += Channel2.Category.PUBLIC_VALUE
					else -> Unit
				}
			}
			// Every stream is mapped with the channel's id as the asset id, not the livestream's.
			livestreamMapper.mapPoster(fragment = item._livestreamFragment, assetId = fragment.id)
		}

		// A list that is empty after filtering, e.g. livestreams = [null], also returns null here.
		val stream = streams.firstOrNull() ?: return null

		// The channel kind follows the first non-null livestream.
		return when (livestreams.first().type) {
			// Any type other than ON_DEMAND, including EVENT, builds a LiveChannel, whose
			// isEventChannel flag records the EVENT case. In both branches isLive is true only
			// when markings contain PLUS_ONLY, and null markings give false.
			LivestreamType.ON_DEMAND -> OnDemandChannel(
				id = fragment.id,
				title = fragment.title,
				logoUrl = fragment.logo.url,
				colors = assetColorMapper.mapAccentColor(
					accentColorFragment = fragment.logo._accentColorFragment,
				),
				categories = categories,
				isLive = fragment.markings?.contains(BrandMarking.PLUS_ONLY) ?: false,
				isHD = streams.any { broadcast ->
					broadcast.quality == VideoQuality.HD
				},
				streamId = stream.id,
				path4 = fragment.path,
				brandCode = fragment.brandCode,
			)

			else -> LiveChannel(
				id = fragment.id,
				title = fragment.title,
				logoUrl = fragment.logo.url,
				colors = assetColorMapper.mapAccentColor(
					accentColorFragment = fragment.logo._accentColorFragment,
				),
				playbackInfo = stream,
				categories = categories,
				isLive = fragment.markings?.contains(BrandMarking.PLUS_ONLY) ?: false,
				isHD = streams.any { broadcast -> broadcast.quality == VideoQuality.HD },
				path4 = fragment.path,
				brandCode = fragment.brandCode,
				isEventChannel = livestreams.first().type == LivestreamType.EVENT,
			)
		}
	}
}
