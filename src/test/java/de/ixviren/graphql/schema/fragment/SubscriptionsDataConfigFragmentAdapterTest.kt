/*
 * Round-trips the Config response adapter: JSON whose products list has one full product and one
 * null entry is read, checked field by field, and written back to the identical string. A product
 * object without its required id fails with a NullPointerException rather than a
 * JsonDataException, and the second test pins that exception type.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.e0_2
import app.graphql.DurationUnit2
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import tb.f_2
import tb.g_2

class SubscriptionsDataConfigFragmentAdapterTest {
    private fun reader(json: String) = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    @Test
    fun configReadsProductsWithANullEntryAndWritesTheSameJson() {
        // Keys are in the adapter's write order with explicit nulls, because the round trip
        // compares whole strings.
        val json = """{"isEligibleForPlusTrialPeriod":true,"hasActivePlus":false,"hasActiveHD":null,"products":[""" +
            """{"id":"plus-monthly","storeProductId":"store.plus","name":"Plus","price":699,"type":"PLUS",""" +
            """"freeTrial":{"quantity":7,"unit":"DAY"},"introPrice":null,"introMonths":null,"introPriceUntil":1735689600000,"introOfferUntil":null},null]}"""
        val adapter = SubscriptionsDataConfigFragmentImpl_ResponseAdapter.Config

        // The response adapter reads the fields of an object that is already open, hence
        // beginObject first.
        val config = reader(json).let { it.beginObject(); adapter.fromJson(it, e0_2.Empty) }
        assertEquals(2, config.products!!.size)
        assertNull(config.products!![1])
        assertEquals(DurationUnit2.DAY, config.products!![0]!!.freeTrial!!.unit)
        // introPriceUntil is larger than Int.MAX_VALUE, so it has to be read as a Long.
        assertEquals(1735689600000L, config.products!![0]!!.introPriceUntil)

        val out = Buffer()
        BufferedSinkJsonWriter(out).use { sink ->
            val writer = g_2(sink)
            writer.beginObject(); adapter.toJson(writer, e0_2.Empty, config); writer.endObject()
        }
        assertEquals(json, out.readUtf8())
    }

    @Test
    fun productWithoutItsRequiredIdFailsToParse() {
        // Only name is given, and the missing id surfaces as a NullPointerException.
        assertThrows(NullPointerException::class.java) {
            reader("""{"name":"Plus"}""").let {
                it.beginObject(); SubscriptionsDataConfigFragmentImpl_ResponseAdapter.Product.fromJson(it, e0_2.Empty)
            }
        }
    }
}
