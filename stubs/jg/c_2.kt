// Plain stand-in for the Datadog Android SDK's LogsConfiguration and its Builder (minified jg.c_2,
// jg.c_2.a_2). The SDK's logs module is not served; this configuration carries nothing.
package jg

class c_2 {
    class a_2 {
        fun a(): c_2 = c_2()
    }
}
