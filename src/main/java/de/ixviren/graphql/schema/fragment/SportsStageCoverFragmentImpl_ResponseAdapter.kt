/*
 * Converts between JSON and the SportsStageCoverFragment model and its nested Sport,
 * SportsCompetition, Brand and Logo types, with one stateless adapter object per type. Reading
 * starts at the SportsStageCoverFragment adapter, which hands the sportsCompetition and sports
 * keys to the SportsCompetition and Sport adapters. SportsCompetition reads each brands entry with
 * Brand, and Brand reads its logo with Logo. Each fromJson gathers keys in any order into local
 * nullable variables and only then builds the model, while each toJson writes the same keys in a
 * fixed order.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueSixAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.NullableIntAdapter
import apollo.StringAdapter
import apollo.list
import apollo.missingField
import apollo.nullable
import apollo.obj
import app.graphql.ImageType
import json.JsonReader
import json.JsonWriter

// 'SportsStageCoverFragment' fragment
// ###################################
object SportsStageCoverFragmentImpl_ResponseAdapter {
    // Response adapters
    // *****************

    // Adapter for 'SportsStageCoverFragment.SportsCompetition'
    // ********************************************************
    object SportsCompetition: Adapter<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.SportsCompetition> {

        /**
         * The position of each name is the branch number used in fromJson, so id is 0, title is 1
         * and brands is 2. Reordering this list without changing the when branches would store
         * values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "brands")

        /**
         * Reads the fields of one competition object in whatever order the keys arrive. If a key
         * appears twice, the later value replaces the earlier one because the variable is simply
         * reassigned.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.SportsCompetition {
            var id: String? = null
            var title: String? = null
            var brands: List<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Brand>? = null

            while (true) {
                // selectName gives the index of the matched name in RESPONSE_NAMES, and any result
                // other than 0, 1 or 2 leaves the loop, which is how reading this object ends.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    // Each brands element goes through the Brand adapter below, wrapped by obj()
                    // and then list(), so a JSON array of objects becomes a List of Brand.
                    2 -> brands = Brand.obj().list().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // id, title and brands are required: if a key never appeared, the elvis falls through
            // to missingField and no SportsCompetition is built. For example,
            // {"id":"c1","title":"Cup"} with no brands ends in missingField for "brands".
            return de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.SportsCompetition(
                id = id ?: missingField(reader, "id"),
                title = title ?: missingField(reader, "title"),
                brands = brands ?: missingField(reader, "brands")
            )
        }

        /**
         * Writes only the name/value pairs and never opens or closes the enclosing object itself,
         * so the caller has to do that.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.SportsCompetition) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("brands")
            Brand.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
        }
    }

    // Adapter for 'SportsStageCoverFragment.Brand'
    // ********************************************
    object Brand: Adapter<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Brand> {

        /**
         * Indices 0 to 3 map to id, title, logo and logoOpacity in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "logoOpacity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Brand {
            var id: String? = null
            var title: String? = null
            var logo: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Logo? = null
            var logoOpacity: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    2 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)

                    // logoOpacity is read with the nullable int adapter, so an explicit JSON null
                    // leaves it null, just as an absent key does.
                    3 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Unlike the other three fields, logoOpacity has no missingField fallback. A brand
            // that has only id, title and logo is therefore built with logoOpacity = null.
            return de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Brand(
                id = id ?: missingField(reader, "id"),
                title = title ?: missingField(reader, "title"),
                logo = logo ?: missingField(reader, "logo"),
                logoOpacity = logoOpacity
            )
        }

        /**
         * Emits all four keys in the order id, title, logo, logoOpacity, and writes the
         * logoOpacity key even when its value is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Brand) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("logo")
            // logo is written through obj(), so the Logo fields are nested in their own object,
            // matching how fromJson reads them with Logo.obj().
            Logo.obj().toJson(writer, customScalarAdapters, value.logo)

            writer.name("logoOpacity")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
        }
    }

    // Adapter for 'SportsStageCoverFragment.Logo'
    // *******************************************
    object Logo: Adapter<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Logo> {

        /**
         * type is branch 0 and url is branch 1.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Logo {
            var type: ImageType? = null
            var url: String? = null

            // The labelled break@loop leaves the while loop, which has the same effect as the
            // unlabelled break in the first two adapters.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // type is decoded into an ImageType through EnumValueSixAdapter, and the same
                    // adapter writes it back in toJson, so both directions use one mapping.
                    0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)

                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // type and url are both required, so a logo object carrying only a url ends in
            // missingField for "type".
            return de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Logo(
                type = type ?: missingField(reader, "type"),
                url = url ?: missingField(reader, "url")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Logo) {
            writer.name("type")
            EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    // Adapter for 'SportsStageCoverFragment.Sport'
    // ********************************************
    object Sport: Adapter<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Sport> {

        /**
         * Only id and title are collected for a sport, as branches 0 and 1.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Sport {
            var id: String? = null
            var title: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // Both fields are required, so an entry of sports without a title ends in missingField
            // for "title".
            return de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Sport(
                id = id ?: missingField(reader, "id"),
                title = title ?: missingField(reader, "title")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Sport) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    // Adapter for 'SportsStageCoverFragment'
    // **************************************
    object SportsStageCoverFragment: Adapter<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment> {

        /**
         * Only id and title are required here, while sportsCompetition (index 2) and sports (index
         * 3) may be absent or null.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "sportsCompetition", "sports")

        /**
         * Keys never seen keep their initial null, and that null decides below whether the
         * fragment can be built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.SportsStageCoverFragment {
            var id: String? = null
            var title: String? = null
            var sportsCompetition: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.SportsCompetition? = null
            var sports: List<de.ixviren.graphql.schema.fragment.SportsStageCoverFragment.Sport>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    // nullable() lets a JSON null for sportsCompetition through without invoking
                    // the SportsCompetition adapter, so the field stays null.
                    2 -> sportsCompetition = SportsCompetition.obj().nullable().fromJson(reader, customScalarAdapters)

                    // The wrapper order matters: list().nullable() accepts a null for the whole
                    // array, but each element inside a present array is read as a non-null Sport.
                    3 -> sports = Sport.obj().list().nullable().fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // For example, {"id":"s1","title":"Final"} builds the fragment with sportsCompetition
            // = null and sports = null, whereas dropping "title" ends in missingField for "title".
            return de.ixviren.graphql.schema.fragment.SportsStageCoverFragment(
                id = id ?: missingField(reader, "id"),
                title = title ?: missingField(reader, "title"),
                sportsCompetition = sportsCompetition,
                sports = sports
            )
        }

        /**
         * Writes keys in the fixed order id, title, sportsCompetition, sports, whatever order they
         * were read in, and writes sportsCompetition and sports even when they are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.ixviren.graphql.schema.fragment.SportsStageCoverFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("sportsCompetition")
            SportsCompetition.obj().nullable().toJson(writer, customScalarAdapters, value.sportsCompetition)

            writer.name("sports")
            Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
        }
    }
}
