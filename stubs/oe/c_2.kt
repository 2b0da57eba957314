// Stand-in for the Datadog Android SDK's DatadogSite under its minified name oe.c_2.
package oe

typealias c_2 = com.datadog.android.DatadogSite
