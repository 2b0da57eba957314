package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import rx.view.e_2

/**
 * Builds a new observable per call; nothing is registered until subscription.
 */
internal fun createScrollChangeEvents(view: NestedScrollView): Observable<e_2> =
    ScrollChangeObservable(view)
