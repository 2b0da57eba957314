/*
 * Maps configured host names to tracing header types and answers lookups for OkHttp URLs. Keys are
 * lowercased when stored, then matched exactly, as a parent domain of the URL's host, or through a
 * "*" wildcard key. addHosts swaps in a merged copy of the map, and new entries override existing
 * keys.
 */
package app.hosts

import com.datadog.android.trace.TracingHeaderType
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DefaultUrlHostMatcher(hosts: Map<String, Set<TracingHeaderType>>) : UrlHostMatcher {
    private var hostHeaderTypes = hosts.normalize()

    override fun headerTypesFor(url: HttpUrl): Set<TracingHeaderType> {
        val host = url.host
        // An exact key wins, then the first suffix match in map order: host api.example.com
        // matches key example.com. The "*" types apply only when neither matches.
        return hostHeaderTypes[host] ?: hostHeaderTypes.entries.find { host.endsWith(".${it.key}") }?.value
        ?: hostHeaderTypes["*"] ?: emptySet()
    }

    override fun matchesUrl(url: String): Boolean {
        val httpUrl = url.toHttpUrlOrNull() ?: return false
        return matchesHost(httpUrl)
    }

    override fun matchesHost(url: HttpUrl): Boolean {
        val host = url.host
        return hostHeaderTypes.keys.any { it == "*" || host == it || host.endsWith(".$it") }
    }

    override fun allHeaderTypes() = hostHeaderTypes.values.flatten().toSet()

    fun addHosts(hostsWithHeaderTypes: Map<String, Set<TracingHeaderType>>) {
        hostHeaderTypes = hostHeaderTypes + hostsWithHeaderTypes.normalize()
    }

    /**
     * Determines whether no hosts are configured.
     *
     * @return `true` if the map is empty
     */
    override val isEmpty: Boolean get() = hostHeaderTypes.isEmpty()

    private fun Map<String, Set<TracingHeaderType>>.normalize() = mapKeys { it.key.lowercase(Locale.US) }
}
