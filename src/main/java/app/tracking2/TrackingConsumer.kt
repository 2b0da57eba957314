package app.tracking2

import io.reactivex.disposables.Disposable

/**
 * Marker interface conforming to [Disposable] for components that consume tracking events rather
 * than send them.
 */
interface TrackingConsumer : Disposable
