package app.cache.sb

import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.e_2
import apollo.api.i0_2
import apollo.api.l0_2
import apollo.api.n0_2
import tb.a_2
import tb.f_2
import java.util.UUID

/**
 * Parses a response with data, errors and extensions from a [f_2].
 */
object ResponseParser {
    /**
     * Expects the reader in the enclosing json object, which is read until its end.
     *
     * Errors read before "data" are passed on when the data is read.
     */
    fun <D : d1_2.a_2> parse(jsonReader: f_2, operation: d1_2<D>, requestUuid: UUID?, customScalarAdapters: e0_2, deferredFragmentIds: Set<i0_2>?, ): e_2<D> {
        // The current JSON object is read to its end below, so the reader's position afterwards is
        // past this object.
        jsonReader.h()
        var data: D? = null
        var errors: List<l0_2>? = null
        var extensions: Map<String, Any?>? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.D()) {
                "data" -> {
                    // Field sets are built only when a "data" key is present.
                    val fieldSets = n0_2.a(operation, customScalarAdapters)
                    data = n0_2.b(operation, jsonReader, customScalarAdapters, fieldSets, deferredFragmentIds, errors)
                }

                "errors" -> {
                    errors = jsonReader.parseErrors()
                }

                "extensions" -> {
                    // An "extensions" value that is not a map becomes null instead of failing the
                    // parse.
                    extensions = a_2.d(jsonReader) as? Map<String, Any?>
                }

                else -> {
                    jsonReader.u()
                }
            }
        }
        jsonReader.l()

        // A null requestUuid gets a fresh random UUID, so every response carries an id.
        return e_2.a_2<D>(operation, requestUuid ?: UUID.randomUUID())
            .d(errors)
            .c(data)
            .f(extensions)
            .b()
    }
}
