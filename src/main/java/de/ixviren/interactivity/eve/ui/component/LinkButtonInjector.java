package de.ixviren.interactivity.eve.ui.component;

/**
 * InjectableLinkButtonBase casts generatedComponent() to this type, so the activity's component must
 * implement it.
 */
public interface LinkButtonInjector {
  void injectLinkButton(LinkButton view);
}
