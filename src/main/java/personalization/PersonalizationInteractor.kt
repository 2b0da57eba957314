package personalization

import app.catalog.PersonalizationRepository
import app.cover.CoverImageMapper
import app.model2.PersonalizationSelectionPage
import epg.model.LaneItemsContainer
import epg.model.PersonalizationSelectionPageDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The personalisation use cases of the selection screens: loading a selection page by its path, and
 * saving the sports the user picked (their ids) as the user's preferred sports.
 */
class PersonalizationInteractor(private val repository: PersonalizationRepository) {
    fun loadPage(path: String): Single<PersonalizationSelectionPage> = repository.fetchPage(path).map { it.toPage() }

    fun updatePersonalization(sportsIds: List<String>): Completable = repository.setPelraRix(sportsIds)

    // Each lane keeps its assets (the selectable sports): the container holds the lane itself.
    private fun PersonalizationSelectionPageDto.toPage() = PersonalizationSelectionPage(
        id = id,
        title = title,
        backgroundImage = CoverImageMapper.toCoverImage(backgroundImage),
        artLogo = CoverImageMapper.toCoverImage(artLogo),
        lanes = lanes.map { LaneItemsContainer(it) },
    )
}
