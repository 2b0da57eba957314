/*
 * Process-wide bus whose hide() lets observers receive lanes but not emit them.
 */
package editorial.lanes

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object LaneEventBus {
    private val subject: PublishSubject<HeroLane> = PublishSubject.create()

    fun observeLanes(): Observable<HeroLane> {
        return subject
            .hide()
    }
}
