/*
 * Builds VideoFormat objects and returns them from a() as ValueFieldMap rather than a numbered
 * read-only map. type and quality are the only fields with explicit enum adapters; the rest, such
 * as frameRate and playbackQualities, use the plain b() form.
 */
package app.graphql

import app.adapters.EnumValueElevenAdapter
import app.adapters.EnumValueThirteenAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class VideoFormatBuilder(customScalarAdapters: e0_2) : a1_2<ValueFieldMap>(customScalarAdapters) {
    private val type = p_2(b_2.b(EnumValueElevenAdapter))

    private val aspectRatio = b()

    private val quality = p_2(b_2.b(EnumValueThirteenAdapter))

    private val dynamicRange = b()

    private val dynamicRangeFormat = b()

    private val frameRate = b()

    private val playbackQualities = b()

    override fun a(): ValueFieldMap = ValueFieldMap(b())

    init {
        // schema type name of the built object
        c("VideoFormat")
    }
}
