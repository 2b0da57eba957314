package app.dalradex

import android.content.Context
import de.renmezo.prirodor.R

/**
 * The access keys of the interactivity backend, read once from the app's string resources
 * (dalradex_key_*): the build ships them empty, to be filled in for a real backend. init must run
 * before the client is set up; until then both getters hand out an instance without keys.
 */
class ApiKeys private constructor(
    private val defaultKey: String,
    private val tenantKeys: Map<Tenant, String>,
    val elteNiaKey: String,
) {
    fun getDefaultKey(): String = defaultKey

    /** The key of the config's tenant, or the default key when the tenant has none. */
    fun getKeyForConfig(config: DalraDexConfig): String =
        tenantKeys[config.tenant]?.takeIf { it.isNotEmpty() } ?: defaultKey

    /** The middleware address of the environment. */
    fun getEnvironmentKey(environment: Environment): String = environment.mwUrl

    companion object {
        private val empty = ApiKeys("", emptyMap(), "")
        private var instance: ApiKeys? = null

        @Synchronized
        fun init(context: Context): ApiKeys =
            instance ?: ApiKeys(
                defaultKey = context.getString(R.string.dalradex_key_default),
                tenantKeys = mapOf(
                    Tenant.JOYN_DE to context.getString(R.string.dalradex_key_de),
                    Tenant.JOYN_AT to context.getString(R.string.dalradex_key_at),
                    Tenant.JOYN_CH to context.getString(R.string.dalradex_key_ch),
                ),
                elteNiaKey = context.getString(R.string.dalradex_key_eltenia),
            ).also { instance = it }

        fun getInstance(): ApiKeys = instance ?: empty

        fun getInstanceOrNull(): ApiKeys = getInstance()
    }
}
