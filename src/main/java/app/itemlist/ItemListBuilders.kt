/*
 * Convenience extensions that wrap their arguments in item objects and append them through
 * ItemCollector.addItem, so they go through the same collect rules.
 */
package app.itemlist

import android.view.textclassifier.TextClassification
import ui.contextmenu.d_2
import ui.contextmenu.g_2
import ui.contextmenu.h_2

/**
 * leadingIcon defaults to 0 when the caller gives none.
 */
fun ItemCollector.addClickableItem(
    key: Any,
    label: String,
    leadingIcon: Int = 0,
    onClick: (g_2) -> Unit
) {
    addItem(d_2(key, label, leadingIcon, onClick))
}

fun ItemCollector.addTextItem(key: Any, textClassification: TextClassification, index: Int) {
    addItem(h_2(key, textClassification, index))
}
