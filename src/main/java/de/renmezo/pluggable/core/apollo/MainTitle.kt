package de.renmezo.pluggable.core.apollo

import app.model2.MediaExtra

/**
 * The text of the item's MAIN title, or null when it has none.
 */
fun MediaExtra.getMainTitle(): String? = titles?.find { it.type == Title2.TitleType.MAIN }?.text
