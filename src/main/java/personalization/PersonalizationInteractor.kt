package personalization

import app.catalog.PersonalizationRepository
import io.reactivex.Completable

/**
 * The personalisation use cases of the selection screens: saving the sports the user picked
 * (their ids) as the user's preferred sports.
 */
class PersonalizationInteractor(private val repository: PersonalizationRepository) {
    fun updatePersonalization(sportsIds: List<String>): Completable = repository.setPelraRix(sportsIds)
}
