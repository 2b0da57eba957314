package featureflags

import android.content.Context

/**
 * Local values kept in the app's shared preferences, one boolean under each flag's key.
 */
class AndroidLocalFlags(context: Context) : LocalFlags {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun valueOf(flag: FeatureFlag): Boolean? =
        if (preferences.contains(flag.key)) preferences.getBoolean(flag.key, false) else null

    private companion object {
        const val PREFERENCES_NAME = "local_feature_flags"
    }
}
