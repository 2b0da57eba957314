/*
 * Declares eleven typed properties, each delegated to the value of its own b() call; all eleven
 * calls run before the c call in init, following declaration order.
 */
package app.graphql

import de.ixviren.graphql.schema.type.LinkMap
import apollo.api.a1_2
import apollo.api.e0_2

class StartPersonalizationSelectionLaneAdapter(customScalarAdapters: e0_2) : a1_2<StartPersonalizationSelectionLaneMap>(customScalarAdapters) {
    private val idMap = b()

    private val anchorIdMap = b()

    private val assetsMap = b()

    private val blockGroupIdMap = b()

    private val headlineMap = b()

    private val isPersonalizedMap = b()

    private val targetLinkMap = b()

    private val descriptionMap = b()

    private val buttonLabelMap = b()

    private val selectedLabelMap = b()

    private val userHasSelectedItemsMap = b()

    var id: String? by idMap

    var anchorId: String? by anchorIdMap

    /**
     * Elements are typed only as Any?, so nothing here checks what the list holds.
     */
    var assets: List<Any?>? by assetsMap

    var blockGroupId: String? by blockGroupIdMap

    var headline: String? by headlineMap

    var isPersonalized: Boolean? by isPersonalizedMap

    var targetLink: LinkMap? by targetLinkMap

    var description: String? by descriptionMap

    var buttonLabel: String? by buttonLabelMap

    var selectedLabel: String? by selectedLabelMap

    var userHasSelectedItems: Boolean? by userHasSelectedItemsMap

    init {
        c("StartPersonalizationSelectionLane")
    }

    /**
     * The map is built from a separate b() call, not from any of the eleven delegate fields above.
     */
    override fun a(): StartPersonalizationSelectionLaneMap = StartPersonalizationSelectionLaneMap(b())
}
