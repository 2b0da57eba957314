/*
 * Checks the decode step of three image loaders, using Coil Options built from the Robolectric
 * application context. A resource id becomes an android.resource URI, a named resource URI becomes
 * its numeric-id URI, and a path URI becomes a File. Each loader returns null where its input does
 * not apply.
 */
package app.image.loader

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import coil.request.Options
import de.renmezo.prirodor.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLoadersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val options = Options(context)

    @Test
    fun aResourceIdBecomesAnAndroidResourceUriAndAnUnknownIdNone() {
        val loader = ResourceUriLoader()

        assertEquals(
            Uri.parse("android.resource://${context.packageName}/${R.string.app_name}"),
            loader.decode(R.string.app_name, options),
        )
        // An id with no resource in the app gives null rather than a URI.
        assertNull(loader.decode(0x7f7fffff, options))
    }

    @Test
    fun aNamedResourceUriResolvesToItsIdAndAnUnknownNameFails() {
        val loader = AndroidResourceUriLoader()
        val pkg = context.packageName

        // The type/name form "string/app_name" resolves to the numeric-id form.
        assertEquals(
            Uri.parse("android.resource://$pkg/${R.string.app_name}"),
            loader.decode(Uri.parse("android.resource://$pkg/string/app_name"), options),
        )
        // A known type with an unknown name throws instead of returning null.
        assertThrows(IllegalStateException::class.java) {
            loader.decode(Uri.parse("android.resource://$pkg/string/no_such_name"), options)
        }
        // Not a resource type/name pair: the loader doesn't apply.
        assertNull(loader.decode(Uri.parse("android.resource://$pkg/${R.string.app_name}"), options))
        // A non-resource scheme gives null.
        assertNull(loader.decode(Uri.parse("https://img.example/a.png"), options))
    }

    @Test
    fun onlyAbsoluteLocalPathsThatAreNoAssetsBecomeFiles() {
        val loader = UriToFileLoader()

        // A file: URI becomes a File with the same path.
        assertEquals(File("/data/covers/a.png"), loader.decode(Uri.parse("file:///data/covers/a.png"), options))
        // A bare absolute path without a scheme is accepted as well.
        assertEquals(File("/data/covers/b.png"), loader.decode(Uri.parse("/data/covers/b.png"), options))
        // A path under /android_asset/ is not turned into a File.
        assertNull(loader.decode(Uri.parse("file:///android_asset/cover.png"), options))
        // Relative paths and http(s) URIs give null.
        assertNull(loader.decode(Uri.parse("covers/c.png"), options))
        assertNull(loader.decode(Uri.parse("https://img.example/a.png"), options))
    }
}
