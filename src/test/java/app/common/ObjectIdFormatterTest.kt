package app.common

import belleria.BelleRia
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.ObjectIdHolder

/** A span's object id as 32 lower-case hex digits; none without an id. */
class ObjectIdFormatterTest {
    private class Span(override val objectId: BigInteger?) : BelleRia, ObjectIdHolder

    @Test
    fun theIdIsPaddedHexAndEmptyWithoutOne() {
        assertEquals("000000000000000000000000000000ff", Span(BigInteger.valueOf(255)).formattedObjectId)
        assertEquals("", Span(null).formattedObjectId)
        assertEquals("", object : BelleRia {}.formattedObjectId)
    }
}
