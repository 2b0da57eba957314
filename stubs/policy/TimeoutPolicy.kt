// Stand-in for the monitoring SDK's trace sampling (policy.TimeoutPolicy: the share of requests traced, in
// percent) that TracingInterceptor sets; see stubs/tracing/HttpClient.kt.
package policy

class TimeoutPolicy(val sampleRate: Float)
