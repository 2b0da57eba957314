/*
 * Turns a PlaybackContent into the JSON payload sent to a Chromecast receiver. PlaybackContent has
 * four variants: live channel, on-demand channel, on-demand and playlist. buildCastRequest is the
 * only public entry point and combines three parts. The first is a content resource holding the
 * id, the live/vod type, the user token and the ad parameters. The second is display metadata,
 * which the resolve helpers derive field by field. The third is session data read from
 * ChromecastConfig. Each helper switches either on the content variant or on the catalog item
 * returned by resolveCatalogItem. A new variant must be added to every helper whose when has no
 * else branch.
 */
package app.cast.metadata

import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.LiveChannel
import app.catalog2.Movie
import app.catalog2.SportsMatch
import cast.player.ChromecastConfig
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.widget.ImageSpec
import org.json.JSONObject
import json.putBoolean
import org.json.JSONArray as JsonArray

class ChromecastRequestBuilder(
    private val chromecastConfig: ChromecastConfig,
) {

    /* Build ad parameters (user id, user token, gdpr consent, referrer-url). */
    private fun buildAdParams(content: PlaybackContent): JSONObject {
        // Live content always starts at 0 and has no referrer. Every other variant uses its
        // initial position and the tracking URL of its asset. For an on-demand channel, that asset
        // is the program's asset.
        val (positionMillis: Long, referrerUrl: String?) = when (content) {
            is LiveChannelPlaybackContent -> 0L to null
            is OnDemandChannelPlaybackContent -> content.initialPositionMillis to content.program.asset.links.trackingProperties.url
            is OnDemandPlaybackContent -> content.initialPositionMillis to content.asset.links.trackingProperties.url
            is PlaylistPlaybackContent -> content.initialPositionMillis to content.asset.links.trackingProperties.url
        }
        return JSONObject().apply {
            chromecastConfig.userId()?.let { put("ppid", it) }
            chromecastConfig.advertisingId()?.let { put("idfa", it) }
            // Sent as seconds in a Float, with negative positions clamped to 0; for example, 90500
            // ms becomes 90.5.
            put("startTime", positionMillis.coerceAtLeast(0) / 1000F)
            putBoolean("noAdCooldown", false)
            put("userToken", chromecastConfig.userAccessToken())
            put("gdprConsent", "Not available")
            putBoolean("uncertifiedVendors", false)
            putBoolean("npa_rb", false)
            // True only for PlaylistPlaybackContent.
            putBoolean("isPlaylistItem", content is PlaylistPlaybackContent)
            put("webviewUserAgent", "Not available")
            // Left out for live content, because the referrer is null there.
            referrerUrl?.let { put("referrerUrl", it) }
        }
    }

    /**
     * Resolves every field first and then assembles the object. Optional keys are added only when
     * their value is non-null, so the receiver sees a missing key rather than a null.
     */
    private fun buildContentMetadata(content: PlaybackContent): JSONObject {
        val vibrantColor = resolveVibrantColor(content)
        val brandImageUrl = resolveBrandImageUrl(content)
        val logoUrl = resolveLogoUrl(content)
        val quality = resolveQuality(content)
        val channelId = resolveChannelId(content)
        val title = resolveTitle(content)
        val subtitle = resolveSubtitle(content)
        val backgroundUrl = resolveBackgroundUrl(content)
        val ageRating = resolveAgeRating(content)
        val contentType = resolveContentType(content)
        val isTrailer = isTrailer(content)
        val assetId = content.contentId
        val parentAssetId = resolveParentAssetId(content)
        return JSONObject().apply {
            put("vibrantColor", vibrantColor)
            logoUrl?.let { put("logo", it) }
            put("quality", quality)
            channelId?.let { put("channelId", it) }
            brandImageUrl?.let { put("brandImage", it) }
            put("title", title)
            put("subtitle", subtitle)
            backgroundUrl?.let { put("backgroundImage", it) }
            ageRating?.let {
                put("ageRating", JSONObject().apply {
                    put("description", it.label)
                    // The descriptor texts are wrapped into a JSON array nested inside the
                    // ageRating object.
                    put("descriptors", JsonArray(it.descriptorsText))
                    put("minAge", it.minAge)
                })
            }
            // Carries the same URL as brandImage, so both keys are present together or absent
            // together.
            brandImageUrl?.let { put("brandLogo", it) }
            putBoolean("isTrailer", isTrailer)
            put("contentType", contentType)
            put("assetId", assetId)
            parentAssetId?.let { put("parentAssetId", it) }
        }
    }

    private fun buildContentResource(content: PlaybackContent): JSONObject {
        val adParams = buildAdParams(content)
        // "live" only for LiveChannelPlaybackContent; the three other variants are sent as "vod".
        val assetType = if (content is LiveChannelPlaybackContent) "live" else "vod"
        return JSONObject().apply {
            put("id", content.contentId)
            put("contentType", assetType)
            // The same access token also appears inside clientData, because buildAdParams writes
            // it there too.
            put("userToken", chromecastConfig.userAccessToken())
            put("clientData", adParams)
            put("connectionType", "wifi")
        }
    }

    private fun buildSessionMetadata(): JSONObject =
        JSONObject().apply {
            // userId() can be null. When it is, org.json's put removes the key instead of writing
            // a null value.
            put("userId", chromecastConfig.userId())
            put("sessionId", chromecastConfig.sessionId())
        }

    /**
     * Maps each variant to its catalog Content; an on-demand channel contributes its program's
     * asset. Parent id, quality, subtitle, title, content type and trailer detection all rely on
     * this mapping.
     */
    private fun resolveCatalogItem(content: PlaybackContent): Content =
        when (content) {
            is LiveChannelPlaybackContent -> content.channel
            is OnDemandChannelPlaybackContent -> content.program.asset
            is OnDemandPlaybackContent -> content.asset
            is PlaylistPlaybackContent -> content.asset
        }

    /**
     * A live channel may have no current program, so its age rating can be null and the key is
     * then omitted.
     */
    private fun resolveAgeRating(content: PlaybackContent) = when (content) {
        is LiveChannelPlaybackContent -> content.program?.ageRating
        is OnDemandChannelPlaybackContent -> content.program.ageRating
        is OnDemandPlaybackContent -> content.asset.ageRating
        is PlaylistPlaybackContent -> content.asset.ageRating
    }

    /**
     * Live channels have no art logo. Other variants use their asset's artLogo with the
     * ArtLogo183x75 phone profile appended after "/profile:".
     */
    private fun resolveLogoUrl(content: PlaybackContent): String? {
        val imageUrl = when (content) {
            is LiveChannelPlaybackContent -> null
            is OnDemandChannelPlaybackContent -> content.program.asset.images.artLogo
            is OnDemandPlaybackContent -> content.asset.images.artLogo
            is PlaylistPlaybackContent -> content.asset.images.artLogo
        }
        return imageUrl?.let { "$it/profile:${ImageSpec.ArtLogo183x75.phone}" }
    }

    /**
     * Only live channels get a brand image, built from the channel logo with the same profile
     * suffix as the art logo.
     */
    private fun resolveBrandImageUrl(content: PlaybackContent): String? {
        val channelLogo = when (content) {
            is LiveChannelPlaybackContent -> content.channel.logoUrl
            else -> null
        }
        return channelLogo?.let { "$it/profile:${ImageSpec.ArtLogo183x75.phone}" }
    }

    /**
     * Only channel-based variants have a channel id; plain on-demand and playlist content give
     * null.
     */
    private fun resolveChannelId(content: PlaybackContent): String? =
        when (content) {
            is LiveChannelPlaybackContent -> content.channel.id
            is OnDemandChannelPlaybackContent -> content.channel.id
            else -> null
        }

    /**
     * A live channel uses its current program's live still, which is null when no program is set.
     * Other variants use the primary image with the Primary503 profile.
     */
    private fun resolveBackgroundUrl(content: PlaybackContent): String? {
        val backgroundImageUrl = when (content) {
            is LiveChannelPlaybackContent -> content.program?.images?.liveStill
            is OnDemandChannelPlaybackContent -> content.program.asset.images.primary
            is OnDemandPlaybackContent -> content.asset.images.primary
            is PlaylistPlaybackContent -> content.asset.images.primary
        }
        return backgroundImageUrl?.let { "$it/profile:${ImageSpec.Primary503.phone}" }
    }

    /**
     * For playlist content, the playlist id takes precedence over any parent of the asset.
     * Otherwise a Clip uses its first parent, an Extra uses its optional parent, and LiveChannel
     * and Movie have none.
     */
    private fun resolveParentAssetId(content: PlaybackContent): String? {
        if (content is PlaylistPlaybackContent) {
            return content.playlist.id
        }

        return when (val asset = resolveCatalogItem(content)) {
            is Clip -> asset.parents.firstOrNull()?.id
            is CompilationItem -> asset.parent.id
            is Episode -> asset.parent.id
            is Extra -> asset.parent?.id
            is SportsMatch -> asset.parent.id
            is LiveChannel, is Movie -> null
        }
    }

    /**
     * The quality enum's name is sent. A live channel reads it from playbackInfo, and every other
     * item reads it from links.
     */
    private fun resolveQuality(content: PlaybackContent): String =
        when (val asset = resolveCatalogItem(content)) {
            is LiveChannel -> asset.playbackInfo.quality.name
            is Clip, is CompilationItem, is Episode, is Extra, is Movie, is SportsMatch -> asset.links.quality.name
        }

    /**
     * An episode in season 2 with number 5 and title "Pilot" gives "S:2 E:5 Pilot". Movies and
     * live channels fall through to an empty string.
     */
    private fun resolveSubtitle(content: PlaybackContent): String {
        return when (val asset = resolveCatalogItem(content)) {
            is Episode -> "S:${asset.parent.seasonNumber} E:${asset.number} ${asset.title}"
            is Clip, is Extra, is CompilationItem, is SportsMatch -> asset.title
            else -> ""
        }
    }

    /**
     * For child items, the parent's title becomes the main title and the item's own title goes
     * into the subtitle. A Clip or Extra without a parent gets an empty title.
     */
    private fun resolveTitle(content: PlaybackContent): String =
        when (val asset = resolveCatalogItem(content)) {
            is Clip -> asset.parents.firstOrNull()?.title ?: ""
            is Extra -> asset.parent?.title ?: ""
            is CompilationItem -> asset.parent.title
            is Episode -> asset.parent.title
            is SportsMatch -> asset.parent.title
            is Movie -> asset.title
            is LiveChannel -> asset.title
        }

    /**
     * Every non-live item takes its type from its tracking properties; live channels get "LIVE".
     */
    private fun resolveContentType(content: PlaybackContent): String =
        when (val assetContent = resolveCatalogItem(content)) {
            is Content.ContentDetails -> assetContent.links.trackingProperties.type
            is LiveChannel -> LIVE_TYPE.uppercase()
        }

    /**
     * Every variant uses the light color of its channel or asset.
     */
    private fun resolveVibrantColor(content: PlaybackContent): String {
        val vibrantColor = when (content) {
            is LiveChannelPlaybackContent -> content.channel.colors.light.value
            is OnDemandChannelPlaybackContent -> content.program.asset.colors.light.value
            is OnDemandPlaybackContent -> content.asset.colors.light.value
            is PlaylistPlaybackContent -> content.asset.colors.light.value
        }
        // The ARGB int goes out as "#RRGGBB", e.g. 0xFF8E8E8E gives "#8E8E8E".
        return String.format("#%06X", vibrantColor and 0xFFFFFF)
    }

    /**
     * Only a Clip or Extra whose type is TRAILER counts; every other item gives false.
     */
    private fun isTrailer(content: PlaybackContent): Boolean =
        when (val asset = resolveCatalogItem(content)) {
            is Clip -> asset.type == Clip.ClipType.TRAILER
            is Extra -> asset.type == Extra.ExtraType.TRAILER
            else -> false
        }

    /** Creates the JSON request Payload to cast it to Google Chromecast. */
    fun buildCastRequest(content: PlaybackContent): JSONObject {
        val contentResource = buildContentResource(content)
        val contentMetadata = buildContentMetadata(content)
        val sessionMetadata = buildSessionMetadata()
        return JSONObject().apply {
            put("contentResource", contentResource)
            put("contentMetadata", contentMetadata)
            put("sessionMetadata", sessionMetadata)
            // Receiver-side logging follows the config flag.
            putBoolean("logsEnabled", chromecastConfig.enableChromecastLogging)
        }
    }

    companion object {
        /**
         * Uppercased to "LIVE" in resolveContentType, while buildContentResource writes the
         * lowercase literal "live".
         */
        private const val LIVE_TYPE: String = "live"
    }
}
