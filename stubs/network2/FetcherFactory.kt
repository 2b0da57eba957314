// The image library's OkHttp network fetcher under the name the app imports: hands on to Coil 3's
// coil-network-okhttp, which loads http(s) images with the given OkHttp call factory.
package network2

import coil3.Uri
import coil3.fetch.Fetcher
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import okhttp3.Call

fun fetcherFactory(callFactory: () -> Call.Factory): Fetcher.Factory<Uri> =
    OkHttpNetworkFetcherFactory(callFactory = callFactory)
