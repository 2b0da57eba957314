package logging

import android.app.Application
import android.net.Uri
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app log. Every line goes to Timber; once [initialize] is given a document [Uri] (picked by
 * the user on the splash screen while [isLoggerActive]), lines are also appended to that file.
 */
object AppLogger {
    val instance: AppLogger get() = this

    /** Whether the user asked for a log file; the splash screen then lets them pick one. */
    @Volatile
    var isLoggerActive: Boolean = false

    @Volatile
    private var evaluated: Boolean = false
    private var application: Application? = null
    private var fileUri: Uri? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun isEvaluated(): Boolean = evaluated

    fun initialize(application: Application, isEvaluated: Boolean, uri: Uri?) {
        synchronized(this) {
            this.application = application
            this.fileUri = uri
            this.evaluated = isEvaluated
        }
    }

    fun v(category: LogCategory, message: String) {
        Timber.tag(category.name).v(message)
        append("V", category, message)
    }

    fun e(category: LogCategory, message: String) {
        Timber.tag(category.name).e(message)
        append("E", category, message)
    }

    private fun append(level: String, category: LogCategory, message: String) {
        val (app, uri) = synchronized(this) { application to fileUri }
        if (app == null || uri == null) return
        val line = "${synchronized(timeFormat) { timeFormat.format(Date()) }} $level/${category.name}: $message\n"
        runCatching {
            app.contentResolver.openOutputStream(uri, "wa")?.use { it.write(line.toByteArray()) }
        }.onFailure { Timber.w(it, "Could not write to the log file") }
    }
}
