/*
 * Reads and writes a collection lane asset. __typename and id are read directly. Then up to two
 * fragments are parsed: PageTeaserFragment2Adapter runs when the check against "PageTeaser"
 * passes, and TeaserAdapter runs when the check against "Teaser" passes. The two checks are
 * independent, so one asset may carry both fragments, either one or neither. toJson writes the two
 * keys, then whichever fragments are non-null.
 */
package app.graphql.adapters2

import app.blocks.CollectionLaneBlockQuery.Asset as CollectionLaneAsset

import app.blocks.CollectionLaneBlockQuery.Asset
import app.graphql.response.PageTeaserFragment2
import app.graphql.response.PageTeaserFragment2Adapter
import app.graphql.response.TeaserAdapter
import app.graphql.response.PageTeaserFragment

object PageTeaserAdapter : pb.a_2<CollectionLaneAsset> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CollectionLaneAsset {
        var typename: String? = null
        var id: String? = null
        var pageTeaserFragment: PageTeaserFragment2? = null
        var teaserFragment: PageTeaserFragment? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // error() throws IllegalStateException when __typename is absent. It has to come before
        // both type checks, since each of them reads typename.
        if (typename == null) error("__typename was not found")

        // Each fragment is read only when its type condition holds
        if (pb.n_2.c(pb.n_2.h("PageTeaser"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            pageTeaserFragment = PageTeaserFragment2Adapter.fromJson(reader, customScalarAdapters)
        }

        // This check does not depend on the result of the PageTeaser check above; both fragment
        // variables can end up filled.
        if (pb.n_2.c(pb.n_2.h("Teaser"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            teaserFragment = TeaserAdapter.fromJson(reader, customScalarAdapters)
        }

        // id is checked only after both fragments are read, so a missing id is handled after any
        // fragment parsing.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        return CollectionLaneAsset(typename, id, pageTeaserFragment, teaserFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CollectionLaneAsset) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            G("id")
            pb.b_2.a.toJson(this, customScalarAdapters, value.id)
            // Write order is __typename, id, the PageTeaser fragment, then the Teaser fragment. A
            // null fragment adds nothing.
            value.pageTeaserFragment?.let { PageTeaserFragment2Adapter.toJson(this, customScalarAdapters, it) }
            value.pageTeaserOnTeaserFragment?.let { TeaserAdapter.toJson(this, customScalarAdapters, it) }
        }
    }
}
