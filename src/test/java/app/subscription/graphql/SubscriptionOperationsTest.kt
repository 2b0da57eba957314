/*
 * Tests the generated GetProductsQuery and VerifySubscriptionMutation adapters directly on JSON
 * buffers, with no network. The variables helper writes an operation's variables into one JSON
 * object and returns the text. The read helper parses a GetProductsQuery response body. The tests
 * check which variables are written and how nulls and missing fields are read.
 */
package app.subscription.graphql

import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionProvider
import app.graphql.SubscriptionStore
import apollo.api.e0_2
import apollo.api.f1_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import tb.f_2
import tb.g_2

/**
 * The subscription operations (products of a store, verifying a purchase): their variables are written
 * through the app/api serializers, and the products response is read through MeAdapter's tree.
 */
class SubscriptionOperationsTest {

    /**
     * write runs inside an open object. The writer is flushed before the buffer is read, so all
     * written text is there.
     */
    private fun variables(write: (g_2) -> Unit): String {
        val buffer = Buffer()
        val writer = g_2(BufferedSinkJsonWriter(buffer))
        writer.beginObject()
        write(writer)
        writer.endObject()
        writer.flush()
        return buffer.readUtf8()
    }

    /**
     * Each call builds a new query and reader over the given text, so a failing parse leaves
     * nothing behind for the next one.
     */
    private fun read(json: String): GetProductsQuery.Data =
        GetProductsQuery(f1_2.a_2, f1_2.a_2).adapter()
            .fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    @Test
    fun `optional variables are sent only when present, required ones always`() {
        // Takes the first real store, skipping UNKNOWN__, the catch-all entry Apollo generates for
        // enum values the client does not know.
        val store = SubscriptionStore.entries.first { it.name != "UNKNOWN__" }
        val products = GetProductsQuery(f1_2.c_2(store), f1_2.a_2)
        val json = variables { products.serializeVariables(it, e0_2.Empty, false) }
        // store must appear in the JSON; app, built with f1_2.a_2, must not appear at all, not
        // even as null.
        assertTrue(json, json.contains("\"store\""))
        assertTrue(json, !json.contains("\"app\""))

        val verify = VerifySubscriptionMutation(SubscriptionProvider.IAP_GOOGLE, "token-1", f1_2.a_2, f1_2.c_2("sku-1"))
        // The expected text fixes the order provider, receipt, storeProductId. The third argument,
        // f1_2.a_2, leaves its field out, just as app was left out above.
        assertEquals(
            """{"provider":"IAP_GOOGLE","receipt":"token-1","storeProductId":"sku-1"}""",
            variables { verify.serializeVariables(it, e0_2.Empty, false) },
        )
    }

    @Test
    fun `the product catalog is read through me, subscriptionsData and configV2`() {
        val data = read(
            """{"me":{"subscriptionsData":{"configV2":{"productCatalog":[{"__typename":"ProductWithVariants",
                "name":"Plus","type":null,"headline":null,"variantsHeadline":null,"logo":null,"background":null,
                "benefits":null,"legalText":null,"variants":[]}]}}}}""",
        )
        val product = data.me!!.subscriptionsData!!.configV2!!.productCatalog!!.single()
        assertEquals("ProductWithVariants", product.__typename)
        // The product's own fields are read into multiPlanProductFragment, while __typename stays
        // on the product.
        assertEquals("Plus", product.multiPlanProductFragment.name)
        assertEquals(emptyList<Any>(), product.multiPlanProductFragment.variants)

        // A null catalog stays null (not an empty list); a missing me is null.
        assertNull(read("""{"me":{"subscriptionsData":{"configV2":{"productCatalog":null}}}}""").me!!.subscriptionsData!!.configV2!!.productCatalog)
        assertNull(read("""{"me":null}""").me)
    }

    @Test
    fun `a product without __typename fails as missing`() {
        try {
            // Only __typename is missing here; the test accepts any Exception whose message names
            // it.
            read("""{"me":{"subscriptionsData":{"configV2":{"productCatalog":[{"name":"Plus","variants":[]}]}}}}""")
            fail("expected a missing-field error")
        } catch (e: Exception) {
            assertTrue(e.toString(), e.message.orEmpty().contains("__typename"))
        }
    }
}
