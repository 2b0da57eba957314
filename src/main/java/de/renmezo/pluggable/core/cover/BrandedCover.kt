package de.renmezo.pluggable.core.cover

/** A cover that stands for its brands: its channel id is the first brand's. */
interface BrandedCover : TrackableCover
