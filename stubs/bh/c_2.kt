// Stand-in for the Datadog Android SDK's RumActionType under its minified name bh.c_2.
package bh

typealias c_2 = com.datadog.android.rum.RumActionType
