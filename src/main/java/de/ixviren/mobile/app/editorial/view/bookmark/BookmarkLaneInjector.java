/*
 * Injection contract that BookmarkLaneBase casts its generated component to.
 */
package de.ixviren.mobile.app.editorial.view.bookmark;

public interface BookmarkLaneInjector {
  void inject(BookmarkLaneView view);
}
