/*
 * Downloads a loader file over HTTP and stores it at a path the caller gives. downloadLoader
 * builds a Retrofit client from the shared OkHttp factory and runs the LoaderApi request
 * synchronously. On a successful response it hands that response to saveLoader, which streams the
 * body to disk and returns the file path. A non-success response or a write failure is logged and
 * thrown to the caller.
 */
package app.loader

import app.logging.Logger
import app.netstate.OkHttpFactory
import com.velririx.vvsplayer.toolkit.loader.LoaderApi
import com.velririx.vvsplayer.utils.LogUtil
import okio.buffer
import okio.sink
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

class LoaderDownloader {

    private fun saveLoader(
        localFile: File,
        response: Response<ResponseBody>,
    ): String {
        // Any earlier file is removed first so the new body replaces it whole rather than being
        // written over old contents.
        if (localFile.exists()) {
            localFile.delete()
        }

        try {
            response.body()!!.use { body ->
                localFile.sink().buffer().use { sink -> sink.writeAll(body.source()) }
            }
            Logger.instance.info("Wrote loader to internal storage: ${localFile.path}")
            return localFile.path
        } catch (e: IOException) {
            Logger.instance.error(e, "Could not save the loader locally")
            // Rethrown after logging so the caller of downloadLoader gets the failure instead of a
            // path.
            throw e
        }
    }

    @Throws(Exception::class)
    suspend fun downloadLoader(downloadUrl: String, localFile: File): String {
        val okHttpClient = OkHttpFactory.instance.createClient()
        var retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://www.domain.com/")
            .build()
        val service = retrofit.create(LoaderApi::class.java)
        LogUtil.checkpoint("Attempting to fetch loader from $downloadUrl")
        var downloadResponse = service.fetchLoader(downloadUrl).execute()
        if (downloadResponse.isSuccessful) {
            LogUtil.checkpoint("Loader fetched. Writing to disk ...")
            return saveLoader(
                localFile,
                downloadResponse
            )
        } else {
            val errorMessage =
                "Toolkit loader could not be downloaded.\nDownload URL: $downloadUrl\nResponse code: ${downloadResponse.code()}\nBody: ${downloadResponse.errorBody()}"
            Logger.instance.error(errorMessage)
            throw Exception(errorMessage)
        }
    }
}
