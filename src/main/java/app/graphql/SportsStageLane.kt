/*
 * Collects fields for the SportsStage typename and builds a SportsStageMap from them. Most members
 * are plain field maps, while license types and features hold adapters for lists of nullable
 * elements. The init block sets the typename only after every property initializer above has run.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.FeatureAdapter
import app.adapters.LicenseTypeAdapter

class SportsStageLane(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<SportsStageMap>(customScalarAdapters) {
    private val freeTextMarkingValues: Map<String, Any?> = fields()

    private val idValues: Map<String, Any?> = fields()

    private val clipsValues: Map<String, Any?> = fields()

    private val ctsTagsValues: Map<String, Any?> = fields()

    private val titleValues: Map<String, Any?> = fields()

    private val sportsValues: Map<String, Any?> = fields()

    private val sportsCompetitionValues: Map<String, Any?> = fields()

    private val sportsMatchesValues: Map<String, Any?> = fields()

    private val pathValues: Map<String, Any?> = fields()

    private val keywordsValues: Map<String, Any?> = fields()

    /**
     * Decodes a list whose elements may each be null, using LicenseTypeAdapter for each element;
     * the list itself is not wrapped as nullable.
     */
    private val licenseTypes = AdapterField(Adapters.list(Adapters.nullable(LicenseTypeAdapter)))

    private val extrasValues: Map<String, Any?> = fields()

    private val extraContentValues: Map<String, Any?> = fields()

    /**
     * Has the same list-of-nullable shape as licenseTypes, but each element goes through
     * FeatureAdapter.
     */
    private val features = AdapterField(Adapters.list(Adapters.nullable(FeatureAdapter)))

    init {
        setTypename("SportsStage")
    }

    override fun build(): SportsStageMap {
        return SportsStageMap(fields())
    }
}
