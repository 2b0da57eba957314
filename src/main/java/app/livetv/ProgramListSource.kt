/*
 * Contract for loading the programs that match a query, wrapped in Kotlin's Result.
 */
package app.livetv

interface ProgramListSource {
    suspend fun loadPrograms(request: ProgramQuery) : Result<List<ProgramKeyed>>
}
