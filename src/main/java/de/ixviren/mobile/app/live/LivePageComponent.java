/*
 * Contract LiveHiltLayout casts its component to, to inject a LivePage.
 */
package de.ixviren.mobile.app.live;

public interface LivePageComponent {
  void injectPage(LivePage livePage);
}
