/*
 * Keeps the "Error" type value, built once when the companion loads, and a factory returning a new
 * ErrorBuilder per call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ErrorSelections {
    public companion object: o_2<ErrorBuilder> {
    private val errorType: c1_2 = c1_2.a_2("Error").a()

    public val type: c1_2
        get() = errorType

    override fun a(customScalarAdapters: e0_2): ErrorBuilder = ErrorBuilder(customScalarAdapters)
    }
}
