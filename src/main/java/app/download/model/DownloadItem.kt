/*
 * Contract for a named download entry that describes itself and supplies its DownloadTask.
 */
package app.download.model

import app.download.task.DownloadTask

interface DownloadItem {
    val name: String
    fun getDescription(): String
    fun getDownloadTask(): DownloadTask
}
