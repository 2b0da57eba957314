package app.page

/** Told of the navigation a page's block asks for (see PageViewModel.sendNavigation). */
interface PageListener {
    fun onNavigation(action: NavigationAction)
}
