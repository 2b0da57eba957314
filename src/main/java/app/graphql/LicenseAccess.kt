package app.graphql

/** The license types of an asset under the name the clip builder gives them. */
typealias LicenseAccess = LicenseType
