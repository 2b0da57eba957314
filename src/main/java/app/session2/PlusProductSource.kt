/*
 * Supplies the product through a suspending call wrapped in Result2.
 */
package app.session2

import result.Result2

interface PlusProductSource {
    suspend fun fetchPlusProduct(): Result2<PlusProduct>
}
