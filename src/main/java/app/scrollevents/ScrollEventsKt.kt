package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import rx.view.e_2

/**
 * Each new subscription replaces the view's scroll listener from earlier ones.
 */
fun scrollChangeEvents(view: NestedScrollView): Observable<e_2> = createScrollChangeEvents(view)
