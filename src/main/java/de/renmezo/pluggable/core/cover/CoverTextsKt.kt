/*
 * Pick one text out of a list of cover texts by its type: each getter gives the content of the
 * first entry of that type, ignoring later entries of the same type, and null when none matches or
 * its text is null.
 */
package de.renmezo.pluggable.core.cover

import de.renmezo.pluggable.core.cover.CoverTextType.DESCRIPTION
import de.renmezo.pluggable.core.cover.CoverTextType.LABEL
import de.renmezo.pluggable.core.cover.CoverTextType.PARENT_ASSET_TITLE
import de.renmezo.pluggable.core.cover.CoverTextType.TITLE
import de.renmezo.pluggable.core.cover.CoverTextType.WATCH_NEXT_LABEL

/**
 * Generic over the element type, so callers supply the match key and the extracted content as
 * member references.
 */
private fun <T> List<T>.findByType(
  textType: CoverTextType,
  accessor: T.() -> CoverTextType,
  contentFetcher: T.() -> String?
) = find { accessor(it) == textType }?.run(contentFetcher)

fun List<CoverText>.getTitleText() = findByType(TITLE, CoverText::type, CoverText::text)

fun List<CoverText>.getParentAssetTitleText() =
  findByType(PARENT_ASSET_TITLE, CoverText::type, CoverText::text)

fun List<CoverText>.getLabelText() = findByType(LABEL, CoverText::type, CoverText::text)

fun List<CoverText>.getDescriptionText() =
  findByType(DESCRIPTION, CoverText::type, CoverText::text)

fun List<CoverText>.getWatchNextLabelText() =
  findByType(WATCH_NEXT_LABEL, CoverText::type, CoverText::text)
