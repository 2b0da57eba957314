/*
 * Converts watch-next query results into WatchNextMovie teasers, with toWatchNextMovie doing the
 * mapping and apply running it over a stream.
 */
package app.mapper

import app.graphql.query.GetMovieWatchNextQuery.WatchNext
import app.teaser2.WatchNextMovie
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Maps each upstream WatchNext to a WatchNextMovie; a WatchNext that maps to nothing is skipped.
 */
object WatchNextMovieMapper : ObservableTransformer<WatchNext, WatchNextMovie?> {

    /**
     * Yields null when watchNext is null or its asset does not map to a content item; id, title
     * and duration come from that item, label and access flags from the WatchNext.
     */
    fun toWatchNextMovie(watchNext: WatchNext?): WatchNextMovie? =
            watchNext?.let {
                MovieWatchNextMapper.map(it.asset?.movieWatchNextFragment)?.let { contentItem ->
                    WatchNextMovie(
                            id = contentItem.id,
                            title = contentItem.titles?.findTitleText(Title2.TitleType.MAIN),
                            duration = contentItem.duration,
                            label = watchNext.label,
                            isSubscriptionRequired = watchNext.isSubscriptionRequired,
                            isRegistrationRequired = watchNext.isRegistrationRequired,
                            movie = contentItem)
                }
            }

    /**
     * concatMap keeps upstream order, and null results become empty because RxJava 2 does not
     * allow emitting null.
     */
    override fun apply(upstream: Observable<WatchNext>): ObservableSource<WatchNextMovie?> {
        return upstream.concatMap { watchNext ->
            toWatchNextMovie(watchNext)?.let { Observable.just<WatchNextMovie?>(it) } ?: Observable.empty()
        }
    }
}
