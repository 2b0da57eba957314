package data.graphql

import apollo.ApiResult
import apollo.api.ApolloResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asObservable
import schedulers.IoScheduler

/**
 * Helper function to convert ApolloCall to Observable as a temporary method to help with the v4 migration
 *
 * @param scheduler Scheduler to dispatch operations on
 * @return Observable with ApolloResponse.
 */
@Deprecated(
    message = "Helper function to convert ApolloCall to Observable as a temporary method to help with the v4 migration",
    replaceWith = ReplaceWith("nothing")
)
/**
 * The flow becomes an Observable that collects on a dispatcher backed by the scheduler. The
 * default IoScheduler.get() is evaluated on each call.
 */
fun <D> ApiResult<D>.toObservable(
    scheduler: Scheduler = IoScheduler.get()
): Observable<ApolloResponse<D>> = toFlow().asObservable(scheduler.asCoroutineDispatcher())

/**
 * Helper function to convert ApolloCall to Single as a temporary method to help with the v4 migration
 *
 * @param scheduler Scheduler to dispatch operations on
 * @return Single with ApolloResponse.
 */
@Deprecated(
    message = "Helper function to convert ApolloCall to Single as a temporary method to help with the v4 migration",
    replaceWith = ReplaceWith("nothing")
)
/**
 * singleOrError fails with NoSuchElementException if the flow emits no response, and with
 * IllegalArgumentException if it emits more than one.
 */
fun <D> ApiResult<D>.toSingle(
    scheduler: Scheduler = IoScheduler.get()
): Single<ApolloResponse<D>> = toFlow().asObservable(scheduler.asCoroutineDispatcher())
    .singleOrError()
