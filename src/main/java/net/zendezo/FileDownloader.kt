/*
 * Downloads a URL into a local file through a Retrofit service built per call on the given
 * OkHttpClient, and reports the outcome as player events. downloadFile derives a base URL, fetches
 * the full URL and, on a successful response, hands it to saveBody, which replaces any existing
 * file and streams the body into it. A non-success response reports a failure and throws
 * HttpException.
 */
package net.zendezo

import android.net.Uri
import de.ixviren.player.core.network.internal.LoaderApi
import events.PlayerEvents
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

internal class FileDownloader(private val okHttpClient: OkHttpClient) {
  @Throws(FileNotFoundException::class)
  private fun saveBody(localFile: File, response: Response<ResponseBody>): String {
    if (localFile.exists()) {
      localFile.delete()
    }
    try {
      val body = checkNotNull(response.body()) { "Response body is null! Response: $response" }
      val sink: BufferedSink = localFile.sink().buffer()
      // use closes both the body and the sink even when writeAll throws; that IOException is then
      // reported as a failure and rethrown.
      body.use { sink.use { it.writeAll(body.source()) } }
      PlayerEvents.downloadSucceeded().report()
      return localFile.path
    } catch (io: IOException) {
      PlayerEvents.downloadFailed().report()
      throw io
    }
  }

  @Throws(FileNotFoundException::class)
  suspend fun downloadFile(downloadUrl: String, localFile: File): String {
    val parsedDownloadUrl = Uri.parse(downloadUrl)

    val baseUrl = parsedDownloadUrl.scheme + "://" + parsedDownloadUrl.host

    val retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .build()

    val fileDownloadApi = retrofit.create(LoaderApi::class.java)
    val response = fileDownloadApi.fetchFile(downloadUrl)

    return if (response.isSuccessful) {
      saveBody(localFile, response)
    } else {
      val errorCode: Int = response.code()
      val errorBody = response.errorBody()

      val message =
          "File could not be downloaded.\nDownload URL: $downloadUrl\nResponse code: $errorCode\nBody: $errorBody"
      PlayerEvents.downloadFailed().report()

      throw HttpException(response)
    }
  }
}
