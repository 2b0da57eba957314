package app.easytracker

/** The vendor and purposes of a consent under the names the consent code uses. */
typealias Vendor = EasyTrackerVendor
typealias ConsentPurposes = EasyTrackerPurposes
typealias TcfPurpose = EasyTrackerTcfPurpose
typealias CustomPurpose = EasyTrackerCustomPurpose
