/*
 * Builds a teaser from a ChannelTeaserFragment and picks an on-demand or live teaser by the kind
 * of Channel2 that channelMapper returns. mapDuration reads the first teaser brand twice: once for
 * the channel and once for that brand's first EPG event. It then maps the colours and images.
 * buildProgramPeriod is used only on the on-demand path, where it attaches a scheduled programme
 * window.
 */
package app.mapper4

import app.catalog2.Channel2
import app.catalog2.Content
import app.catalog2.LiveChannel
import app.catalog2.LiveTeaser
import app.catalog2.OnDemandChannel
import app.catalog2.OnDemandTeaser
import app.catalog2.RadioChannelItem
import app.catalog2.Scheduled
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.CreditMapper
import app.graphql.mapper.DurationMapper
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.LabelMapper
import app.graphql.response.ChannelTeaserFragment
import app.graphql.response.PlayableVodAssetFragment
import java.time.Instant

class ScheduleItemMapperImpl(
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val channelMapper: CreditMapper,
    private val playableVodAssetMapper: ImageMapper,
) : DurationMapper {

    /**
     * The result is null unless the VOD fragment, both timestamps and the content details from
     * mapImage are all present. The timestamps are read as epoch milliseconds.
     */
    private fun buildProgramPeriod(
        programStartDate: Long?,
        programEndDate: Long?,
        vodAssetFragment: PlayableVodAssetFragment?,
    ): Scheduled.OnDemand? {
        if (vodAssetFragment == null) {
            return null
        }

        if (programStartDate == null || programEndDate == null) {
            return null
        }

        val contentDetails: Content.ContentDetails? =
            playableVodAssetMapper.mapImage(vodAssetFragment)

        return contentDetails?.let {
            Scheduled.OnDemand(
                startTime = Instant.ofEpochMilli(programStartDate),
                endTime = Instant.ofEpochMilli(programEndDate),
                asset = contentDetails,
            )
        }
    }

    override fun mapDuration(fragment: ChannelTeaserFragment): RadioChannelItem? {
        // Only the first teaser brand feeds both the channel and the EPG event; any further brands
        // are ignored.
        val channel: Channel2? = fragment
            .teaserBrands
            .firstOrNull()
            ?.channelFragment
            ?.let {
                channelMapper.mapCredit(it)
            }

        val epgEvent = fragment
            .teaserBrands
            .firstOrNull()
            ?.livestream
            ?.epgEvents
            ?.firstOrNull()

        val programStartDate = epgEvent?.programStartDate
        val programEndDate = epgEvent?.programEndDate
        val vodAssetFragment = epgEvent?.program?.playableVodAssetFragment

        val accentColor = assetColorMapper.mapAccentColor(
            fragment.teaserColors.firstOrNull()?._accentColorFragment,
        )

        val images = assetImagesMapper.mapLabels(fragment.teaserImages.mapNotNull {
            it?._assetImageFragment
        })

        // Teaser dates take priority over the EPG programme dates. When both are null the current
        // time is used, so the start and end can come out almost equal. Example: teaserStartDate
        // null and programStartDate 1000 gives an Instant 1000 ms after the epoch.
        val startDate = (fragment.teaserStartDate ?: programStartDate)?.let {
            Instant.ofEpochMilli(it.toLong())
        } ?: Instant.now()

        val endDate = (fragment.teaserEndDate ?: programEndDate)?.let {
            Instant.ofEpochMilli(it.toLong())
        } ?: Instant.now()

        // A null channel, or one that is neither an OnDemandChannel nor a LiveChannel, gives null.
        // Only the live teaser uses startDate and endDate. The on-demand teaser gets the raw
        // programme dates through buildProgramPeriod, which ignores the teaser dates.
        return when (channel) {
            is OnDemandChannel -> OnDemandTeaser(
                id = fragment.id,
                title = fragment.title,
                description = fragment.description,
                information = fragment.information,
                channel = channel,
                colors = accentColor,
                images = images,
                program = buildProgramPeriod(programStartDate, programEndDate, vodAssetFragment),
            )

            is LiveChannel -> LiveTeaser(
                id = fragment.id,
                title = fragment.title,
                description = fragment.description,
                information = fragment.information,
                channel = channel,
                colors = accentColor,
                images = images,
                startTime = startDate,
                endTime = endDate,
            )

            else -> null
        }
    }
}
