/*
 * Loads a landing page by path through the Apollo executor and turns the response into a Page. The
 * first lambda builds LandingPageQuery with f_2.NetworkOnly. The second lambda drops null blocks,
 * maps each one through BlockConfigMapper and passes the list to requireNonEmpty. If the page or
 * its landing page is missing, a LandingPageQueryException is reported to the sink and then
 * thrown.
 */
package landingpage

import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import content.pages.Page
import content.pages.PageSource
import app.landing.LandingPageModels as LandingPageQuery
import result.Result2 as NetworkResult
import app.asset.mapping.requireNonEmpty
import network.apollo.ApolloExecutor
import w20.c
import w20.f_2

class LandingPageFetcher(
    private val client: ApolloExecutor,
    private val blockMapper: BlockConfigMapper,
    private val errorReporter: NonFatalReportSink,
) : PageSource {
    override suspend fun loadPage(path: String): NetworkResult<Page> {
        logger.w { "fetchPageLayoutConfigForPath: path = $path" }
        return client.execute(
            {
                it.F(LandingPageQuery(path))
                    .c(f_2.NetworkOnly)
            },
            { data ->
                data.page?.landingPage?.let { page ->
                    val blockSpecs =
                        page.blocks
                            .filterNotNull()
                            .map { blockMapper.map(it.blockFragment) }
                            .let { specs -> requireNonEmpty(specs) }
                    logger.w { "fetchPageLayoutConfigForPath: blockSpecs.size = ${blockSpecs.size}" }

                    // A null title becomes an empty string, and path is the requested path rather
                    // than one taken from the response.
                    Page(
                        id = page.id,
                        title = page.title.orEmpty(),
                        path = path,
                        blocks = blockSpecs,
                    )
                } ?: throw LandingPageQueryException(path).also { errorReporter.report(it) }
            },
        )
    }

    /**
     * Although it is declared below loadPage, this is set up when the instance is built, so
     * loadPage can use it.
     */
    private val logger by untaggedDelegate()

    /**
     * Carries the requested path in its message. It is reported before it is thrown, so the report
     * is sent even if a caller catches the exception.
     */
    private class LandingPageQueryException(path: String) :
        NonFatalReport.ImportantReport(
            message = "Error while executing Landing page query(path: $path)",
        )
}
