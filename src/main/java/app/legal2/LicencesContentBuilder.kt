/*
 * Produces the HTML for the licences page from library entries and keeps the first result in
 * memory for the life of the instance. getLicencesHtml returns the cached string or builds it
 * once. The build step configures a builder with two fixed name lists and the fields of the string
 * resource class, reads the entries through the context, and writes one HTML block per entry.
 * Fields that may hold URLs pass through linkifyUrls, which turns plain web URLs into anchor tags.
 */
package app.legal2

import android.content.Context
import android.util.Patterns
import aw.c_2
import aw.d_2
import de.ixviren.mobile.legal.R

class LicencesContentBuilder(
    private val context: Context
) {

    /***********************************************************************************************
     * Member variables
     **********************************************************************************************/

    private var cachedHtml: String? = null

    /***********************************************************************************************
     * Public api
     **********************************************************************************************/

    /**
     * HTML contents to render in the webview
     */

    fun getLicencesHtml(): String {
        // cachedHtml stays null until the first build, so only the first call does the work and
        // later calls return the same string.
        return cachedHtml ?: run {
            buildLicencesHtml().also {
                cachedHtml = it
            }
        }
    }

    /***********************************************************************************************
     * Private Logic
     **********************************************************************************************/

    /**
     * Builds the HTML listing of the detected libraries and their licences.
     */

    private fun buildLicencesHtml(): String {
        // The two name arrays are spread into varargs, and the string resource fields are passed
        // as they are.
        val builder = d_2()
            .a(true)
            .b(*getPrimaryLibraries())
            .e(*getSecondaryLibraries())
            .d(R.string::class.java.fields)

        val libs = c_2(context, builder.a)

        val sb = StringBuilder()

        // The result is asserted non-null with !!, so a null list throws NullPointerException here
        // rather than producing an empty page.
        libs.r(context, builder.b, builder.c, builder.d, true, false)!!.forEach { library ->
            val version = library.i()
            // Each entry gets a bold h2 heading made from two of its values, followed by
            // paragraphs in a fixed order.
            sb.append("<h2><b>${library.h()} ${version}").append("</b></h2>")
            val website = library.n()
            sb.append("<p>").append(linkifyUrls(website)).append("</p>")
            // The licence is optional. When it is missing, both its text paragraph and its website
            // paragraph below are left out, but the other paragraphs are still written.
            val licenseText = library.p()?.d()
            if (licenseText != null) {
                sb.append("<p>").append(licenseText).append("</p>")
            }
            sb.append("<p>").append(library.g()).append("</p>")

            val licenseWebsite = library.p()?.e()
            if (licenseWebsite != null) {
                sb.append("<p>").append(linkifyUrls(licenseWebsite)).append("</p>")
            }
        }
        return sb.toString()
    }

    /**
     * Primary libraries.
     */
    private fun getPrimaryLibraries(): Array<String> {
        return arrayOf(
            "fastadapter",
            "AndroidIconics",
            "materialize",
            "slf4j",
            "volley",
            "okio",
            "zxing",
            "Facebook"
        )
    }

    /**
     * Secondary libraries.
     */
    private fun getSecondaryLibraries(): Array<String> {
        return arrayOf(
            "GooglePlayServices",
            "Jetpack",
            "Apollo",
            "GlideTransformations",
            "kotlin",
            "timber",
            "rxbinding2",
            "qrcode",
            "work_manager",
            "customfacebook",
            "jetbrainsannotations"
        )
    }

    /**
     * Wraps web URLs in anchor tags, except those directly preceded by '@' or '/'.
     */
    private fun linkifyUrls(text: String): String {
        // Copies the text between matches unchanged and rewrites each match in place, so every
        // input character is kept in order. For example, "see example.org" becomes "see <a
        // href=example.org>example.org</a>".
        val urlMatcher = Patterns.WEB_URL.matcher(text)
        val sb = StringBuilder()
        var lastAppendedPosition = 0
        while (urlMatcher.find()) {
            val start: Int = urlMatcher.start()
            val end: Int = urlMatcher.end()
            sb.append(text, lastAppendedPosition, start)
            // start == 0 is checked first so that text[start - 1] is never read at index -1.
            // Because && binds tighter than ||, a link is made when the match begins the text or
            // follows neither '@' nor '/'.
            if (start == 0 || text[start - 1] != '@' && text[start - 1] != '/') {
                val maskedUrl = urlMatcher.group(0)
                sb.append("<a href=").append(maskedUrl).append(">").append(maskedUrl)
                    .append("</a>")
            } else {
                sb.append(text, start, end)
            }
            lastAppendedPosition = end
        }
        // Appends the tail after the last match, or the whole text when nothing matched.
        sb.append(text, lastAppendedPosition, text.length)
        return sb.toString()
    }
}
