/*
 * Keeps the chosen filter genres as a JSON list in a named preference store, with one entry per
 * registered account, and mirrors them in a StateFlow. Every change goes through saveGenres, which
 * encodes and writes the list and then reloads the flow from storage. As a result, subscribers see
 * what was read back rather than the raw input. The flow is also reloaded on each session
 * availability emission, so a changed account swaps the list and a lost account empties it.
 */
package genres

import app.catalog2.Genre
import app.sdk.version.JsonProvider
import app.session2.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import preferences.PreferencesProvider
import preferences.Storage2

class GenresFilterStorageImpl(
    factory: PreferencesProvider,
    private val userSessionManager: UserManager,
    ioScope: CoroutineScope,
) : GenresFilterStorage {
    private val storage: Storage2 = factory.getNamedStore("program_filter_genres")
    /**
     * Seeded synchronously from storage at construction, before the session observer emits; it is
     * empty when no account is registered.
     */
    private val genresState: MutableStateFlow<List<Genre>> = MutableStateFlow(value = toGenreStates())

    init {
        // Reload the stored genres whenever the user session changes.
        ioScope.launch {
            userSessionManager.observeAvailability().collect { refreshState() }
        }
    }

    /**
     * Stored form of a Genre: key holds Genre.id and name holds Genre.name.
     */
    @Serializable
    data class GenreData(
        val key: String,
        val name: String,
    )

    private val currentUserId: String?
        get() = userSessionManager.registeredState?.accountId

    // Genres are stored per registered user; without an account there is no key.
    private val storageKey: String?
        get() {
            val userId = currentUserId ?: return null
            return "joyn_user_$userId"
        }

    /**
     * Returns null without an account. It returns an empty list when nothing is stored or the
     * stored JSON fails to decode, and the decoded entries otherwise.
     */
    private fun loadStoredGenres(): List<GenreData>? {
        val key = storageKey ?: return null
        val stored = storage.getString(key) ?: return emptyList()

        return runCatching {
            JsonProvider.json.decodeFromString(
                ListSerializer(GenreData.serializer()),
                stored,
            )
        }.getOrDefault(emptyList())
    }

    /**
     * Treats the no-account null as an empty list.
     */
    private fun toGenreStates(): List<Genre> = (loadStoredGenres() ?: emptyList()).map { Genre(id = it.key, name = it.name) }

    private fun saveGenres(genresData: List<GenreData>) {
        // Without an account nothing is written, and the flow is not refreshed either.
        val key = storageKey ?: return
        // If encoding fails, the previously stored value stays untouched.
        runCatching {
            JsonProvider.json.encodeToString(
                ListSerializer(GenreData.serializer()),
                genresData,
            )
        }.onSuccess { storage.putString(key, it) }

        // After a failed encode, this reload republishes the old stored list.
        refreshState()
    }

    private fun refreshState() {
        genresState.update { toGenreStates() }
    }

    override fun remove(key: String) {
        // Does nothing without an account. For example, stored [a, b] and remove("a") saves [b];
        // an unknown key still rewrites the unchanged list.
        val list = loadStoredGenres()?.toMutableList() ?: return
        list.removeAll { it.key == key }
        saveGenres(list)
    }

    override fun save(genres: List<Genre>) {
        // Replaces the whole stored list instead of merging, and keeps duplicates as given.
        saveGenres(genres.map { GenreData(it.id, it.name) })
    }

    /**
     * A read-only view of the same flow, so callers can observe but not set it.
     */
    override val state: StateFlow<List<Genre>>
        get() = genresState.asStateFlow()
}
