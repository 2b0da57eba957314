/*
 * Public entry point that returns an Observable of scroll change events for a NestedScrollView.
 */
package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import rx.view.ViewScrollChangeEvent

fun scrollChangeEvents(view: NestedScrollView): Observable<ViewScrollChangeEvent> = createScrollChangeEvents(view)
