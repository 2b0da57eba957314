/*
 * Bottom sheet that offers one action on a comment, delete when the comment is owned and report
 * otherwise, next to a share row that is only styled here. The callbacks arrive through the
 * constructor and cannot survive recreation, so the no-argument constructor leaves them null and
 * onCreate dismisses any dialog rebuilt from saved state. Views are found lazily through
 * requireView, so they may only be touched from onViewCreated on. show creates the dialog and tags
 * it with the class's simple name.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.media.contextDpToPx

import voting.ui.resolveTheme

import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.component.ConfigurableBottomSheetDialog
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem

internal class CommentOptionsDialog(
  private val isOwned: Boolean,
  private val delete: (() -> Unit)?,
  private val report: (() -> Unit)?
) : ConfigurableBottomSheetDialog() {
  /**
   * Used by the fragment manager when it recreates the dialog; the callbacks are gone then, so
   * onCreate closes it.
   */
  constructor() : this(false, null, null)

  private val designSystem: DesignSystem by DesignSystem.get()
  private val tvShare: TextView by lazy { findShareView() }
  private val containerView: ViewGroup by lazy { findContainer() }
  private val tvReportOrDelete: TextView by lazy { findReportOrDeleteView() }

  override fun getTheme() = R.style.TransparentBottomSheetDialogTheme

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A recreated dialog has lost its callbacks.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.comment_bottom_dialog, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The theme is resolved from the inflated view, so this must run after onCreateView.
    val theme = designSystem.getTheme(requireView().resolveTheme())
    val cornerSize = requireContext().contextDpToPx(24).toFloat()
    val zeroPx = requireContext().contextDpToPx(0).toFloat()
    // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
    // top corners round to 24dp and the bottom edge stays square.
    val shapeDrawable = GradientDrawable().apply {
      cornerRadii = floatArrayOf(
        cornerSize, cornerSize,
        cornerSize, cornerSize,
        zeroPx, zeroPx,
        zeroPx, zeroPx
      )
      setColor(
        designSystem.getColorInt(theme.styles.modal.backgroundColor.default)
      )
    }
    containerView.background = shapeDrawable
    designSystem.applyTypography(tvReportOrDelete, theme.styles.labeltext?.medium)
    designSystem.applyTextColor(tvReportOrDelete, theme.styles.modal.textColor.default, theme.emphasis.full)
    // The label matches the callback that onOptionClicked will invoke.
    tvReportOrDelete.text = if (isOwned) getString(R.string.menu_item_delete) else getString(R.string.menu_item_report)
    tvReportOrDelete.setOnClickListener { onOptionClicked(it) }
    designSystem.applyTypography(tvShare, theme.styles.labeltext?.medium)
    designSystem.applyTextColor(tvShare, theme.styles.modal.textColor.default, theme.emphasis.full)
  }

  private fun onOptionClicked(view: View?) {
    (if (isOwned) delete else report)?.invoke()
    dismiss()
  }

  private fun findShareView(): TextView {
    return requireView().findViewById(R.id.tv_share)
  }

  private fun findContainer(): ViewGroup {
    return requireView().findViewById(R.id.container)
  }

  private fun findReportOrDeleteView(): TextView {
    return requireView().findViewById(R.id.tv_report_or_delete)
  }

  companion object {
    fun show(
      isOwned: Boolean,
      delete: ( () -> Unit)?,
      report: ( () -> Unit)?,
      fm: FragmentManager
    ) {
      return CommentOptionsDialog(isOwned, delete, report)
        .show(fm, CommentOptionsDialog::class.java.simpleName)
    }
  }
}
