/*
 * Shows a legal or licence page in a web view, chosen by the string passed in the navigation
 * arguments, which also serves as the toolbar title and tracking key. On view creation the
 * fragment loads the page once and wires a retry button that cancels the pending load and starts
 * again. A load checks connectivity first, then maps the string to a legal page fetched through
 * HelpPageInteractor, to licence HTML built from detected libraries, or to an external URL. All
 * subscriptions are collected in one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import connectivity.subscribeConnectivity
import databinding.WebpageBinding
import de.ixviren.ui.ToolbarType
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.system.network.ConnectivityState
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ErrorEvent
import errors.ErrorInfo
import errors.ErrorMessageMapper
import icons.NavigationIcon
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import legal.LegalPage
import links.EmailUtils
import timber.log.Timber
import toolbar.ToolbarObservables
import tracking.TrackingConstants
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import views.applyBottomInsets
import views.applySystemInsets
import views.hide
import views.show

class WebpageFragment : BaseFragment(), BindingOwner<WebpageBinding> by BindingHolder<WebpageBinding>() {

    private val navigator: Navigator by inject()
    private val connectivityState: ConnectivityState by inject()
    private val helpPageInteractor: HelpPageInteractor by inject()

    private val args: WebpageArgs by navArgs()
    private var disposables = CompositeDisposable()

    /**
     * Starts as an empty disposable so the retry handler can dispose it even before the first load
     * has stored a real subscription.
     */
    private var loadDisposable: Disposable = Disposables.empty()

    /**
     * Read lazily from the arguments' url and falls back to an empty string when there are no
     * arguments; the same value is the toolbar title, the key for openLegalPage and the input for
     * tracking.
     */
    private val pageTitle by lazy { arguments?.let { WebpageArgs.fromBundle(it).url } ?: "" }

    private fun buildLibsBuilder() = LibsBuilder()
        .withAutoDetect(true)
        .withLibraries(*internalLibraries)
        .withExcludedLibraries(*excludedLibraries)
        .withFields(de.renmezo.playerpluggable.testapp.R.string::class.java.fields) // specify the R class where we can pull the R.strings from

    override fun trackingAgofCode() = TrackingConstants.AgofCode.LEGAL

    /**
     * Builds one HTML document listing each prepared library as a heading with name and version,
     * followed by paragraphs for website, licence description, library description and short
     * licence text, with URLs in the website and short licence text turned into links.
     */
    private fun buildLicensesHtml(): String {
        val builder = buildLibsBuilder()
        val libs = Libs(requireContext(), builder.fields)
        val loadedLibraries = libs.prepareLibraries(
            requireActivity(), builder.internalLibraries, builder.excludeLibraries, builder.autoDetect, true, false
        )
        return StringBuilder().apply {
            append("<html>")
            append(getString(R.string.license_html_head))
            append("<body>")
            with(loadedLibraries) {
                forEach {
                    append("<h2><b>${it.libraryName} ${it.libraryVersion}</b></h2>")
                    append("<p>${linkifyUrls(it.libraryWebsite)}</p>")
                    append("<p>${it.license?.licenseDescription}</p>")
                    append("<p>${it.libraryDescription}</p>")
                    append("<p>${it.license?.licenseShortDescription?.let { linkifyUrls(it) }}</p>")
                }
            }
            append("</body>")
                .append("</html>")
        }.toString()
    }

    private fun linkifyUrls(text: String): String {
        val matcher = Patterns.WEB_URL.matcher(text)
        var modifiedText = text
        // shift of the match positions caused by the links inserted so far
        var offset = 0
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (text.isWordBoundary(start)) {
                val urlStr = matcher.group(0)
                val link = "<a href=$urlStr>$urlStr</a>"
                modifiedText = modifiedText.replaceRange(start + offset, end + offset, link)
                offset += link.length - (end - start)
            }
        }
        return modifiedText
    }

    // a URL directly after '@' or '/' is part of an address or path and is not linked
    private fun CharSequence.isWordBoundary(start: Int): Boolean {
        return start == 0 || (this[start - 1] != '@' && this[start - 1] != '/')
    }

    private fun showHtml(html: String) {
        // The asset base URL lets relative references inside the generated HTML resolve against
        // the app's asset folder.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    override fun defineCustomWindowInsetsHandling() {
        binding.webPageToolbarContainer.applySystemInsets()
        binding.webPageErrorView.applySystemInsets()
        binding.webView.applyBottomInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // navArgs reads the fragment arguments, which are already set at this point, so args.uri
        // is available before the base onCreate runs.
        setUri(args.uri)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindViewBinding(WebpageBinding.inflate(inflater, container, false))
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarInclude.toolbar.apply {
            setNavigationIcon(NavigationIcon.BACK)
            setToolbarType(ToolbarType.ToolbarTitleItem(pageTitle))
        }
        with(binding.webView) {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            webViewClient = LegalWebViewClient()
        }
        // Both subscriptions go into disposables so onDestroyView clears them together with any
        // running load.
        disposables.addAll(
            observeSecretSnackbar(pageTitle),
            binding.webPageErrorView.firstButtonObservable.subscribe(
                {
                    // Disposing the previous load first keeps a slow earlier load from acting on
                    // the views after the retry has started.
                    removeDisposable(loadDisposable)
                    loadPage(pageTitle)
                },
                { Timber.w("Retry attempt failed:${it.localizedMessage} ") }
            )
        )
        loadPage(pageTitle)
    }

    private fun loadPage(url: String) {
        // Observable.just takes one snapshot of the connectivity state at call time, so the page
        // is not reloaded when the network comes back; the user has to press retry.
        loadDisposable = Observable.just(connectivityState.current)
            .subscribeConnectivity(
                online = {
                    openLegalPage(url)
                    binding.webView.show()
                    binding.webPageErrorView.hide()
                },
                offline = {
                    binding.webView.hide()
                    binding.webPageErrorView.showError(ErrorMessageMapper.getDefaultErrorMessage(ErrorInfo()))
                    tracker.track(ErrorEvent("Error", "network error"))
                }
            )
        disposables.add(loadDisposable)
    }

    private fun removeDisposable(disposable: Disposable) {
        disposable.dispose()
        disposables.remove(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable, since disposables lives as long as
        // the fragment and a recreated view adds to it again.
        disposables.clear()
        unbind()
    }

    private fun openLegalPage(title: String) {
        // Both sides are lowercased with the German locale, so the match ignores case. The
        // branches are tested in order; terms of service and terms of use lead to the same AGB
        // page, and a string that matches no branch and is not a network URL loads nothing.
        val target = title.lowercase(Locale.GERMAN)
        when {
            target == getString(R.string.settings_legal_imprint).lowercase(Locale.GERMAN) ->
                loadLegalPage(LegalPage.PageType.IMPRINT)
            target == getString(R.string.settings_legal_transparency_notices).lowercase(Locale.GERMAN) ->
                loadLegalPage(LegalPage.PageType.TRANSPARENCY_NOTICES)
            target == getString(R.string.settings_legal_terms_of_service).lowercase(Locale.GERMAN) ->
                loadLegalPage(LegalPage.PageType.AGB)
            target == getString(R.string.settings_legal_terms_of_use).lowercase(Locale.GERMAN) ->
                loadLegalPage(LegalPage.PageType.AGB)
            target == getString(R.string.settings_legal_license_notes).lowercase(Locale.GERMAN) ->
                showHtml(buildLicensesHtml())
            target == getString(R.string.settings_legal_cookie_notices).lowercase(Locale.GERMAN) ->
                loadLegalPage(LegalPage.PageType.COOKIE_NOTICES)
            // only network URLs are opened
            URLUtil.isNetworkUrl(title) -> {
                // The URL is handed to EmailUtils.openUrl only while an activity is attached, and
                // the fragment then returns to the home destination instead of staying on an empty
                // web view.
                activity?.let { EmailUtils.openUrl(it, title) }
                navigateHome()
            }
        }
    }

    private fun navigateHome() {
        navigator.navigateTo(findNavController(), R.id.homeFragment, false)
    }

    /**
     * Fetches the page body off the main thread, wraps it in html and body tags with the
     * html_style resource as head, and shows it; on any error the web view is hidden and the
     * default error message is shown in its place.
     */
    private fun loadLegalPage(page: LegalPage.PageType) {
        fun buildHtmlPage(body: String) = StringBuilder().apply {
            append("<html>")
            append("<head>").append(context?.resources?.getString(R.string.html_style)).append("</head>")
            append("<body>").append(body).append("</body>")
                .append("</html>")
        }.toString()

        disposables += helpPageInteractor.fetchPage(page)
            .map(::buildHtmlPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showHtml) {
                Timber.d(it)
                binding.webView.hide()
                binding.webPageErrorView.showError(ErrorMessageMapper.getDefaultErrorMessage(ErrorInfo()))
            }
    }

    override fun trackingName() = "User"

    /**
     * Compares the exact title without lowercasing, so a title that differs only in case, or the
     * cookie notices title, is reported as "Other".
     */
    override fun trackingScreenName(): String {
        val target = pageTitle
        return when {
            target == getString(R.string.settings_legal_imprint) -> "imprint"
            target == getString(R.string.settings_legal_transparency_notices) -> "transparency information"
            target == getString(R.string.settings_legal_terms_of_service) ||
                target == getString(R.string.settings_legal_terms_of_use) -> "terms of service"
            target == getString(R.string.settings_legal_license_notes) -> "license notes"
            else -> "Other"
        }
    }

    /**
     * Only active when the title equals the terms of service string. buffer emits a list every
     * CLICK_INTERVAL seconds or as soon as CLICK_COUNT clicks arrive, and the size filter keeps
     * only full lists, so five navigation clicks must fall into one window; for example five
     * clicks within one second pass, while three clicks in one window and two in the next do not.
     */
    private fun observeSecretSnackbar(pageTitle: String): Disposable {
        val termsOfService = getString(R.string.settings_legal_terms_of_service)
        return ToolbarObservables
            .navigationClicks(binding.toolbarInclude.toolbar)
            .filter { pageTitle == termsOfService }
            .buffer(CLICK_INTERVAL, TimeUnit.SECONDS, CLICK_COUNT)
            .filter { it.size == CLICK_COUNT }
            .subscribe(
                {
                    // The view can be null once it has been destroyed, in which case nothing is
                    // shown.
                    getView()?.also {
                        val text = "Merge branch 'bugfix/PAN-9431_AcmeSdk0_5_0' into 'release/mobile/5.53.2'<br>Merge branch 'noticket/acmeme_upgrade_0.4.1' into 'release/mobile/5.53.1'<br>Merge branch 'noticket/proguard_rule_acmeme_patch' into 'release/mobile/5.53.0'<br>Merge branch 'bugfix/PAN-9412_enable_before_setContext_release' into 'release/mobile/5.53.0'<br>Merge branch 'bugfix/PAN-9412' into 'release/mobile/5.53.0'<br>Merge branch 'release/mobile/5.53.0' into bugfix/PAN-9412<br>Merge branch 'noticket/acmeme_sdk_0.4.0_upgrade' into 'release/mobile/5.53.0'<br>Merge branch 'noticket/acmeme_sdk_0.3.0_upgrade' into 'release/mobile/5.53.0'<br>Merge branch 'task/PAN-9408-enable_et-germany' into 'release/mobile/5.53.0'<br>Merge branch 'noticket/add_partner_group_release_apk_de' into 'release/mobile/5.53.0'"
                        // The snackbar stays until dismissed; the empty "x" action gives the user
                        // a button to dismiss it.
                        val snackBar = Snackbar.make(it, text, Snackbar.LENGTH_INDEFINITE)
                            .setAction("x") {}
                        val tv = snackBar.view.findViewById<View>(com.instabug.all.R.id.snackbar_text) as TextView
                        // Raises the line limit so the multi-line text is not cut to the
                        // snackbar's default line count.
                        tv.maxLines = 20
                        // The flags overload of Html.fromHtml exists only from Android N, so older
                        // versions use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            tv.text = Html.fromHtml(text)
                        }
                        snackBar.show()
                    }
                },
                {}
            )
    }

    companion object {
        private const val CLICK_COUNT = 5
        private const val CLICK_INTERVAL = 2L
        /**
         * Passed to LibsBuilder by name so these libraries are listed next to the auto-detected
         * ones.
         */
        private val internalLibraries = arrayOf(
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
         * Names removed from the detected library list before the licence HTML is built.
         */
        private val excludedLibraries = arrayOf(
            "Jetpack",
            "Apollo",
            "Winter",
            "GlideTransformations",
            "kotlin",
            "timber",
            "rxbinding2",
            "butterknife",
            "instabug",
            "qrcode",
            "work_manager",
            "customfacebook",
            "jetbrainsannotations"
        )
    }
}
