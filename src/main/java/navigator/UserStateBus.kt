package navigator

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide announcements of sign-in and sign-out. Subscribers get only the events posted after they
 * subscribe.
 */
object UserStateBus {
    /** One announcement: the user's new [state]. */
    data class Event(val state: UserState)

    private val subject = PublishSubject.create<Event>().toSerialized()

    fun events(): Observable<Event> = subject.hide()

    fun post(state: UserState) {
        subject.onNext(Event(state))
    }
}
