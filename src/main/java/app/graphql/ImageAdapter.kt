/*
 * Companion factory that builds an ImageQuery from the given e0_2 and holds the "Image" c1_2 type
 * plus t_2 field entries.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class ImageAdapter {
    companion object: o_2<ImageQuery> {
        override fun a(customScalarAdapters: e0_2): ImageQuery =
            ImageQuery(customScalarAdapters)
        val typeField: t_2 = t_2.a_2("type").a()
        /**
         * Alias that returns the same typeField instance on every read.
         */
        val accentColorTypeArgument: t_2 get() = typeField
        private val profileField: t_2 = t_2.a_2("profile").a()
        val type: c1_2 = c1_2.a_2("Image").a()
    }
}
