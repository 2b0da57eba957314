package app.di2

import android.content.Context
import app.work.AppWorkerFactory
import build.BuildType
import device2.AndroidDevicePlatform
import device2.DevicePlatform
import device2.PlatformEntryPoint
import servicelocator.ServiceLocator

/**
 * The app's component, built by hand from the app's modules and their providers: each value is
 * created on first use and then kept for the life of the application.
 */
class AppComponentImpl(context: Context) : AppComponent, PlatformEntryPoint {
    private val appContext: Context = context.applicationContext ?: context
    private val appBuildModule = AppBuildModule(appContext)

    override val buildType: BuildType by lazy { ConfigProvider2.provideConfigValue(appBuildModule) }

    override val services: ServiceLocator by lazy { ServiceLocator() }

    override val workerFactory: AppWorkerFactory by lazy { AppWorkerFactory(emptyMap()) }

    private val devicePlatform: DevicePlatform by lazy { AndroidDevicePlatform(appContext) }

    override fun getPlatform(): DevicePlatform = devicePlatform
}
