package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragment

/**
 * The response models that the adapters of package adapter read into ColorTrackingModel.* and write back;
 * each holds the fields its adapter reads, required ones non-null.
 */
class ColorTrackingModel {
    data class AccentVibrantData(val accentColor: String, val vibrantColor: String)
    data class AccentVibrantOrderData(val accentColor: String, val vibrantColor: String)
    data class AccentVibrantPairData(val accentColor: String, val vibrantColor: String)
    data class VibrantOnlyData(val vibrantColor: String)
    data class TypenameTrackingData(val typename: String, val tracking: TrackingFragment)
    data class TypenameTrackingCopyData(val typename: String, val tracking: TrackingFragment)
    data class TypenameTrackingOrderData(val typename: String, val tracking: TrackingFragment)
}
