/*
 * Builds a JS bridge configured with the given HTTP client and user agent, then registers a
 * preference-backed storage object and an in-memory one. It fakes a minimal browser global
 * environment and evaluates a player script. Control runs createBridge, then initializeBridge,
 * then a version comparison that picks either the downloaded player file or the highest-versioned
 * bundled asset under js/. The bridge config is built once, on first use, and shared by every
 * bridge this instance creates.
 */
package app.galtano

import android.content.Context
import app.core.app.LogConfigBuilder
import app.util.BundleFileStore
import app.util.BundleVersionResolver
import app.util.SemVer
import de.ixviren.player.core.js.PlayerDownloadStore
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig
import de.renmezo.oasisjsbridge.JsValue
import okhttp3.OkHttpClient
import preferences.PreferencesProvider

/**
 * Loads and initializes the JS player bridge with version-aware file selection.
 */
class JsPlayerLoader(
    private val joynStorageFactory: PreferencesProvider,
    private val context: Context,
    private val playerStore: PlayerDownloadStore,
    private val versionFinder: BundleVersionResolver,
    private val fileHandler: BundleFileStore,
    private val okHttpClient: OkHttpClient,
    private val userAgent: String
) {
    /**
     * Lazy so the config, and the logging flag read inside it, is resolved on the first
     * createBridge call.
     */
    private val bridgeConfig by lazy { createBridgeConfig() }

    private fun createBridgeConfig() =
        JsBridgeConfig.standardConfig("").also {
            it.xhrConfig.okHttpClient = okHttpClient
            it.xhrConfig.userAgent = userAgent
            // Console output is only formatted as JSON while network logging is enabled at config
            // time.
            it.consoleConfig.mode = if (LogConfigBuilder.enableNetworkLogging) {
                JsBridgeConfig.ConsoleConfig.Mode.AsJson
            } else {
                JsBridgeConfig.ConsoleConfig.Mode.Empty
            }
            it.consoleConfig.appendMessage = { level, message ->
                logConsoleMessage(level, message)
            }
            // Turned off because window.localStorage is supplied by the registered
            // JsStorageAdapter instead.
            it.localStorageConfig.enabled = false
        }

    private fun logConsoleMessage(_level: Int, message: String) {
        LogConfigBuilder.enableNetwork().log()
    }

    private suspend fun loadAssetScript(jsBridge: JsBridge) {
        val assetPath = findAssetPlayerPath()
        val fileContent = context.assets.open(assetPath).bufferedReader().use { it.readText() }

        jsBridge.evaluateFileContent(
            fileContent,
            assetPath
        )
    }

    /**
     * Rechecks the downloaded file and falls back to the bundled asset if it is now null.
     */
    private suspend fun loadPlayerScript(jsBridge: JsBridge) {
        val file = playerStore.downloadedPlayerFile()
        if (file != null) {
            val fileContent = file.inputStream().bufferedReader().use { it.readText() }
            jsBridge.evaluateFileContent(fileContent, file.name)
        } else loadAssetScript(jsBridge)
    }

    private fun findAssetPlayerPath(): String {
        val jsAssets = fileHandler.listJsAssets()
        // Picks the asset whose parsed version is highest and keeps it only if that version
        // exceeds SemVer.zero. For example, assets parsing to 2.0.0 and SemVer.zero yield the
        // 2.0.0 file.
        val assetFileName = jsAssets?.maxByOrNull { versionFinder.parseVersionFromPath(it) }?.takeIf {
            versionFinder.parseVersionFromPath(it) > SemVer.zero
        }
        // A null asset list, an empty one, or one with only zero versions ends in an
        // IllegalStateException from error().
        return if (assetFileName == null) {
            error("Can't find JS player in assets: $jsAssets")
        } else {
            "js/$assetFileName"
        }
    }

    /**
     * Compare downloaded player vs asset player.
     * Downloaded player wins if it's set and strictly newer.
     */
    private fun isDownloadedPlayerNewer(): Boolean {
        // A missing downloaded file counts as SemVer.zero.
        val downloadedVersion = playerStore.downloadedPlayerFile()
            ?.let(versionFinder::parseFileName)
            ?: SemVer.zero
        val assetVersion = fileHandler.listJsAssets()?.let(versionFinder::latestVersion) ?: SemVer.zero

        // Ties go to the asset: downloaded 3.1.0 against asset 3.0.0 returns true, but 3.0.0
        // against 3.0.0 returns false.
        return !downloadedVersion.isZero && downloadedVersion > assetVersion
    }

    /**
     * Registers both storage objects before initializing, because initializeBridge writes their JS
     * values into the global setup script.
     */
    suspend fun createBridge(): JsBridge {
        LogConfigBuilder.enableUi().log()

        return JsBridge(bridgeConfig, context).also { jsBridge ->
            val localStorageValue = jsBridge.registerJsToNativeInterface(
                JsStorageAdapter::class,
                JsStorageAdapter(
                    joynStorageFactory.getNamedStore("${context.applicationInfo.packageName}.LOCAL_STORAGE_PREFERENCE_FILE_KEY")
                )
            )

            val sessionStorageValue = jsBridge.registerJsToNativeInterface(
                InMemoryStorage::class,
                InMemoryStorage()
            )

            initializeBridge(jsBridge, userAgent, localStorageValue, sessionStorageValue)
        }
    }

    suspend fun initializeBridge(
        jsBridge: JsBridge,
        userAgent: String,
        localStorage: JsValue,
        sessionStorage: JsValue
    ): JsBridge {
        // Must run before any player code so that window, document, navigator and the storages
        // exist as globals. The listener functions are no-op stubs, and the storage values and
        // user agent are interpolated into the script text.
        jsBridge.evaluateUnsync(
            """
                    |globalThis.global = globalThis; globalThis.window = globalThis;
                    | self = globalThis; window.open = function() {}; window.navigator = {};
                    | location = {}; document = {};
                    | document.addEventListener = function () {};
                    | document.removeEventListener = function () {};
                    | globalThis.addEventListener = function() {};
                    | globalThis.removeEventListener = function() {};
                    | window.localStorage = $localStorage;
                    | window.sessionStorage = $sessionStorage;
                    | window.navigator.userAgent = "$userAgent";
            """.trimMargin()
        )

        // Loaded after the globals are defined and before the player script.
        jsBridge.evaluateLocalFile(context, "js/image.js")

        // At most one player script is evaluated per bridge.
        if (isDownloadedPlayerNewer()) loadPlayerScript(jsBridge) else loadAssetScript(jsBridge)
        LogConfigBuilder.enableUi().log()
        return jsBridge
    }

    companion object
}
