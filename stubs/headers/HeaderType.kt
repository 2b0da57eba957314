// Stand-in for the monitoring SDK's tracing header kinds (headers.HeaderType) that TracingInterceptor names per
// traced host; see stubs/tracing/HttpClient.kt.
package headers

enum class HeaderType { DATADOG, TRACECONTEXT }
