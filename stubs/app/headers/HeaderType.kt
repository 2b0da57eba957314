// Stand-in for the monitoring SDK's tracing header type under the name app.headers.HeaderType, which can't be had
// under that name: it is the real library's enum (com.datadog.android.trace.TracingHeaderType).
package app.headers

typealias HeaderType = com.datadog.android.trace.TracingHeaderType
