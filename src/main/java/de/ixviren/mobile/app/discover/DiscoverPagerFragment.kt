/*
 * Shows the discover screen as a tab row over a ViewPager2 in which each page is an editorial
 * fragment keyed by its tab title. The titles are the page titles filtered by feature flags,
 * computed once per instance. They drive the page count, the tab labels and each page's arguments.
 * setupPager wires the adapter, the tab mediator, the tab margins, a subscription to tab-selection
 * events and tab tracking. onDestroyView releases the mediator, the adapter and the subscription,
 * and the next onViewCreated builds a new set.
 */
package de.ixviren.mobile.app.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.tracking.screen.TrackingKey
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.DiscoverPagerBinding as FragmentDiscoverPagerBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.ixviren.mobile.app.legacyui.LaneContentSource
import de.ixviren.mobile.app.live.LiveTabEvent
import de.ixviren.mobile.app.live.LiveTabEvents
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.prirodor.R
import device2.DeviceFlags
import io.reactivex.disposables.Disposables
import app.discovery2.EditorialFragment
import app.discovery2.PageTitles
import features.FeatureFlag
import androidx.core.view.WindowInsetsCompat as SystemInsets
import javax.inject.Inject
import androidx.navigation.NavDirections
import androidx.viewpager2.adapter.FragmentStateAdapter as PageFragmentAdapter
import app.legacy.navigation.NavigationController
import app.analytics.events.NavigationTargetClicked

class DiscoverPagerFragment : DiscoverPagerFragmentBase(), LaneContentSource {
	@Inject
	lateinit var navigator: NavigationController

	@Inject
	lateinit var apiAvailabilityChecker: DeviceFlags

	@Inject
	lateinit var discoverTabSelector: LiveTabEvents

	/**
	 * Kept so onDestroyView can detach it.
	 */
	private var tabMediator: TabLayoutMediator? = null

	val binding by viewBinding(FragmentDiscoverPagerBinding::bind)

	/**
	 * Starts out disposed, so the dispose call in onDestroyView does nothing if no subscription
	 * was made.
	 */
	private var disposable = Disposables.disposed()

	/**
	 * Lazy, so flag changes after first access do not change the tabs of this instance.
	 */
	private val tabNames by lazy { filterTabs() }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = FragmentDiscoverPagerBinding.inflate(inflater).root
		InsetsMarginHelper.applyInsetsMargins(view, intArrayOf(SystemInsets.Type.systemBars()), false)

		return view
	}

	override fun onDestroyView() {
		tabMediator?.detach()
		tabMediator = null

		binding.viewPager.adapter = null

		disposable.dispose()

		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupPager()

		binding.voiceSearchButton.setOnClickListener { onVoiceSearchClicked(it) }
		// The voice search image is hidden on devices that are not tablets.
		if (!apiAvailabilityChecker.isTablet) binding.imgVoiceSearch.visibility = View.GONE
	}

	private fun onVoiceSearchClicked(view: View) {
		navigator.navigate(findNavController(), createDiscoverDestination())
	}

	private fun createDiscoverDestination() = DiscoverDirections.searchAction()

	@SuppressLint("WrongConstant")
	private fun setupPager() {
		val adapter = DiscoverPagerAdapter()
		with(binding.viewPager) {
			setAdapter(adapter)
			// Swiping is off, so pages change only through the tabs or selectTab. Up to two pages
			// on each side of the current one stay alive.
			isUserInputEnabled = false
			offscreenPageLimit = 2
		}

		TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).also {
			it.attach()
			tabMediator = it
		}

		// Runs after attach, because the mediator creates the tab views during attach.
		configureTabMargins()

		// An event tab value is tried first as a title, then as a path. For example, "/serien" is
		// not a title, so it is mapped to "Serien". Any non-empty value is reset afterwards, even
		// when neither lookup matched.
		disposable = discoverTabSelector.subscribe {
			when(it) {
				is LiveTabEvent.DiscoverTabHolder -> {
					if(it.tab.isNotEmpty()) {
						if (!selectTab(it.tab)) {
							selectTab(mapPathToTabName(it.tab))
						}
						discoverTabSelector.emitReset()
					}
				}
				else -> {}
			}

		}

		addTabListener()
	}

	/**
	 * Returns false when the title is not among the visible tabs, for example "News" while its
	 * flag is off. The page switch is posted to run later on the pager's message queue.
	 */
	private fun selectTab(tabTitle: String) : Boolean {
		val pager = binding.viewPager
		val tabPosition = tabNames.indexOf(tabTitle)
		if (tabPosition != -1)
			pager.post { pager.setPagerItem(tabTitle) }
		else return false
		return true
	}

	/**
	 * Unknown paths come back unchanged, so the second selectTab simply returns false.
	 */
	private fun mapPathToTabName(path: String) = when (path) {
		"/filme" -> "Filme"
		"/serien" -> "Serien"
		"/news" -> "News"
		"/sport" -> "Sport"
		"/barrierefreie-inhalte" -> "Barrierefrei"
		else -> path
	}

	private fun configureTab(tab: TabLayout.Tab, position: Int) {
		tab.text = tabNames[position]
	}

	private fun addTabListener() {
		binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// The mediator syncs the tab when the pager page changes, so page changes made by
				// selectTab are tracked too.
				trackTabSelected(tab?.text.toString())

			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {
			}
		})
	}

	private inner class DiscoverPagerAdapter : PageFragmentAdapter(childFragmentManager, lifecycle) {
		override fun createFragment(position: Int): Fragment {
			val page = EditorialFragment()
			// The page type argument is the tab title itself.
			page.arguments = Bundle().apply { putString("arg_page_type", tabNames[position]) }
			return page
		}

		override fun getItemCount(): Int = tabNames.size
	}

	private fun trackTabSelected(tabName: String?) =
		tabName?.let { tracker.track(NavigationTargetClicked(it)) }

	override val pageName: String = "No Value"
	override val screenName: String = "No Value"

	private fun configureTabMargins()
	{
		val margin = resources.getDimensionPixelOffset(R.dimen.tab_side_margin)
		val tabsCount = binding.tabLayout.tabCount
		for (i in 0 until tabsCount) {
			// The tab views are taken from the tab layout's first child, which holds the tab
			// strip.
			val tab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
			val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
			layoutParams.setMargins(margin, 0, margin, 0)
			tab.requestLayout()
		}
	}

	private fun ViewPager2.setPagerItem(tabName: String) {
		val tabPosition = tabNames.indexOf(tabName)
		// indexOf returns -1 for an unknown name. selectTab checks the title before posting this.
		currentItem = tabPosition
	}

	/**
	 * Keeps the order of PageTitles.titles. Only "News" and "Sport" are gated by flags, and every
	 * other title is shown.
	 */
	private fun filterTabs() : List<String> {
		val visibleTabs = mutableListOf<String>()
		for (tab in PageTitles.titles) {
			val showTab = when (tab) {
				"News" -> featureFlags.isEnabled(FeatureFlag.ENABLE_NEWS_HOME)
				"Sport" -> featureFlags.isEnabled(FeatureFlag.ENABLE_SPORTS_HOME)
				else -> true
			}

			if (showTab) visibleTabs.add(tab)
		}
		return visibleTabs
	}

	/**
	 * This lane content is an authentication destination in regwall on-demand state, with the
	 * discover page as its entry point.
	 */
	override val content: NavDirections
		get() = DiscoverDirections.authenticationAction(
			AuthenticationArgs(
				state = AuthenticationFragmentState.REGWALL_ON_DEMAND,
				entryPoint = AuthEntryPoint.DISCOVER_PAGE
			)
		)

	override fun createAnalyticsPage(): TrackingKey = TrackingKey.Blank
}
