/*
 * Watches each GraphQL response coming back through the interceptor chain. When a response carries
 * errors, it reports one record per GraphQL error to the shared error registry. Each record holds
 * the error's path, code and message, plus the operation name, request id, endpoint and user
 * state. Responses pass through unchanged, and reporting runs as a side effect while the flow is
 * collected.
 */
package app.network.interceptors

import app.core2.empty
import app.graphql.errors.GraphQlError
import app.nonfatal.ErrorReportRegistry
import graphql.GraphQlOperation
import graphql.GraphQlRequest
import graphql.GraphQlResponse
import http.client.RequestExecutor
import interceptor.GraphQlInterceptor
import interceptor.InterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ErrorLoggingInterceptor(
    private val httpRequestComposer: RequestExecutor,
    private val loggingThroughputRate: Float,
) : GraphQlInterceptor {
    override fun <D : GraphQlOperation.Data> intercept(request: GraphQlRequest<D>, chain: InterceptorChain): Flow<GraphQlResponse<D>> {
        // onEach runs for every emitted response, so a flow that emits several responses can
        // report errors for each of them.
        return chain.proceed(request).onEach { response ->
            // Reports every GraphQL error of a response that has errors.
            if (response.hasErrors()) {
                val httpRequest = httpRequestComposer.execute(request)
                val requestDes = "[${httpRequest.method}] ${httpRequest.url}"
                // If the request has no headers, or lacks this header, the user state is an empty
                // string.
                val userState = request.httpHeaders
                    ?.firstOrNull { it.name == "Joyn-User-State" }
                    ?.value
                    ?: String.empty()
                val requestUuid = response.requestUuid.toString()
                val operationName = response.operation.name()
                response.errors?.forEach {
                    val path = it.path.toString()
                    val message = it.message
                    val extensions = it.extensions ?: mapOf()
                    // The code comes from the "code" extension. Without it, the code is empty and
                    // isAuthError is false.
                    val code = extensions["code"]?.toString() ?: String.empty()
                    ErrorReportRegistry.instance.report(
                        error = GraphQlError(
                            path = path,
                            code = code,
                            operation = operationName,
                            requestId = requestUuid,
                            endpoint = requestDes,
                            userState = userState,
                            message = message,
                            loggingThroughputRate = loggingThroughputRate,
                            isAuthError = (code == "UNAUTHENTICATED"),
                        ),
                        loggingThroughputRate = loggingThroughputRate,
                    )
                }
            }
        }
    }
}
