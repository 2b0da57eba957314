/*
 * Serves boolean feature flags from a LaunchDarkly client that the first refresh creates and later
 * refreshes re-identify. The context starts as a copy of the configured default, merges each
 * update, and is turned into an anonymous LDContext whenever the client is built or identified.
 * Creation and identification errors return as failed Results.
 */
package launchdarkly

import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import analytics.params.ParamKeys
import featureflags.FeatureFlag
import featureflags.FeatureFlagProvider
import featureflags.FlagContext
import logging.loggerFor
import loglevel.LogLevel2

internal class LaunchDarklyProvider(
  private val application: Application,
  private val config: LaunchDarklyConfig
) : FeatureFlagProvider {

  private val logger by loggerFor("LaunchDarkly")
  private var client: LDClient? = null
  override var context: FlagContext =
    FlagContext.FlagContextBuilder().from(config.defaultContext).build()
    private set

  private fun createUserKey(randomNumber: Int) =
    "user-key-$randomNumber"

  private fun createClient(): LDClient {
    val client = LDClient.init(
      application,
      createClientConfig(),
      createContext(),
      config.initializationTimeoutSeconds
    )
    return client
  }

  private fun createClientConfig(): LDConfig {
    val level = if (config.enableLogging) LogLevel2.INFO else LogLevel2.NONE
    return LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
      .logLevel(level)
      .mobileKey(config.apiKey.apiKey)
      .build()
  }

  private fun createContext(): LDContext {
    val flagContext = context
    val randomNumber =
      flagContext.attributes()[ParamKeys.randomNumber().id] as? Int
    // Only String, Int, Double and Boolean attributes are copied; other values are skipped.
    return flagContext
      .attributes()
      .entries
      .fold(
        LDContext.builder(createUserKey(randomNumber ?: 0)).apply {
          anonymous(true)
        }
      ) { builder, (key, value) ->
        when (value) {
          is String -> builder.set(key, value)
          is Int -> builder.set(key, value)
          is Double -> builder.set(key, value)
          is Boolean -> builder.set(key, value)
          else -> builder
        }
      }
      .build()
  }

  private fun identify(client: LDClient): Result<Unit> {
    return try {
      // Blocks until identification finishes; any exception, including one from get, becomes a
      // failure Result.
      client.identify(createContext()).get()
      Result.success(Unit)
    } catch (e: Throwable) {
      Result.failure(e)
    }
  }

  override fun updateContext(context: FlagContext) {
    // The merged context reaches the client only on the next refresh, which rebuilds the
    // LDContext.
    this.context = this.context.merge(context)
    logger.warn(null) { "New context: $context" }
  }

  override fun getBoolVariation(flag: FeatureFlag, fallback: Boolean): Boolean {
    // Returns the fallback while no client exists yet.
    return client?.boolVariation(flag.key, fallback) ?: fallback
  }

  override suspend fun refresh(): Result<Unit> {
    // An existing client is re-identified; only a null client leads to creation with the
    // configured timeout.
    return client?.also {
      logger.warn(null) { "Refreshing flags with context: $context" }
    }?.let {
      identify(it)
    } ?: run {
      logger.warn(null) { "Initializing client for the first time" }
      try {
        client = createClient()
        Result.success(Unit)
      } catch (e: Throwable) {
        Result.failure(e)
      }
    }
  }
}
