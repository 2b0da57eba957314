/*
 * Loads the text of legal pages from the GraphQL backend for LegalDataSource. fetchPage gives the
 * executor two steps: buildRequest sends a LegalPageQuery for the path from pathFor, and
 * extractContent pulls out the page text. An error in the result is reported as a
 * LegalPageLoadError. The accessibility path is picked per tenant once, at construction.
 */
package de.ixviren.domain.legal.internal

import android.content.Context
import apollo.ApiResult
import apollo.ApolloClient as GraphQlClient
import kotlinx.coroutines.CoroutineDispatcher
import legal.LegalDataSource
import legal.LegalDocumentType
import legalquery.LegalPageQuery
import network.apollo.ApolloExecutor
import app.nonfatal.NonFatalReportSink
import result.Result2 as JoynResult
import py.Country

class LegalPageRepository(
    private val context: Context,
    private val errorReporter: NonFatalReportSink,
    private val joynGraphQLClient: ApolloExecutor,
    tenant: Country,
    private val ioDispatcher: CoroutineDispatcher,
) : LegalDataSource {

    // The accessibility page has a separate path per tenant.
    private val path: String = when (tenant) {
        Country.GERMANY -> "/barrierefreiheit"
        Country.AUSTRIA -> "/barrierefreiheit-at"
        Country.SWITZERLAND -> "/barrierefreiheit-ch"
    }

    override suspend fun fetchPage(page: LegalDocumentType): JoynResult<String> {
        val result = joynGraphQLClient.execute(
            call = {
                buildRequest(page, it)
            },
            transform = { response ->
                extractContent(response)
            },
        )
        // Reporting is only a side effect, because the result is returned unchanged and callers
        // still get the error. For example, ACCESSIBILITY for AUSTRIA reports "Could not load
        // remote legal page(/barrierefreiheit-at)".
        result.errorOrNull()?.let { error ->
            errorReporter.report(
                LegalPageLoadError(
                    "Could not load remote legal page(${pathFor(page)})",
                    error
                )
            )
        }
        return result
    }

    /**
     * error() throws IllegalStateException when page, content or text is null, so a response
     * without content never becomes a string.
     */
    private fun extractContent(response: LegalPageQuery.Data) =
        response.page()?.content()?.text()
            ?: error("No legal page content")

    private fun buildRequest(
        page: LegalDocumentType,
        client: GraphQlClient,
    ): ApiResult<LegalPageQuery.Data> = client.query(
        LegalPageQuery(
            path = pathFor(page)
        )
    )

    /**
     * This when and the tenant when have no else branch. A new LegalDocumentType or Country
     * constant will not compile until it is given a path here.
     */
    private fun pathFor(page: LegalDocumentType) =
        when (page) {
            LegalDocumentType.IMPRINT -> "/impressum"
            LegalDocumentType.TERMS_OF_USE -> "/agb"
            LegalDocumentType.DATA_PROTECTION -> "/datenschutz"
            LegalDocumentType.ACCESSIBILITY -> path
            LegalDocumentType.CMP -> "/cmp"
            LegalDocumentType.DATA_PROTECTION_NEW -> "/datenschutznew"
            LegalDocumentType.TRANSPARENCY_NOTICES -> "/transparenzhinweise"
            LegalDocumentType.COOKIE_NOTICES -> "/cookie-hinweise"
        }
}
