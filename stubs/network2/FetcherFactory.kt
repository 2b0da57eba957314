// Stand-in for the image library's OkHttp network fetcher (its network module is not on the class
// path): loads http(s) images with the given OkHttp call factory and hands the body to Coil 3.
package network2

import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import java.io.IOException
import okhttp3.Call
import okhttp3.Request

fun fetcherFactory(callFactory: () -> Call.Factory): Fetcher.Factory<Uri> =
    Fetcher.Factory { data, options, _ ->
        if (data.scheme != "http" && data.scheme != "https") return@Factory null
        Fetcher {
            val response = callFactory().newCall(Request.Builder().url(data.toString()).build()).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code} for $data")
            }
            val body = checkNotNull(response.body) { "No body for $data" }
            SourceFetchResult(
                source = ImageSource(body.source(), options.fileSystem),
                mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" },
                dataSource = DataSource.NETWORK,
            )
        }
    }
