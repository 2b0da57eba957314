/*
 * Contract that OmniSinglePlayerResultViewBase.injectComponent calls, passing the view itself.
 */
package de.ixviren.interactivity.eve.step.video.box;

/** Adds injection to OmniSinglePlayerResultView. */
public interface OmniSinglePlayerResultViewComponent {

  void injectOmniSinglePlayerResultView(
      OmniSinglePlayerResultView omniSinglePlayerResultView);
}
