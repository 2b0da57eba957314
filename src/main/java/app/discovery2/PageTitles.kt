/*
 * Holds the five page titles in order; DiscoveryLanesViewModel.toPath maps each one to a path.
 */
package app.discovery2

object PageTitles {
    val titles = listOf("News", "Serien", "Filme", "Sport", "Barrierefrei")
}
