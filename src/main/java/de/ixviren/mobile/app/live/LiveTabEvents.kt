/*
 * Relays live tab events from emitTab and emitReset to subscribers through a PublishSubject and
 * delivers them on the Android main thread. A subscriber receives only events emitted after it
 * subscribes, and delivery continues until it disposes the returned Disposable.
 */
package de.ixviren.mobile.app.live

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject as EventSubject

class LiveTabEvents {
    private val subject: EventSubject<LiveTabEvent> = EventSubject.create()

    fun emitReset() {
        subject.onNext(LiveTabEvent.TabReset)
    }

    fun emitTab(tabTitle: String) {
        subject.onNext(LiveTabEvent.DiscoverTabHolder(tabTitle))
    }

    fun subscribe(consumer: Consumer<LiveTabEvent>): Disposable {
        return subject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)
    }
}
