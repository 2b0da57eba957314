/*
 * Test tag key set on the Text that LinkedText renders.
 */
package de.ixviren.mobile.ui.widget

enum class LinkedTextTag {
    LINKED_TEXT,
    ;
}
