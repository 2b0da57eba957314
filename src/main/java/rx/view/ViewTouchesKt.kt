/*
 * Adds View.touches to the ViewRxKt facade; JvmOverloads gives Java an overload that defaults
 * handled to AlwaysTrue.instance.
 */
@file:JvmName("ViewRxKt")
@file:JvmMultifileClass

package rx.view

import android.view.MotionEvent
import android.view.View
import app.threading.AlwaysTrue
import io.reactivex.Observable

@JvmOverloads
fun View.touches(handled: (MotionEvent) -> Boolean = AlwaysTrue.instance): Observable<MotionEvent> =
    TouchObservable(this, handled)
