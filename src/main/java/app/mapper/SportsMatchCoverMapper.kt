/*
 * Turns a SportsMatchCoverFragment into a SportsMatch model through the ResponseMapper map method.
 * map fills the flat fields itself and passes brands, images, licenses, sports data, tracking and
 * watch-next info to private helpers. Nullable list fields have null entries filtered out before
 * mapping. Second-based durations become milliseconds, and timestamps become Dates by treating
 * their values as epoch milliseconds. The object holds no state.
 */
package app.mapper

import app.core2.empty
import app.model2.License
import app.model2.ProductTier
import app.model2.Sport
import app.model2.SportsCompetition
import app.model2.SportsMatch
import app.model2.SportsStage
import app.model2.Tracking
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.WatchNextSportsMatch
import java.util.Date
import java.util.concurrent.TimeUnit

object SportsMatchCoverMapper : ResponseMapper<SportsMatchCoverFragment, SportsMatch> {

    /**
     * The brand id fills both id and channelId. The logo image also carries the brand title as its
     * label.
     */
    private fun toBrand(brand: SportsMatchCoverFragment.Brand): Brand =
        Brand(
            id = brand.id,
            titles = listOf(Title(TitleType.MAIN, brand.title)),
            images = listOf(
                Image(
                    type = Image.ImageType.BRAND_LOGO,
                    url = brand.logo.url,
                    labels = listOf(Title(TitleType.MAIN, brand.title))
                )
            ),
            channelId = brand.id,
            logoOpacityPercentage = brand.logoOpacity
        )

    /**
     * The description becomes a single MAIN title.
     */
    private fun toDescriptions(response: SportsMatchCoverFragment): List<Title> =
        listOf(Title(TitleType.MAIN, response.description))

    /**
     * The image type is looked up by the raw value of the fragment's enum. The light accent colour
     * becomes a VIBRANT accent and the dark one a DARK_VIBRANT accent, both typed as hex values.
     * Labels are set to null on purpose.
     */
    private fun toImage(image: SportsMatchCoverFragment.Image) =
        Image(
            type = Image.ImageType.fromRawValue(image.type.rawValue),
            url = image.url,
            accentsColors = listOf(
                Image.AccentColor(
                    colors = listOf(
                        Image.ColorValue(
                            value = image.lightAccentColor,
                            type = Image.ColorValue.ValueType.HEX
                        )
                    ),
                    type = Image.AccentColor.ColorType.VIBRANT
                ),
                Image.AccentColor(
                    colors = listOf(
                        Image.ColorValue(
                            value = image.darkAccentColor,
                            type = Image.ColorValue.ValueType.HEX
                        )
                    ),
                    type = Image.AccentColor.ColorType.DARK_VIBRANT
                )
            ),
            labels = null
        )

    /**
     * The license type is looked up by its enum name, and VodType.fromName gets null when the
     * license has no type.
     */
    private fun toLicense(license: SportsMatchCoverFragment.License) =
        License(
            startDate = license.startDate,
            endDate = license.endDate,
            licenseType = VodType.fromName(license.type?.name)
        )

    private fun toSport(sports: SportsMatchCoverFragment.Sport) =
        Sport(
            id = sports.id,
            title = sports.title
        )

    /**
     * A missing competition gives null instead of an empty SportsCompetition.
     */
    private fun toSportsCompetition(sportsCompetition: SportsMatchCoverFragment.SportsCompetition?) =
        sportsCompetition?.let {
            SportsCompetition(
                id = it.id,
                title = it.title
            )
        }

    private fun toSportsStage(sportsStage: SportsMatchCoverFragment.SportsStage) =
        SportsStage(
            id = sportsStage.id,
            title = sportsStage.title
        )

    /**
     * The same title text is used twice, once as MAIN and once as TAGLINE_MESSAGE.
     */
    private fun toTitles(response: SportsMatchCoverFragment): List<Title> =
        listOf(
            Title(TitleType.MAIN, response.title),
            Title(TitleType.TAGLINE_MESSAGE, response.title)
        )

    /**
     * Uses the same one-to-one copy of the tracking fragment as the extra-fragment mapper.
     */
    private fun toTracking(tracking: SportsMatchCoverFragment.Tracking): Tracking =
        Tracking(
            externalAssetId = tracking.trackingFragment.externalAssetId,
            brand = tracking.trackingFragment.brand,
            agofCode = tracking.trackingFragment.agofCode,
            url = tracking.trackingFragment.url
        )

    /**
     * A missing watch-next entry gives null. Otherwise the id comes from empty() rather than from
     * the fragment, and the label becomes the title.
     */
    private fun toWatchNext(watchNext: SportsMatchCoverFragment.WatchNext?): WatchNextSportsMatch? {
        return watchNext?.let {
            WatchNextSportsMatch(
                id = empty(),
                title = it.label,
                isSubscriptionRequired = it.isSubscriptionRequired,
                isRegistrationRequired = it.isRegistrationRequired
            )
        }
    }

    /**
     * duration calls let without a safe call, so it always runs: a missing video or duration gives
     * 0 ms, and 90 seconds gives 90000 ms. resumePosition follows the same rule, so no position
     * gives 0 and 30 gives 30000. startsAt and endsAt are passed straight to Date, so the values
     * must already be epoch milliseconds. Brands, images, keywords and licenseTypes drop null
     * entries and are never null. Markings and sports stay null when missing.
     */
    override fun map(response: SportsMatchCoverFragment): SportsMatch =
        SportsMatch(
            id = response.id,
            titles = toTitles(response),
            brands = response.brands.filterNotNull().map { toBrand(it) },
            descriptions = toDescriptions(response),
            images = response.images.filterNotNull().map { toImage(it) },
            path = response.path,
            startsAt = response.startsAt?.let { Date(it.toLong()) },
            availabilityEnds = response.endsAt?.let { Date(it.toLong()) },
            keywords = response.keywords.filterNotNull(),
            duration = response.video?.duration?.toLong().let { TimeUnit.SECONDS.toMillis(it ?: 0) },
            video = response.video?.let {
                // Only the id and the licenses are carried into Video. A null license list stays
                // null, and null entries are dropped.
                Video(
                    id = it.id,
                    licenses = it.licenses?.filterNotNull()?.map { license -> toLicense(license) }
                )
            },
            resumePosition = TimeUnit.SECONDS.toMillis((response.resumePosition?.position ?: 0).toLong()),
            ageRating = AgeRatingMapper.toAgeRating(response.ageRating?.ageRatingFragment),
            markings = response.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
            licenseTypes = response.licenseTypes.filterNotNull().map { licenseType -> VodType.fromName(licenseType.name) },
            sportsStage = response.sportsStage?.let { toSportsStage(it) },
            sportsCompetition = toSportsCompetition(response.sportsCompetition),
            sports = response.sports?.filterNotNull()?.map { toSport(it) },
            tracking = response.tracking?.let { toTracking(it) },
            watchNext = toWatchNext(response.watchNext)
        )
}
