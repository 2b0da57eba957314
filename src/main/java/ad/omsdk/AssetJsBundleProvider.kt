/*
 * Reads the asset omsdk/omsdk-v1.js on the given dispatcher and keeps its text in memory, so later
 * calls skip the asset read. A failed read is logged and yields an empty string, which is not
 * cached, so the next call tries the asset again.
 */
package ad.omsdk

import android.content.Context
import app.coroutines.atomicDelegate
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class AssetJsBundleProvider(
    private val applicationContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : JsBundleProvider {

    private var cached by atomicDelegate<String?>()

    override suspend fun loadJsBundle(): String {
        cached?.let { return it }

        return withContext(ioDispatcher) {
            try {
                applicationContext.assets.open("omsdk/omsdk-v1.js").bufferedReader().use { reader ->
                    reader.readText()
                }.also { cached = it }
            } catch (t: IOException) {
                Timber.d(t)
                ""
            }
        }
    }

    companion object
}
