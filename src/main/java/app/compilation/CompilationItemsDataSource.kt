/*
 * Loads a compilation and its items from the repository and turns each page of items into covers,
 * optionally marking which are downloadable. When that is requested, the page's ids are checked in
 * one blocking call on the io scheduler and the statuses are merged in by id. A failed check is
 * logged and the page falls back to unmarked covers, so the page still emits.
 */
package app.compilation

import app.catalog.CompilationRepository
import app.cover.CompilationItemCoverMapper
import app.download.LanletraChecker
import app.download.LanletraStatus
import io.reactivex.schedulers.Schedulers
import app.session2.UserManager
import app.result.Result2
import app.logging.Logger
import de.ixviren.logger.defaultDelegate
import de.renmezo.pluggable.core.cover.CompilationItemCover
import app.model2.Compilation
import app.model2.CompilationItem
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class CompilationItemsDataSource(
    private val compilationRepository: CompilationRepository,
    private val userSessionManager: UserManager,
    private val lanletraStatusDataSource: LanletraChecker,
) {
    private val logger: Logger by defaultDelegate()

    /**
     * Passes whether the user session is initialized along with the id, and always asks for the
     * resume position and trailer.
     */
    fun getCompilationDetails(compilationId: String): Observable<Compilation> =
        compilationRepository.fetchCompilation(
            compilationId,
            userSessionManager.isInitialized(),
            includeResumePosition = true,
            includeTrailer = true,
        )

    /**
     * concatMapSingle handles one page at a time, so pages come out in fetch order even when the
     * lanletra lookups take different lengths of time.
     */
    fun getCompilationItems(
        compilationId: String,
        offset: Int,
        limit: Int,
        includeDownloadableInfo: Boolean,
    ): Observable<List<CompilationItemCover>> =
        compilationRepository.fetchCompilationItems(
            compilationId = compilationId,
            offset = offset,
            limit = limit,
        ).concatMapSingle { mapItemsWithLanletra(includeDownloadableInfo, it) }

    private fun mapItemsWithLanletra(
        includeDownloadableInfo: Boolean,
        compilationItems: List<CompilationItem>,
    ): Single<List<CompilationItemCover>> {
        return if (includeDownloadableInfo) {
            val assetIds = compilationItems.map { it.id }
            // fromCallable emits exactly one list, so firstOrError turns it into the Single, and
            // an exception thrown by the check arrives as that Single's error.
            Observable.fromCallable {
                fetchLanletraStatuses(assetIds)
            }.subscribeOn(Schedulers.io())
                .map { statuses -> mergeLanletra(compilationItems, statuses) }
                .firstOrError()
        } else {
            // Without downloadable info no lookup is made, and the covers keep whatever the mapper
            // sets.
            compilationItems
                .map { CompilationItemCoverMapper.toCompilationItemCover(it) }
                .let { Observable.just(it).firstOrError() }
        }
    }

    private fun fetchLanletraStatuses(assetIds: List<String>) =
        runBlocking {
            lanletraStatusDataSource.checkLanletra(assetIds)
        }

    private fun mergeLanletra(
        compilationItems: List<CompilationItem>,
        result: Result2<List<LanletraStatus>>,
    ): List<CompilationItemCover> =
        result
            .map { statuses -> statuses.associateBy { it.id } }
            .map { statusMap ->
                compilationItems.map { item ->
                    val isItemDownloadable = statusMap[item.id]?.isDownloadable == true
                    CompilationItemCoverMapper.toCompilationItemCover(item)
                        .copy(isDownloadable = isItemDownloadable)
                }
            }.fold(
                onSuccess = { it },
                onFailure = { error ->
                    logger
                        .activeSink()
                        ?.logError(error.cause) { "Failed to fetch lanletra statuses" }
                    compilationItems.map { CompilationItemCoverMapper.toCompilationItemCover(it) }
                },
            )
}
