package de.renmezo.pluggable.core.cover

import localization.CountryLocaleLookup
import android.content.Context
import app.core2.empty
import app.core2.isNotNullOrBlank
import de.renmezo.pluggable.core.R
import de.renmezo.pluggable.core.apollo.AgeRating
import java.util.Locale
import kotlin.reflect.KClass

/**
 * An empty exclusion list gives back the receiver itself without copying; otherwise an element is
 * dropped if it is an instance of any listed class, subclasses included.
 */
internal fun <T : Any> List<T>.excludeCoverTypes(unsupportedCoverTypes: List<KClass<out T>>) =
  when {
    unsupportedCoverTypes.isNotEmpty() ->
      this.filter { cover -> unsupportedCoverTypes.none { it.isInstance(cover) } }
    else -> this
  }

fun DetailsCover.getAgeRatingText(context: Context, ageRatingRes: Int) =
  ageRating?.minAge?.let { context.resources.getString(ageRatingRes, it) }

fun DetailsCover.joinCopyrights(copyrightSymbol: String) =
  copyrights?.takeIf { it.isNotEmpty() }?.joinToString(" & ") {
    "$copyrightSymbol $it"
  }

internal fun TrackableCover.toCoverIds(): CoverIds {
  // The first matching branch wins, so for a cover implementing several of these types the branch
  // order decides which ids are filled.
  return when (this) {
    is LiveCover -> {
      val brand = brands?.firstOrNull()
      CoverIds(null, null, playableId, brand?.id)
    }
    is TeaserCover -> {
      val brand = brands?.firstOrNull()
      val liveStream = brand?.streams?.firstOrNull()
      // The livestream id comes from the first brand's first stream, while the channel id comes
      // from the cover itself.
      CoverIds(null, null, liveStream?.id, channelId?.toString())
    }
    is MovieCover -> {
      CoverIds(id, playableId, null, null)
    }
    is SeriesCover -> {
      CoverIds(id, playableContent?.playableId, null, null)
    }
    is PlayableCover -> CoverIds(parentAssetId, playableId, null, null)
    is PlaylistCover -> {
      val playlistItem = this.playlistItem
      CoverIds(playlistItem?.parentAssetId, playlistItem?.playableId, null, null)
    }
    is BrandedCover -> {
      CoverIds(null, null, null, brands?.firstOrNull()?.channelId?.toString())
    }
    is ChannelCover -> {
      CoverIds(null, null, null, id)
    }
    is CompilationCover -> {
      CoverIds(id, playableContent?.playableId, null, null)
    }
    else -> {
      CoverIds(id, null, null, null)
    }
  }
}

internal fun Cover.collectSearchKeywords(ageRatingString: String?): List<String> {
  val extraKeywords = when (this) {
    is DetailsCover -> this.keywords.orEmpty()
    is TeaserCover -> this.keywords.orEmpty()
    is SportsMatchCover -> this.keywords.orEmpty()
    is HighlightsExtraCover -> listOfNotNull(this.competitionTitle, this.sportsTitle)
    is PlaylistCover -> this.keywords.orEmpty()
    else -> emptyList()
  }

  val genres = when (this) {
    is MovieCover -> this.genres.orEmpty()
    is SeriesCover -> this.genres.orEmpty()
    else -> emptyList()
  }

  // The age rating string comes first, then keywords, then genres; null and blank entries are
  // removed and duplicates are kept, and the cast holds because nulls are already filtered out.
  return (listOf(ageRatingString) +
    extraKeywords +
    genres).filter { it.isNotNullOrBlank() }.map { it as String }
}

fun DetailsCover.getCountriesAndYearsText(locale: Locale): String? =
  countries?.takeIf { it.isNotEmpty() }?.let { countryList ->
    StringBuilder().apply {
      // Codes become country names in the given locale, joined by commas with no separator after
      // the last one.
      countryList.forEachIndexed { number, a3 ->
        // An unknown country code turns the whole text into an empty one
        CountryLocaleLookup.fromCountryCode(a3)?.also { localeForA3 ->
          append(localeForA3.getDisplayCountry(locale))
        } ?: return empty()

        if (number < countryList.size - 1) append(", ")
      }

      // Years follow the countries after a comma, so two codes plus years give "A, B, years"; with
      // no countries the function falls back to the years alone.
      years?.also {
        append(", ")
        append(it)
      }
    }.toString()
  } ?: years

fun DetailsCover.getHdQualityLabel(context: Context) =
  takeIf { this.isHD }?.let { context.resources.getString(R.string.hd_quality) }
