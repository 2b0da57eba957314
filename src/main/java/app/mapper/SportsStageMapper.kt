/*
 * Maps a sports stage cover fragment onto the SportsStage model, converting its sports and the
 * brands of its competition with private helpers.
 */
package app.mapper

import app.model2.Sport
import app.model2.SportsStage
import de.ixviren.graphql.schema.fragment.SportsStageCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

object SportsStageMapper : ResponseMapper<SportsStageCoverFragment, SportsStage> {
  /**
   * The brand title serves as both the logo image label and the brand label. channelId repeats
   * id.
   */
  private fun SportsStageCoverFragment.Brand.toBrand() = Brand(
      id = id,
      images = listOf(
          Image(
              type = Image.ImageType.BRAND_LOGO,
              url = logo.url,
              labels = listOf(Title2(Title2.TitleType.MAIN, title))
          )
      ),
      titles = listOf(Title2(Title2.TitleType.MAIN, title)),
      channelId = id,
      logoOpacityPercentage = logoOpacity
  )

  /**
   * A null list yields null, not an empty list; the caller has already removed null entries.
   */
  private fun List<SportsStageCoverFragment.Sport>?.toSports() = this?.map {
    Sport(
        id = it.id,
        title = it.title
    )
  }

  /**
   * sports is null when the fragment has none, and brands is null when either the competition or
   * its brand list is missing.
   */
  override fun map(response: SportsStageCoverFragment) = SportsStage(
      id = response.id,
      title = response.title,
      sports = response.sports?.filterNotNull().toSports(),
      brands = response.sportsCompetition?.brands?.filterNotNull()?.map {
        it.toBrand()
      }
  )
}
