/*
 * Builds a TV screen whose grid holds a hero lane followed by a tab lane with overview, series and
 * movie tabs. onCreateView inflates and binds the view. onViewCreated then attaches alignment
 * handling and a selection listener and fills the grid through populateTabs, and onDestroyView
 * releases the grid and empties the shared tabs list. Picking a tab runs setTabIndex and then
 * onTabIndexChanged, so getTrackingName and name already see the new tabIndex when tracking is
 * refreshed. The series and movie tab fragments choose their lane id from userSessionManager each
 * time one is created.
 */
package de.ixviren.pelvetec.tv.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import content.ContentItem
import de.ixviren.pelvetec.R
import de.ixviren.pelvetec.tv.overview.PelvetecOverviewFragment
import de.ixviren.ui.tv.ViewPortAlignmentManagerImpl
import de.ixviren.ui.tv.fragment.TvLaneFragment
import de.ixviren.ui.tv.view.ModularGridView
import home.HeroLane
import home.MenuId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import lanes.MediathekenLaneIds
import lanes.TabLane
import navigation.LaneArgs
import presentation.TvScreenModel
import screens.BaseTvFragment
import screens.MediathekenTabs
import session.AnalyticsTracker

@ExperimentalCoroutinesApi
class TvPelvetecFragment : BaseTvFragment<TvScreenModel>() {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.pelvetec_grid_container_view)
    lateinit var pelvetecGridContainerView: ModularGridView

    /**
     * Not assigned in this class; it must be set before a series or movies tab fragment is
     * created, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var userSessionManager: AnalyticsTracker

    /**
     * Held by the fragment rather than the view, so it outlives onDestroyView and is passed back
     * as initialPosition when the tab lane is rebuilt.
     */
    private var tabIndex = 0

    /**
     * Tied to the current view: populateTabs appends to it and onDestroyView clears it, and
     * without that clear a recreated view would get a second hero lane and tab lane.
     */
    private val tabs: MutableList<ContentItem> = mutableListOf()

    private val childSelectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            super.onChildViewHolderSelected(parent, child, position, subposition)

            // When the lane after the hero lane is focused, align the grid at 60% of its height
            if (position - 1 == 0) {
                pelvetecGridContainerView.windowAlignmentOffsetPercent = 60f
            }

        }
    }

    override fun getTrackingName(): String = when (tabIndex) {
        0 -> "pelvetec-ubersicht"
        1 -> "pelvetec-serie"
        2 -> "pelvetec-filme"
        else -> "Pelvetec"
    }

    /**
     * Series and movies share one name. Overview, and any index outside 1 and 2, report
     * "Pelvetec".
     */
    override fun name() = when (tabIndex) {
        1, 2 ->  "Sub-home Collection"
        else -> "Pelvetec"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pelvetec_tv, container, false)
        // Binding has to happen before the next line, because pelvetecGridContainerView is
        // lateinit and only ButterKnife fills it.
        setUnbinder(ButterKnife.bind(this, view))
        pelvetecGridContainerView.isSaveStateAllowed = false
        return view
    }

    override fun onDestroyView() {
        pelvetecGridContainerView.release()
        tabs.clear()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewPortAlignmentManagerImpl(pelvetecGridContainerView).attachTo(this)
        pelvetecGridContainerView.Y1(childSelectionListener)

        view.context.apply {
            populateTabs(this)
        }
    }

    private fun setTabIndex(index: Int) {
        tabIndex = index
    }

    private fun onTabIndexChanged() {
        refreshTracking()
    }

    private fun populateTabs(context: Context) {
        tabs.add(
            HeroLane(
                id = MenuId.PELVETEC.name,
                laneId = MenuId.PELVETEC.name,
            )
        )

        context.resources.run {
            tabs.add(
                TabLane(
                    initialPosition = tabIndex,
                    onNewTabSelected = {
                        setTabIndex(it)
                        onTabIndexChanged()
                    },
                    viewPagerFragmentProviders = mapOf(
                        getString(MediathekenTabs.OVERVIEW.resourceId) to OverviewTabProvider,
                        getString(MediathekenTabs.SERIES.resourceId) to {
                            TvLaneFragment().apply {
                                arguments = bundleOf(
                                    "BASE_ARG_KEY" to LaneArgs(
                                        laneId = if (userSessionManager.hasSubscription()) MediathekenLaneIds.TID_PELVETEC_SERIEN else MediathekenLaneIds.TID_PELVETEC_SERIEN_AVOD
                                    )
                                )
                            }
                        },
                        getString(MediathekenTabs.MOVIES.resourceId) to {
                            TvLaneFragment().apply {
                                arguments = bundleOf(
                                    "BASE_ARG_KEY" to LaneArgs(
                                        laneId = if (userSessionManager.hasSubscription()) MediathekenLaneIds.TID_PELVETEC_FILME else MediathekenLaneIds.TID_PELVETEC_FILME_AVOD
                                    )
                                )
                            }
                        }
                    ),
                    fm = childFragmentManager,
                    showTabs = true,
                )
            )
        }


        pelvetecGridContainerView.setItems(tabs)
    }

    /**
     * Creates a new PelvetecOverviewFragment on every call instead of holding one instance.
     */
    private object OverviewTabProvider: Function0<Fragment> {
        override fun invoke(): Fragment = PelvetecOverviewFragment()
    }
}
