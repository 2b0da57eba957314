package de.renmezo.pluggable.core.cover

/** The markers of the cover's programme that tracking reports: premium, with ads, HD, preview. */
fun Cover.toProgramMarkers(): List<String> = listOfNotNull(
    "premium".takeIf { isPremium },
    "ads".takeIf { isWithAds },
    "hd".takeIf { isHD },
    "preview".takeIf { isPreview },
)
