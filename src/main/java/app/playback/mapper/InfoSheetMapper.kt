/*
 * Turns the current playback content into the model for the content-info bottom sheet.
 * createInfoSheet chooses a builder for each content subtype. Each builder fills the title,
 * description, a parent row with a logo and a count, an age rating, genres, a details button and a
 * brand button from helpers that return null when their data is missing. Every click and the
 * dismiss callback send an action through the PlaybackInputData they were built with.
 */
package app.playback.mapper

import action.AssetDetailsTarget.Target
import action.OpenAssetDetails
import playback2.PlaybackAction
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import playback3.PlaybackInputData
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Genre
import app.catalog2.Movie
import app.catalog2.SportsMatch
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import playback4.ContentInfoBottomSheet
import playback4.ContentInfoBottomSheet.ActionButton
import playback4.ContentInfoBottomSheet.LabeledText
import playback4.ContentInfoBottomSheet.ParentInfo
import uitext.PluralRes
import uitext.UiText

class InfoSheetMapper {
  /**
   * Because this when is an expression without an else branch, it must cover every content
   * subtype, so a new subtype needs its own branch here.
   */
  fun createInfoSheet(inputData: PlaybackInputData): ContentInfoBottomSheet =
    when (val content = inputData.content) {
      is OnDemandPlaybackContent -> createMovieInfo(content, inputData)
      is OnDemandChannelPlaybackContent -> createEpisodeInfo(content, inputData)
      is PlaylistPlaybackContent -> createSeriesInfo(content, inputData)
      is LiveChannelPlaybackContent -> createChannelInfo(content, inputData)
    }

  private fun createMovieInfo(
    content: OnDemandPlaybackContent,
    inputData: PlaybackInputData,
  ) = inputData.run {
    // A null brand drops the logo, so the parent row falls back to the count alone. It also drops
    // the brand button, because createBrandAction needs both a title and a path.
    val brand = content.asset.brand
    ContentInfoBottomSheet(
      title = UiText.factory.text(content.asset.title),
      description = content.asset.description?.let { UiText.factory.text(it) },
      parentInfo = createLogoRow(brand?.logoUrl, content.asset),
      ageRating = createAgeRatingRow(content.asset.ageRating),
      genres = createAssetGenresRow(content.asset),
      infoButton = createDetailsAction(content.asset, this),
      supportButton = createBrandAction(brand?.title, content.asset.brand?.path, this),
      onDismiss = { closeInfoSheet(inputData) },
    )
  }

  private fun createSeriesInfo(content: PlaylistPlaybackContent, inputData: PlaybackInputData) =
    inputData.run {
      val brand = content.asset.brand
      ContentInfoBottomSheet(
        title = UiText.factory.text(content.asset.title),
        description = content.asset.description?.let { UiText.factory.text(it) },
        parentInfo = createLogoRow(brand?.logoUrl, content.asset),
        ageRating = createAgeRatingRow(content.asset.ageRating),
        genres = createAssetGenresRow(content.asset),
        infoButton = createDetailsAction(content.asset, this),
        supportButton = createBrandAction(brand?.title, content.asset.brand?.path, this),
        onDismiss = { closeInfoSheet(inputData) },
      )
    }

  private fun createEpisodeInfo(
    content: OnDemandChannelPlaybackContent,
    inputData: PlaybackInputData,
  ) = inputData.run {
    val asset = content.program.asset
    // The title and age rating come from the program, while the description, genres and details
    // target come from the program's asset. The logo falls back from the asset's brand to the
    // channel logo. The brand button pairs the channel title with the channel brandCode, or the
    // asset's brand path if there is no brandCode.
    ContentInfoBottomSheet(
      title = UiText.factory.text(content.program.title),
      description = asset.description?.let { UiText.factory.text(it) },
      parentInfo = createLogoRow(asset.brand?.logoUrl ?: content.channel.logoUrl, asset),
      ageRating = createAgeRatingRow(content.program.ageRating),
      genres = createAssetGenresRow(asset),
      infoButton = createDetailsAction(asset, this),
      supportButton = createBrandAction(
        content.channel.title,
        content.channel.brandCode ?: asset.brand?.path,
        this,
      ),
      onDismiss = { closeInfoSheet(inputData) },
    )
  }

  private fun createChannelInfo(
    content: LiveChannelPlaybackContent,
    inputData: PlaybackInputData,
  ) = inputData.run {
    // Live content has no description, age rating or details button. A missing program gives an
    // empty title and no genres. Passing a null asset limits the parent row to the channel logo.
    ContentInfoBottomSheet(
      title = UiText.factory.text(content.program?.title ?: ""),
      description = null,
      parentInfo = createLogoRow(content.channel.logoUrl, null),
      ageRating = null,
      genres = createGenresRow(content.program?.genres),
      infoButton = null,
      supportButton = createBrandAction(content.channel.title, content.channel.path, this),
      onDismiss = { closeInfoSheet(inputData) },
    )
  }

  private fun createDetailsAction(
    asset: Content.ContentDetails,
    inputData: PlaybackInputData,
  ): ActionButton? {
    // Only Movie, Episode and CompilationItem get a details target, and the last two open their
    // parent rather than the item itself. All other assets return null, so no info button is
    // shown.
    val target = when (asset) {
      is Movie -> Target.MovieTarget(asset.id)
      is Episode -> Target.SeriesTarget(asset.parent.id)
      is CompilationItem -> Target.CompilationTarget(asset.parent.id)
      else -> null
    }

    return target?.let { detailsTarget ->
      ActionButton(
        text = UiText.factory.resource(R.string.info_sheet_to_asset_details),
        onClick = { openAssetDetails(inputData, detailsTarget) },
      )
    }
  }

  private fun openAssetDetails(inputData: PlaybackInputData, target: Target) {
    inputData.dispatch(OpenAssetDetails(target))
  }

  private fun createBrandAction(
    title: String?,
    path: String?,
    inputData: PlaybackInputData,
  ): ActionButton? {
    // Both values are required: the title fills the button text and the path builds the
    // BrandTarget. If either is missing, the sheet shows no brand button.
    return if (title != null && path != null) {
      val target = Target.BrandTarget(path = path)
      ActionButton(
        text = UiText.factory.resource(R.string.info_sheet_to_brand_details, title),
        onClick = { openBrandDetails(inputData, target) },
      )
    } else {
      null
    }
  }

  private fun openBrandDetails(inputData: PlaybackInputData, target: Target.BrandTarget) {
    inputData.dispatch(OpenAssetDetails(target))
  }

  /**
   * The when lists each ContentDetails subtype without an else branch. Clip, Extra and SportsMatch
   * never get a genre row.
   */
  private fun createAssetGenresRow(asset: Content.ContentDetails) = createGenresRow(
    when (asset) {
      is Movie -> asset.genres
      is Episode -> asset.genres
      is CompilationItem -> asset.genres
      is Clip -> null
      is Extra -> null
      is SportsMatch -> null
    },
  )

  /**
   * A null or empty list both produce no row. Genres named Drama and Crime become the text "Drama,
   * Crime".
   */
  private fun createGenresRow(genres: List<Genre>?) = genres?.takeIf { it.isNotEmpty() }?.run {
    LabeledText(
      label = UiText.factory.resource(R.string.info_sheet_genres_label),
      text = UiText.factory.text(joinToString(", ") { it.name }),
    )
  }

  private fun createLogoRow(logoUrl: String?, asset: Content.ContentDetails?): ParentInfo? {
    // The logo URL is passed through MediaSource2.urlWithProfile with the ArtLogo183x75 image
    // spec.
    val logo = logoUrl?.let { MediaSource2.urlWithProfile(it, ImageSpec.ArtLogo183x75) }
    // The count label gets a bullet prefix only when a logo is shown in front of it
    val plurals = when (asset) {
      is Episode -> createPluralLabel(R.plurals.info_sheet_seasons_number_format, asset.parent.seasonNumber, logo != null)
      is CompilationItem -> createPluralLabel(R.plurals.info_sheet_videos_number_format, asset.parent.numberOfItems, logo != null)
      is Movie, is SportsMatch, is Clip, is Extra, null -> null
    }
    // The row is built when either a logo or a count exists. For example, a Movie without a logo
    // URL returns null, because Movie never gets a count.
    return if (logo != null || plurals != null) ParentInfo(logo, plurals) else null
  }

  private fun createAgeRatingRow(mediaAgeRating: MediaAgeRating): LabeledText? {
    // A negative minAge means there is no rating to show. A minAge of 0 still produces a row.
    val age = mediaAgeRating.minAge.takeUnless { it < 0 }
    return age?.let {
      LabeledText(
        label = UiText.factory.resource(R.string.info_sheet_age_rating_label),
        text = UiText.factory.resource(R.string.info_sheet_age_rating_text, it),
      )
    }
  }

  private fun createPluralLabel(pluralResId: Int, quantity: Int, addDotPrefix: Boolean): PluralRes? {
    // A quantity of zero or below gives no count label. For an Episode, the quantity is the
    // parent's seasonNumber.
    return if (quantity > 0) {
      val dotPrefix = if (addDotPrefix) "• " else ""
      // The quantity is passed next to the prefix. With a logo and 3 seasons, the arguments are 3,
      // "• ", 3, and without a logo the prefix is empty.
      PluralRes.plural(pluralResId, quantity, dotPrefix, quantity)
    } else {
      null
    }
  }

  /**
   * Dismissing the sheet sends PlaybackAction.DismissRequested rather than closing anything
   * directly.
   */
  private fun closeInfoSheet(inputData: PlaybackInputData) {
    inputData.dispatch(PlaybackAction.DismissRequested)
  }
}
