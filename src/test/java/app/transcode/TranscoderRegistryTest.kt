/*
 * Registers one Number-to-CharSequence transcoder and checks lookups: a source already assignable
 * to the target gets the identity transcoder, a subtype of a registered source gets that source's
 * transcoder, and an unmatched pair throws.
 */
package app.transcode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TranscoderRegistryTest {
    /**
     * Its output is never used; only its identity is compared.
     */
    private val numberToText = ResourceTranscoder<Number, CharSequence> { _, _ -> null }

    @Test
    fun aTypeThatIsAlreadyTheTargetNeedsNoTranscoderAndOthersTakeTheRegisteredOne() {
        val registry = TranscoderRegistry()
        registry.register(Number::class.java, CharSequence::class.java, numberToText)

        assertSame(IdentityTranscoder.get<String>(), registry.getTranscoder(String::class.java, CharSequence::class.java))
        // A transcoder registered for a type serves its subtypes.
        assertSame(numberToText, registry.getTranscoder(Int::class.javaObjectType, CharSequence::class.java))
        // Long is a Number, so CharSequence is listed as a reachable target.
        assertEquals(
            listOf(CharSequence::class.java),
            registry.getTranscodeClasses(Long::class.javaObjectType, CharSequence::class.java),
        )
    }

    @Test
    fun aPairWithoutTranscoderFails() {
        val registry = TranscoderRegistry()
        registry.register(Number::class.java, CharSequence::class.java, numberToText)

        assertThrows(IllegalArgumentException::class.java) {
            registry.getTranscoder(Boolean::class.javaObjectType, CharSequence::class.java)
        }
        // Integer to String has no match, since the registered target is CharSequence, so the list
        // is empty rather than an exception.
        assertEquals(emptyList<Class<String>>(), registry.getTranscodeClasses(Int::class.javaObjectType, String::class.java))
    }
}
