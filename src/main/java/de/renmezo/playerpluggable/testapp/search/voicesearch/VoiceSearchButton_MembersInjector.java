/*
 * Fills a VoiceSearchButton's searchIntentHandler field from a provider. injectMembers asks the
 * provider for a handler on each call and passes it to the static setter. The setter writes the
 * field directly, so that field must be visible from this package.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import providers.Provider;

import injectors.MembersInjector;

public final class VoiceSearchButton_MembersInjector implements MembersInjector<VoiceSearchButton> {
  private final Provider<SearchIntentHandler> searchIntentHandlerProvider;

  public VoiceSearchButton_MembersInjector(
      Provider<SearchIntentHandler> searchIntentHandlerProvider) {
    this.searchIntentHandlerProvider = searchIntentHandlerProvider;
  }

  public static MembersInjector<VoiceSearchButton> create(
      Provider<SearchIntentHandler> searchIntentHandlerProvider) {
    return new VoiceSearchButton_MembersInjector(searchIntentHandlerProvider);
  }

  @Override
  public void injectMembers(VoiceSearchButton instance) {
    // Whether buttons share one handler depends only on what the provider returns.
    injectSearchIntentHandler(instance, searchIntentHandlerProvider.get());
  }

  public static void injectSearchIntentHandler(VoiceSearchButton instance,
      SearchIntentHandler searchIntentHandler) {
    instance.searchIntentHandler = searchIntentHandler;
  }
}
