// Plain stand-in for the Datadog Android SDK's Logger and Logger.Builder under their minified names
// (jg.a_2, jg.a_2.a_3). The SDK's logs module is not served, so this logger sends nothing: it only
// lets the callers (DatadogSdkInitializer, DatadogErrorReporter, BreadcrumbTracker) run.
package jg

class a_2 {
    /** Would send an error log line with its throwable and attributes; sends nothing here. */
    fun a(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {}

    /** Would send an info log line (a breadcrumb); sends nothing here. */
    fun c(message: String) {}

    class a_3 {
        fun e(enabled: Boolean) = this

        fun g(sampleRate: Float) = this

        fun f(enabled: Boolean) = this

        fun d(enabled: Boolean) = this

        fun a(): a_2 = a_2()
    }
}
