/*
 * Adds View.clicks to the ViewRxKt multifile facade, returning a ClickObservable.
 */
@file:JvmName("ViewRxKt")
@file:JvmMultifileClass

package rx.view

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = ClickObservable(this)
