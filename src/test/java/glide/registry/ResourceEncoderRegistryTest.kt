/*
 * Checks that ResourceEncoderRegistry returns the first appended encoder whose class is the
 * requested class or a supertype of it, and null when none fits.
 */
package glide.registry

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import hd.l_2
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ResourceEncoderRegistryTest {
    private class Encoder<T> : l_2<T> {
        override fun encode(data: Resource<T>, file: File, options: Options) = true
        override fun getEncodeStrategy(options: Options) = EncodeStrategy.SOURCE
    }

    @Test
    fun theFirstEncoderForTheClassOrASupertypeWins() {
        val registry = ResourceEncoderRegistry()
        val broad = Encoder<CharSequence>()
        registry.append(CharSequence::class.java, broad)
        registry.append(String::class.java, Encoder())

        // broad was appended first, for CharSequence, a supertype of String, so it wins over the
        // later String encoder; Int fits neither.
        assertSame(broad, registry.get(String::class.java))
        assertNull(registry.get(Int::class.javaObjectType))
    }
}
