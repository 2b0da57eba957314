/*
 * Single-method contract that OmniMultiPlayerResultViewBase.injectComponent calls with the view
 * itself.
 */
package de.ixviren.interactivity.eve.step.video.box;

/** Adds injection to OmniMultiPlayerResultView. */
public interface OmniMultiPlayerResultViewComponent {

  void injectOmniMultiPlayerResultView(
      OmniMultiPlayerResultView omniMultiPlayerResultView);
}
