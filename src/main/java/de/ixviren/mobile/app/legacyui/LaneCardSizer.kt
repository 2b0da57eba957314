package de.ixviren.mobile.app.legacyui

/**
 * The lane card sizer: [BrandedCover] computes the lane card sizes and column counts under this name's calls.
 */
typealias LaneCardSizer = BrandedCover
