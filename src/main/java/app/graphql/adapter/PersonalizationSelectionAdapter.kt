/*
 * Reads a page's __typename. When n_2.c accepts the "PersonalizationSelectionPage" type string, it
 * calls reader.z() and lets CollectionItemAdapter fill onPersonalizationSelectionPage; otherwise
 * that field keeps its initial null. toJson writes __typename, then the page part only when it is
 * present.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

object PersonalizationSelectionAdapter : a_2<PersonalizationSelectionPageQuery.Page> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PersonalizationSelectionPageQuery.Page {
        var __typename: String?
        var onPersonalizationSelectionPage: PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage? = null

        __typename = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> { __typename = b_2.a.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        // A missing __typename throws IllegalStateException before the type check, since that
        // check takes the string as an argument.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // z() comes before CollectionItemAdapter's read. Dropping it would give that adapter the
        // reader as the __typename loop left it.
        if (n_2.c(n_2.h("PersonalizationSelectionPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {reader.z()
            onPersonalizationSelectionPage = CollectionItemAdapter.fromJson(reader, customScalarAdapters) }
        return PersonalizationSelectionPageQuery.Page(__typename, onPersonalizationSelectionPage)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PersonalizationSelectionPageQuery.Page) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // A null page part writes nothing after __typename, matching a failed check on read.
        if (value.onPersonalizationSelectionPage != null) {
            CollectionItemAdapter.toJson(writer, customScalarAdapters, value.onPersonalizationSelectionPage)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
