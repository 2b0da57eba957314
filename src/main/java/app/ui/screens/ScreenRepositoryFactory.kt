/*
 * Builds a ScreenRepository whose content and product APIs share one Retrofit client, with Jackson
 * parsing that knows Kotlin classes and RxJava2 calls subscribed on IoScheduler's scheduler.
 */
package app.ui.screens

import app.dalradex.ApiKeys
import app.dalradex.DalraDexConfig as SdkConfig
import schedulers.IoScheduler
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import de.ixviren.interactivity.dalradex.uibuilder.ContentApi
import de.ixviren.interactivity.dalradex.uibuilder.ProductApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class ScreenRepositoryFactory(private val config: SdkConfig) {

    /**
     * Resolved from the config's environment on the first create() and reused by later calls.
     */
    private val baseUrl: String by lazy { ApiKeys.getInstanceOrNull().getEnvironmentKey(config.environment) }

    fun create(): ScreenRepository {
        val retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                    JacksonConverterFactory.create(ObjectMapper().apply { registerKotlinModule() }),
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(IoScheduler.get()))
                .build()
        // Each call makes a new client and repository, so the product cache is not shared between
        // them. The base URL also serves as the product endpoint.
        return ScreenRepository(
            middlewareUiEndpoint = baseUrl,
            configuration = ApiKeys.getInstanceOrNull(),
            contentApi = retrofit.create(ContentApi::class.java),
            productApi = retrofit.create(ProductApi::class.java),
            config = config,
        )
    }
}
