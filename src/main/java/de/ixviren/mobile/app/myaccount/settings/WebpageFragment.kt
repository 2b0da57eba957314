/*
 * Shows a settings text page chosen by the title argument: legal and accessibility pages fetched
 * as HTML bodies, a license list built locally, or a web address handed to the browser. On view
 * creation it sets up the toolbar, a JavaScript-enabled web view and the retry and toolbar-tap
 * subscriptions, then loadPage checks connectivity once and either routes by title or shows a
 * network error. Fetched bodies are wrapped with article CSS and loaded into the web view against
 * the asset base URL. Subscriptions live in one composite cleared with the view; the current load
 * is also kept apart so a retry can drop it first.
 */
package de.ixviren.mobile.app.myaccount.settings

import agof.Agof
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import browser.openInBrowser
import com.google.android.material.snackbar.Snackbar
import connectivity.ConnectivityState
import databinding.FragmentWebpageBinding
import de.ixviren.config.buildinfo.Tenant
import de.ixviren.foundation.ui.bindings
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.legacyui.applyIncompatibilityBarPadding
import de.ixviren.mobile.app.navigation.NavController
import de.ixviren.mobile.ui.widget.ToolbarIcon
import de.ixviren.mobile.ui.widget.ToolbarTitle
import disposal.CompositeDisposable
import disposal.Disposable
import disposal.Disposables
import errors.NetworkError
import helppage.AccessibilityPage
import insets.InsetsCompat
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import licenses.LibraryCatalog
import licenses.LibraryQuery
import logging.Logger
import navargs.BundleArgsLazy
import reactive.subscribeConnectivity
import rxextensions.plusAssign
import schedulers.AppSchedulers
import tracking.TrackingEvent
import viewevents.clicks

class WebpageFragment : TrackedFragment() {

    private val binding by bindings(FragmentWebpageBinding::bind)
    /**
     * Unlike title below, reading args with no arguments bundle throws instead of falling back.
     */
    private val args by BundleArgsLazy(WebpageFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest load so retryLoad can dispose it before starting another; starts empty so
     * disposing it is harmless.
     */
    private var pendingDisposable: Disposable = Disposables.empty()

    /**
     * The lateinit fields must be assigned before onViewCreated runs, since loading and routing
     * read them; reading one earlier throws.
     */
    lateinit var tenant: Tenant

    lateinit var helpPageInteractor: HelpPageInteractor

    lateinit var connectivityState: ConnectivityState

    lateinit var navController: NavController

    private val title: String by lazy {
        // Falls back to an empty title, which matches no route and is not a network URL, so
        // nothing gets loaded.
        arguments?.let { WebpageFragmentArgs.fromBundle(it).title } ?: ""
    }

    override fun trackingName(): String = "User"

    override fun trackingScreenName(): String {
        // Matches the title exactly, case included, unlike routeByTitle; both terms variants
        // report the same name, and the cookie page falls under "Other".
        return when (title) {
            getString(R.string.app_drawer_settings_imprint) -> "imprint"
            getString(R.string.app_drawer_settings_transparency) -> "transparency information"
            getString(R.string.app_drawer_settings_tos_rental) -> "terms of service"
            getString(R.string.app_drawer_settings_tos) -> "terms of service"
            getString(R.string.app_drawer_settings_licenses) -> "license notes"
            getString(R.string.screen_settings_accesibility_item) -> "Accessibility"
            else -> "Other"
        }
    }

    override fun trackingAgofCode(): Agof.TrackingAgofCode = Agof.TrackingAgofCode.USER

    companion object {
        /**
         * Libraries always listed in the license notes, passed to the query in createLicenseQuery.
         */
        private val includedLibraries = arrayOf(
            "fastadapter",
            "AndroidIconics",
            "materialize",
            "slf4j",
            "volley",
            "okio",
            "zxing",
            "Facebook"
        )

        /**
         * Libraries kept out of the license notes even if auto-detection finds them.
         */
        private val excludedLibraries = arrayOf(
            "GooglePlayServices",
            "Jetpack",
            "Apollo",
            "Winter",
            "GlideTransformations",
            "kotlin",
            "timber",
            "rxbinding2",
            "qrcode",
            "work_manager",
            "customfacebook",
            "jetbrainsannotations"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the superclass's
        // onCreate runs.
        uri = args.uri
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWebpageBinding.inflate(inflater, container, false).also { binding ->
            binding.root.applyIncompatibilityBarPadding(intArrayOf(InsetsCompat.Type.bars()), false)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions touch views from the binding, so they are cleared together with the
        // view.
        disposables.clear()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.showLeftButton(ToolbarIcon.BACK)
        binding.toolbarLayout.toolbar.showTitle(ToolbarTitle.Text(title))

        binding.webView.apply {
            // A transparent background lets the fragment's own background show behind the loaded
            // page.
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            webViewClient = WebpageViewClient()
        }

        // Both subscriptions are registered before the first load, so the retry button and toolbar
        // taps work even if that load fails.
        disposables.addAll(
            observeBackTaps(title),
            binding.errorView.firstButtonObservable
                .subscribe(
                    { retryLoad(title) },
                    { e -> Logger.log("Retry attempt failed:${e.localizedMessage} ") }
                )
        )

        loadPage(title)
    }

    private fun loadPage(title: String) {
        // Connectivity is sampled once at call time, not watched. The first handler routes and
        // shows the web view; the second hides it, shows a network error and sends an error
        // tracking event.
        pendingDisposable =
            Observable.just(connectivityState.isConnected()).subscribeConnectivity(
                {
                    // Routing starts first; an asynchronous fetch error can still hide the web
                    // view again after it is made visible here.
                    routeByTitle(title)
                    binding.webView.visibility = View.VISIBLE
                    binding.errorView.hide()
                },
                {
                    binding.webView.visibility = View.GONE
                    binding.errorView.showError(NetworkError())
                    tracker.track(TrackingEvent("Error", "network error"))
                }
            )
        disposables.add(pendingDisposable)
    }

    private fun retryLoad(title: String) {
        // Disposes the previous attempt so its callbacks cannot overwrite the result of the new
        // one.
        pendingDisposable.let {
            it.dispose()
            disposables.b(it)
        }
        loadPage(title)
    }

    private fun routeByTitle(title: String) {
        // Titles are compared case-insensitively with German lowercasing rules on both sides.
        val normalized = title.lowercase(Locale.GERMAN)
        when (normalized) {
            getString(R.string.app_drawer_settings_imprint).lowercase(Locale.GERMAN) ->
                openPage(AccessibilityPage.IMPRINT)
            getString(R.string.app_drawer_settings_transparency).lowercase(Locale.GERMAN) ->
                openPage(AccessibilityPage.TRANSPARENCY_NOTICES)
            getString(R.string.app_drawer_settings_tos_rental).lowercase(Locale.GERMAN) ->
                openPage(AccessibilityPage.AGB)
            getString(R.string.app_drawer_settings_tos).lowercase(Locale.GERMAN) ->
                openPage(AccessibilityPage.AGB)
            getString(R.string.app_drawer_settings_licenses).lowercase(Locale.GERMAN) ->
                showResult(buildLicenseHtml())
            getString(R.string.app_drawer_settings_cookie_settings).lowercase(Locale.GERMAN) ->
                openPage(AccessibilityPage.COOKIE_NOTICES)
            getString(R.string.screen_settings_accesibility_item).lowercase(Locale.GERMAN) ->
                openPage(getAccessibilityPage())
            else -> if (URLUtil.isNetworkUrl(title)) {
                activity?.let { openInBrowser(it, title) }
                navController.navigateBack()
            }
        }
    }

    /**
     * Two tenants get their own accessibility page; every other tenant gets the default one.
     */
    private fun getAccessibilityPage() = when (tenant) {
        Tenant.JOYN_AT -> AccessibilityPage.ACCESSIBILITY_AT
        Tenant.JOYN_CH -> AccessibilityPage.ACCESSIBILITY_CH
        else -> AccessibilityPage.ACCESSIBILITY
    }

    private fun openPage(page: AccessibilityPage) {
        // The fetched body gets the article CSS. On error it is logged, the web view is hidden
        // and the error view offers a retry.
        disposables += helpPageInteractor.fetchPage(page)
            .map { responseBody -> wrapInHtml(responseBody) }
            .y(AppSchedulers.ui())
            .subscribe(
                { responseBody: String ->
                    showResult(responseBody)
                },
                { e ->
                    Logger.error(e)
                    binding.webView.visibility = View.GONE
                    binding.errorView.showError(NetworkError())
                }
            )
    }

    private fun wrapInHtml(responseBody: String): String {
        val css = context?.resources?.getString(R.string.member_notice_article_css)
        // Example: body "<p>Hi</p>" becomes "<html><head>" + the CSS resource +
        // "</head><body><p>Hi</p></body></html>", so the resource must hold markup valid inside
        // head.
        return "<html><head>$css</head><body>$responseBody</body></html>"
    }

    private fun showResult(result: String) {
        // The asset base URL makes relative references in the HTML resolve to files bundled in the
        // app's assets.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", result, "text/html", "utf-8", null)
    }

    private fun buildLicenseHtml(): String {
        val config = createLicenseQuery()
        // The catalog gets every string resource field, from which library definitions are read;
        // the local libraries below shadows the build-notes property.
        val libs = LibraryCatalog(requireContext(), config.fields)
        val libraries = libs.prepareLibraries(
            requireActivity(),
            config.libraries,
            config.excludedLibraries,
            config.autoDetect,
            true,
            false
        )

        // Each library yields a bold heading with name and version, then its website, license
        // name, description and license website, with addresses turned into links.
        return StringBuilder()
            .append("<html>")
            .append(getString(R.string.license_notes_head))
            .append("<body>")
            .also { libraries.forEach { library ->
                it.append("<h2><b>${library.libraryName} ${library.libraryVersion}</b></h2>")
                it.append("<p>${library.libraryWebsite.linkifyUrls()}</p>")
                it.append("<p>${library.license?.licenseName}</p>")
                it.append("<p>${library.libraryDescription}</p>")
                it.append("<p>${library.license?.licenseWebsite?.linkifyUrls()}</p>")
            } }
            .append("</body>")
            .append("</html>")
            .toString()
    }

    private fun createLicenseQuery(): LibraryQuery {
        // Auto-detection adds found libraries to the included list, minus the excluded ones.
        return LibraryQuery()
            .withAutoDetect(true)
            .withLibraries(*includedLibraries)
            .withExcludedLibraries(*excludedLibraries)
            .withFields(R.string::class.java.fields)
    }

    // A match right after '@' or '/' belongs to an e-mail address or a path and is not linked
    private fun CharSequence.isStandaloneUrlAt(start: Int): Boolean {
        if (start == 0) {
            return true
        }
        val previous = start - 1
        // For example, a match starting right after a slash, as in a path, is skipped and stays
        // plain text.
        return this[previous] != '@' && this[previous] != '/'
    }

    private fun String.linkifyUrls(): String {
        // Matches are found in the unchanged original string, while replacements go into result,
        // so positions must be shifted by offset.
        val matcher = Patterns.WEB_URL.matcher(this)
        var result = this
        // Shift of the match positions in result caused by links inserted before them
        var offset = 0
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (isStandaloneUrlAt(start)) {
                val url = matcher.group(0)
                val link = "<a href=$url>$url</a>"
                result = result.replaceRange(start + offset, end + offset, link).toString()
                // Example: a 5-character URL at 4..9 becomes a 23-character link, so offset grows
                // by 18 and a next match found at 14 is replaced at 32 in result.
                offset += link.length - (end - start)
            }
        }
        return result
    }

    // Five toolbar taps within two seconds on the rental terms page show the build notes
    private fun observeBackTaps(title: String): Disposable =
        getString(R.string.app_drawer_settings_tos_rental)
            .let { tosTitle ->
                binding.toolbarLayout.toolbar.clicks()
                    .filter { title == tosTitle }
                    .buffer(2, TimeUnit.SECONDS, 5)
                    .filter { it.size == 5 }
                    .subscribe(
                        {
                            // view here is the fragment's root; inside apply below, view is the
                            // snackbar's own view, where its text field is looked up.
                            view?.let { rootView ->
                                Snackbar.make(rootView, libraries, Snackbar.LENGTH_INDEFINITE)
                                    .setAction("x") {}
                                    .apply {
                                        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                                            .apply {
                                                // Raises the line limit and renders the HTML so each
                                                // <br> becomes a line break.
                                                maxLines = 20
                                                text = Html.fromHtml(libraries, Html.FROM_HTML_MODE_COMPACT)
                                            }
                                    }.show()
                            }
                        },
                        {
                        }
                    )
            }

    /**
     * Despite its name, holds HTML text with <br> separators shown by the toolbar-tap snackbar,
     * not the license list.
     */
    private val libraries: String
        get() = """Merge branch 'noticket/datadog-remove-ndk-symbol-upload-tasks' into 'rc/mobile/5.68.3'<br>Merge branch 'task/PAN-12569' into 'rc/mobile/5.68.3'<br>Merge branch 'feature/ATV-4882-atv-datadog-integration' into 'task/PAN-12569'<br>Merge branch 'bugfix/PAN-12671' into 'rc/mobile/5.68.2'<br>Merge branch 'task/PAN-12661' into 'rc/mobile/5.68.2'<br>Merge branch 'cherry-pick-1ed60a55' into 'rc/mobile/5.68.2'<br>Merge branch 'task/cherry-pick-16kB-page-size-requirements' into 'rc/mobile/5.68.2'<br>Merge branch 'cherry-pick-e044e022' into 'rc/mobile/5.68.1'<br>Merge branch 'cherry-pick-8c096226' into 'rc/mobile/5.68.1'<br>PAN-12569: rebased with develop branch. Resolved conflicts.."""
}
