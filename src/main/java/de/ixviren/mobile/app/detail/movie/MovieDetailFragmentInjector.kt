package de.ixviren.mobile.app.detail.movie

/**
 * The fragment component's side of InjectableMovieDetailFragment.inject: it sets the screen's
 * members (the base's and MovieDetailFragment's own), once per fragment.
 */
interface MovieDetailFragmentInjector {
    fun injectMovieDetailFragment(movieDetailFragment: MovieDetailFragment)
}
