/*
 * Resolves a name such as "prefs.pb" to filesDir/datastore/prefs.pb under the application context.
 */
package app.datastore

import android.content.Context
import java.io.File

public fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/" + fileName)
