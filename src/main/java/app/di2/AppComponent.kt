package app.di2

import app.work.AppWorkerFactory
import build.BuildType
import servicelocator.ServiceLocator

/**
 * The application-wide component, obtained with app.locator.ServiceLocator.get(context,
 * AppComponent::class.java).
 */
interface AppComponent {
    val buildType: BuildType
    val services: ServiceLocator
    val workerFactory: AppWorkerFactory
}
