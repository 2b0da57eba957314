/*
 * Kotlin extensions that let a Disposable join a CompositeDisposable via += or a chained addTo.
 */
package app.rx.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable += this
    return this
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
