package web

import android.net.Uri
import browser.UriConsumer
import javax.inject.Inject

/** Opens a page outside the app: hands the uri on to the app's [UriConsumer]. */
class Browser @Inject constructor(private val uriConsumer: UriConsumer) {
    fun open(uri: Uri) {
        uriConsumer.accept(uri)
    }
}
