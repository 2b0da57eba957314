/*
 * Builds a LocalizationRepository on demand from a LocalizationApi taken from the supplied d_2,
 * and offers static helpers to make the factory or the repository directly.
 */
package de.prirodor.localization.repository;

import de.ixviren.legacy.localization.repository.LocalizationApi;
import js.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalizationRepository_Factory implements d_2<LocalizationRepository> {
  private final d_2<LocalizationApi> apiProvider;

  public LocalizationRepository_Factory(d_2<LocalizationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LocalizationRepository get() {
    // Each call fetches the api from apiProvider at that moment and returns a new repository, so
    // nothing is cached between calls.
    return newInstance(apiProvider.get());
  }

  public static LocalizationRepository_Factory create(d_2<LocalizationApi> apiProvider) {
    return new LocalizationRepository_Factory(apiProvider);
  }

  public static LocalizationRepository newInstance(LocalizationApi api) {
    return new LocalizationRepository(api);
  }
}
