/*
 * Contract a generated component implements to inject ResumeLaneView fields.
 */
package de.ixviren.mobile.app.editorial.view.resume;

public interface ResumeLaneInjector {
  void injectResumeLane(ResumeLaneView view);
}
