/*
 * Keeps the latest hash from a GraphQL query in a state flow that observers read through hashFlow.
 * refreshHash runs an authenticated GET query through the Apollo executor, pulls out the nested
 * envelope hash and stores whatever comes back. A null result also overwrites any earlier hash and
 * is reported as an important non-fatal report. clearHash resets the flow to null without a
 * network call.
 */
package app.envelope

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import graphql.HashQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import com.apollographql.apollo3.api.http.HttpMethod

class LiveRampIdRepository(
    private val client: ApolloExecutor,
    private val errorReporter: NonFatalReportSink
) : LiveRampIdSource {
    private val _hashFlow = MutableStateFlow<String?>(null)
    override val hashFlow: StateFlow<String?> = _hashFlow.asStateFlow()

    private suspend fun fetchHash(): String? {
        return with(client.execute({ buildRequest(it) }, ::extractHash)) {
            valueOrNull().also {
                if (it == null) {
                    errorReporter.report(NullHashException())
                }
            }
        }
    }

    private fun buildRequest(scope: ob.c_2): ob.a_2<HashQuery.Data> {
        return scope.F(HashQuery())
            .i(HttpMethod.Get)
            .requireAuthentication()
    }

    private fun extractHash(scope: ApolloExecutor.CollectionTransform<HashQuery.Data, String?>, data: HashQuery.Data): String? {
        // Any null link among envelope, hash or value yields null here, which fetchHash then
        // reports.
        return data.envelope?.hash?.value
    }

    override suspend fun refreshHash() {
        _hashFlow.value = fetchHash()
    }

    override suspend fun clearHash() {
        _hashFlow.value = null
    }

    class NullHashException :
        NonFatalReport.ImportantReport("Received null hash from LiveRamp")

}
