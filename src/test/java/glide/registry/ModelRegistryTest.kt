/*
 * Tests ModelRegistry's ordering and matching with a decoder that handles every source, decodes
 * nothing and prints its name, so decoder lists compare by toString.
 */
package glide.registry

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import hd.k_2
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelRegistryTest {
    private class Decoder<T, R>(val name: String) : k_2<T, R> {
        override fun handles(source: T & Any, options: Options) = true
        override fun decode(source: T & Any, width: Int, height: Int, options: Options): Resource<R>? = null
        override fun toString() = name
    }

    @Test
    fun prioritizedBucketsComeFirstAndTheOthersKeepTheirOrder() {
        val registry = ModelRegistry()
        registry.register("a", Decoder<Any, Any>("a"), Any::class.java, Any::class.java)
        registry.register("b", Decoder<Any, Any>("b"), Any::class.java, Any::class.java)
        registry.register("c", Decoder<Any, Any>("c"), Any::class.java, Any::class.java)

        // x names no bucket and is ignored; c moves ahead, while a and b keep their registration
        // order.
        registry.prioritize(listOf("c", "x"))

        assertEquals(listOf("c", "a", "b"), registry.getDecoders(Any::class.java, Any::class.java).map { it.toString() })
    }

    @Test
    fun anEntryMatchesWhenItAcceptsTheModelAndTheRequestAcceptsItsResource() {
        val registry = ModelRegistry()
        registry.register("bucket", Decoder<Any, String>("any-to-string"), Any::class.java, String::class.java)

        // Int fits the Any model, and CharSequence accepts the String resource, so one decoder
        // matches; an Int resource does not accept String, so none match.
        assertEquals(1, registry.getDecoders(Int::class.javaObjectType, CharSequence::class.java).size)
        assertEquals(0, registry.getDecoders(Int::class.javaObjectType, Int::class.javaObjectType).size)
        // The only resource class reachable from an Int model when any resource is accepted is
        // String.
        assertEquals(listOf(String::class.java), registry.getResourceClasses(Int::class.javaObjectType, Any::class.java))
    }
}
