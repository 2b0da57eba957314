package de.ixviren.mobile.fsk

/** Where the age rating (youth protection) pages are. */
interface FskConfig {
    /** The page the user is sent to for the age verification step. */
    fun url(): String

    /** The page that explains the age ratings. */
    fun ageRatingUrl(): String
}
