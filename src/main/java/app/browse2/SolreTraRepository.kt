/*
 * Suspending lookup of a SolreTraBlock by id, returning a Result2.
 */
package app.browse2

import result.Result2

interface SolreTraRepository {
  suspend fun fetch(id: String): Result2<SolreTraBlock>
}
