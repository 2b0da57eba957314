/*
 * Runs the page layout query for a path through the Apollo executor and turns each non-null
 * returned block into a PageBlock. A missing personalized flag counts as false. Every error is
 * first sent to the non-fatal sink as a PageLayoutConfigQueryException. A response error tagged
 * NOT_FOUND then becomes PageNotFoundError.
 */
package pagelayout

import de.ixviren.domain.page.PageNotFoundError
import de.ixviren.networking.joynerror.NetworkingJoynError
import logging.defaultDelegate
import network.apollo.ApolloExecutor
import app.nonfatal.NonFatalReportSink
import content.pages.PageBlock
import app.asset.mapping.requireNonEmpty
import queries.PageLayoutConfigQuery
import result.Result2

class PageLayoutConfigRepository(
    private val client: ApolloExecutor,
    private val errorReporter: NonFatalReportSink,
) : PageLayoutConfigSource {
    private val logger by defaultDelegate()

    /**
     * If page, content or blocks is null, blockSpecs is null, and requireNonEmpty decides the
     * outcome for that case.
     */
    override suspend fun fetchPageLayoutConfig(path: String): Result2<List<PageBlock>> {
        logger.w { "fetchPageLayoutConfigForPath: path = $path" }
        return client.execute(
            call = {
                it.query(PageLayoutConfigQuery(path))
            },
            transform = { data: PageLayoutConfigQuery.Data ->
                val blockSpecs = data.page?.content?.blocks?.filterNotNull()?.map { blockSpec ->
                    PageBlock(
                        id = blockSpec.id,
                        type = blockSpec.type,
                        anchorId = blockSpec.anchorId,
                        headline = blockSpec.headline,
                        isPersonalized = blockSpec.personalized ?: false
                    )
                }

                requireNonEmpty(blockSpecs).also { displayBlocks ->
                    logger.w { "fetchPageLayoutConfigForPath: blockSpecs.size = ${displayBlocks.size}" }
                }
            }
        ).mapErrors { error ->
            reportError(error.cause)
            // The error is reported before this check, so a not-found page is reported too. Only a
            // response error with a metadata entry whose extension code is NOT_FOUND is remapped,
            // and it keeps the same cause. Any other error passes through unchanged.
            if (error is NetworkingJoynError.ResponseError &&
                error.metadata.any { it.extensions["code"] == "NOT_FOUND" }
            ) {
                PageNotFoundError(error.cause)
            } else {
                error
            }
        }
    }

    private fun reportError(cause: Throwable?) {
        errorReporter.report(PageLayoutConfigQueryException(cause))
    }
}
