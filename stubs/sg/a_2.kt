// Stand-in for the Datadog Android SDK's NdkCrashReports (minified sg.a_2), handing on to
// com.datadog.android.ndk.NdkCrashReports (dd-sdk-android-ndk).
package sg

import com.datadog.android.ndk.NdkCrashReports

object a_2 {
    fun b() = NdkCrashReports.enable()
}
