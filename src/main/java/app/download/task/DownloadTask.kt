package app.download.task

/**
 * The download job behind a DownloadItem. Its only caller, DownloadItem.getDownloadTask, hands it on
 * and reads no member of it.
 */
interface DownloadTask
