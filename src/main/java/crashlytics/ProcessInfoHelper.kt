/*
 * Builds Crashlytics process-detail records, either from values the caller passes or from the
 * running processes that ActivityManager reports for this app's uid. getCurrentProcess looks up
 * the calling pid among those records. If no record matches, it builds a fallback with importance
 * zero, not marked as default, and a process name read through version-dependent platform calls.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport as PromoWebBridge

object ProcessInfoHelper {
    /**
     * Always marks the record as not the default process, whatever the name.
     */
    @JvmOverloads
    fun createProcessDetails(
        processName: String,
        pid: Int,
        importance: Int,
    ) = buildProcessDetails(processName, pid, importance, false)

    @JvmOverloads
    fun buildProcessDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ) = PromoWebBridge.Session.Event.Application.ProcessDetails
        .builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isDefaultProcess)
        .build()

    /**
     * Returns an empty list when the activity service is unavailable or reports no processes.
     * Processes from other uids are dropped.
     */
    fun getAppProcesses(context: Context): List<PromoWebBridge.Session.Event.Application.ProcessDetails> {
        val userId = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.filterNotNull()
            ?.filter { it.uid == userId }
            ?.map {
                // A process counts as default only when its name equals the application's declared
                // process name.
                PromoWebBridge.Session.Event.Application.ProcessDetails
                    .builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == defaultProcessName)
                    .build()
            } ?: emptyList()
    }

    fun getCurrentProcess(context: Context): PromoWebBridge.Session.Event.Application.ProcessDetails {
        val pid = Process.myPid()
        return getAppProcesses(context)
            .firstOrNull { it.pid == pid }
            ?: buildProcessDetails(getProcessName(), pid)
    }

    /**
     * Android versions after TIRAMISU use Process.myProcessName(), P through TIRAMISU use
     * Application.getProcessName(), and older versions get an empty string.
     */
    private fun getProcessName(): String =
        when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
}
