package de.ixviren.mobile.app.editorial.view.watchassistant;

/**
 * WatchAssistantLaneBase casts its generated component to this type and injects the view once.
 */
public interface WatchAssistantLaneInjector {
  void inject(WatchAssistantLaneView view);
}
