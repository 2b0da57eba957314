// Plain stand-in for the Datadog Android SDK's Logs feature (minified jg.b_2). The SDK's logs module is
// not served, so enabling it does nothing.
package jg

object b_2 {
    fun b(configuration: c_2) {}
}
