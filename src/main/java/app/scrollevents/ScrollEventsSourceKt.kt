/*
 * Internal factory that creates a new ScrollChangeObservable for the given view on each call.
 */
package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import rx.view.ViewScrollChangeEvent

internal fun createScrollChangeEvents(view: NestedScrollView): Observable<ViewScrollChangeEvent> =
    ScrollChangeObservable(view)
