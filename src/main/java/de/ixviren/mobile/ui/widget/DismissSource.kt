/*
 * Closed enum naming two dismiss sources, CLOSE and BACK.
 */
package de.ixviren.mobile.ui.widget

enum class DismissSource { CLOSE, BACK }
