package de.ixviren.mobile.app.detail.compilation

/**
 * The fragment component's side of the compilation detail screen's injection (the detail base's
 * injectDetail): it sets the screen's members (the base's and CompilationDetailFragment's own),
 * once per fragment.
 */
interface CompilationDetailFragmentInjector {
    fun injectCompilationDetailFragment(compilationDetailFragment: CompilationDetailFragment)
}
