/*
 * Assembles the GraphQlConfig for the API gateway from string resources: the endpoint URL, the
 * gateway key and the platform. It adds the given app version and a default Apollo cache
 * configuration built from the context.
 */
package app.season.cover

import android.content.Context
import app.core2.getStringForEnvironment
import app.version.AppVersion
import data.graphql.GraphQlConfig
import de.renmezo.prirodor.R
import de.ixviren.networking.graphql.ApolloCacheConfiguration as ApolloCacheConfig

class ApiGatewayFactory {
    fun createApiGateway(context: Context, appVersion: AppVersion): GraphQlConfig {
        // The prod, stage, dev and test URL resources are passed in that order, and
        // getStringForEnvironment returns the one to use.
        val url = context.getStringForEnvironment(
                R.string.api_gateway_graphql_prod,
                R.string.api_gateway_graphql_stage,
                R.string.api_gateway_graphql_dev,
                R.string.api_gateway_graphql_test,
        )
        val apiGatewayKey = context.getString(R.string.api_gateway_key)
        val platform = context.getString(R.string.platform)
        val apolloCacheConfig = ApolloCacheConfig.default(context, 100)
        return GraphQlConfig(url, platform, apiGatewayKey, appVersion, apolloCacheConfig)
    }
}
