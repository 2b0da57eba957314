package app.navigation

import editorial.EditorialConfig as EditorialPageConfig

/**
 * An editorial page reached through a route, shown under a label (the home feed tabs). Its blocks
 * load as an editorial page; the route names the screen it is tracked and reports errors under.
 */
interface EditorialConfig : EditorialPageConfig {
    val label: String
    val route: String

    override val screenName: String
        get() = route

    override val errorClusterValue: String
        get() = route
}
