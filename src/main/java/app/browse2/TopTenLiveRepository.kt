/*
 * Loads a HeroBlock for a BlockRequest inside a coroutine, wrapped in Result2.
 */
package app.browse2

import result.Result2

interface TopTenLiveRepository {
    suspend fun fetch(request: BlockRequest): Result2<HeroBlock>
}
