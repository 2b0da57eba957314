package de.ixviren.interactivity.eve.ui.component;

/**
 * InjectableConstraintLayout casts generatedComponent() to this type, so the activity's component
 * must implement it.
 */
public interface OmniVideoDimensionInjector {
  void injectOmniVideoDimension(OmniVideoDimension view);
}
