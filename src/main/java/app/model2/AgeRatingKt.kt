package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating

fun AgeRating.formatDescriptors(prefix: String = ""): String? =
    if (descriptorsText.isNotEmpty()) {
        // Joined with ", ", then every square bracket is removed, including any inside descriptor
        // text.
        prefix + descriptorsText.joinToString().replace("[", "").replace("]", "")
    } else null

// Keeps only the part of the label before the first colon
fun AgeRating.cleanLabel(): String? =
    if (label != null && label!!.contains(":")) {
        label!!.split(":").first().trim()
    } else label
