/*
 * Turns a loaded player configuration into a ready PlayerApi. When configuration arrives, it may
 * log it, then initializes the player toolkit with the configured loader URL and settings. Only
 * after the toolkit reports success does it build the PlayerApi and hand it to the
 * created-listener. A configuration loading error, a toolkit failure or a ConfigException each end
 * in the listener's onError.
 */
package com.velririx.vvsplayer.player_api

import android.app.Application
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.AppInfo
import com.velririx.vvsplayer.config.VvsConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import diagnostics.ToolkitLogging
import vvs.tracking.TrackerWrapper

class PlayerApiInitializer(
    private val application: Application,
    private val appInfo: AppInfo,
    private val userInfoProvider: UserInfoProvider,
    private val playerToolkit: PlayerToolkit,
    private val trackingWrapper: TrackerWrapper?,
    private val onPlayerApiCreatedListener: PlayerApi.OnPlayerApiCreatedListener,
    private val features: List<Feature>,
    private val playerSettings: PlayerSettings
) : VvsConfiguration.Listener {

  override fun onConfigurationLoaded(vvsPlayerConfig: VvsPlayerConfig) {
    try {
      // The configuration is logged only when the settings enable toolkit logging for production.
      if (playerSettings.isToolkitLoggingForProdEnabled()) {
        ToolkitLogging.logConfig(vvsPlayerConfig)
      }
      playerToolkit.initialize(
          vvsPlayerConfig.toolkitLoaderURL,
          vvsPlayerConfig.toolkitConfiguration,
          object : PlayerToolkit.InitListener {
            override fun onSuccess() {
              // PlayerApi construction may throw ConfigException, which is reported through
              // onError.
              try {
                onPlayerApiCreatedListener.onPlayerApiCreated(
                    PlayerApi(application.applicationContext, playerToolkit, appInfo, userInfoProvider, trackingWrapper, features, playerSettings)
                )
              } catch (e: VvsConfiguration.ConfigException) {
                onPlayerApiCreatedListener.onError(e)
              }
            }

            override fun onFailure(toolkitError: ToolkitError) {
              onPlayerApiCreatedListener.onError(toolkitError)
            }
          },
          appInfo.deviceType,
          application.applicationContext
      )
    } catch (e: VvsConfiguration.ConfigException) {
      // A ConfigException thrown while starting initialization is reported the same way.
      onPlayerApiCreatedListener.onError(e)
    }
  }

  override fun onError(e: Throwable) {
    onPlayerApiCreatedListener.onError(e)
  }
}
