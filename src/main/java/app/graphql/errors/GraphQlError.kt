/*
 * Wraps one GraphQL response error as a throwable for the nonfatal reporting interfaces, exposing
 * a fixed error code, the reporters to use and a detail map built from the constructor values.
 */
package app.graphql.errors

import app.nonfatal.ErrorCoded
import app.nonfatal.ErrorDetail
import app.nonfatal.ReportTarget
import app.nonfatal.ReporterType

/**
 * A throughput rate of 0.5 gives the message "Throughput 50.0%: GQL error in a response".
 */
data class GraphQlError(
    private val path: String,
    private val gqlCode: String,
    private val operationName: String,
    private val requestId: String,
    private val requestUrl: String,
    private val joynUserState: String,
    private val errorMessage: String,
    private val loggingThroughputRate: Float,
    private val reportToAllReporters: Boolean,
) : ReportTarget, ErrorCoded, Error("Throughput ${100 * loggingThroughputRate}%: GQL error in a response") {

    override val errorCode: String
        get() = "GQL_ERROR"

    /**
     * Crashlytics always comes first, and Sentry follows only when reportToAllReporters is true;
     * each read builds a new array.
     */
    override val reporters: Array<ReporterType>
        get() = mutableListOf<ReporterType>()
            .apply {
                add(ReporterType.CRASHLYTICS)
                if (reportToAllReporters) {
                    add(ReporterType.SENTRY)
                }
            }.toTypedArray()

    /**
     * Every constructor value except the throughput rate and the reporter flag becomes one detail
     * entry.
     */
    override val errorDetail: ErrorDetail
        get() = ErrorDetail(
            details = mapOf(
                "gql_errors_path" to this.path,
                "gql_errors_operation_name" to this.operationName,
                "gql_errors_message" to this.errorMessage,
                "gql_errors_code" to this.gqlCode,
                "gql_errors_request_id" to this.requestId,
                "gql_request_url" to this.requestUrl,
                "gql_joyn_user_state" to this.joynUserState,
            ),
        )
}
