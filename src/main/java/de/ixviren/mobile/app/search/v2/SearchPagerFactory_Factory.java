/*
 * Builds SearchPagerFactory instances from a repository, a result mapper and a pager, each
 * obtained from an e_2 supplied at construction.
 */
package de.ixviren.mobile.app.search.v2;

import gx.e_2;

import app.paging.Pager;

import app.catalog.AssetRepository;

public final class SearchPagerFactory_Factory implements e_2 {
  private final e_2<AssetRepository> searchRepositoryProvider;

  private final e_2<SearchResultUiMapper> searchResultsUiDataMapperProvider;

  private final e_2<Pager> pagerFlowProducerProvider;

  public SearchPagerFactory_Factory(
      e_2<AssetRepository> searchRepositoryProvider,
      e_2<SearchResultUiMapper> searchResultsUiDataMapperProvider,
      e_2<Pager> pagerFlowProducerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchResultsUiDataMapperProvider = searchResultsUiDataMapperProvider;
    this.pagerFlowProducerProvider = pagerFlowProducerProvider;
  }

  /**
   * Calls get on all three suppliers every time, so two calls build two factories from whatever
   * each supplier hands back.
   */
  @Override
  public SearchPagerFactory get() {
    return newInstance(
        searchRepositoryProvider.get(),
        searchResultsUiDataMapperProvider.get(),
        pagerFlowProducerProvider.get());
  }

  /**
   * Only wraps the constructor, so no instance is shared between calls.
   */
  public static SearchPagerFactory_Factory create(
      e_2<AssetRepository> searchRepositoryProvider,
      e_2<SearchResultUiMapper> searchResultsUiDataMapperProvider,
      e_2<Pager> pagerFlowProducerProvider) {
    return new SearchPagerFactory_Factory(
        searchRepositoryProvider, searchResultsUiDataMapperProvider, pagerFlowProducerProvider);
  }

  /**
   * Static path for building a SearchPagerFactory from ready values without any supplier. The
   * arguments go to the constructor in the same order.
   */
  public static SearchPagerFactory newInstance(AssetRepository searchRepository,
      SearchResultUiMapper searchResultsUiDataMapper, Pager pagerFlowProducer) {
    return new SearchPagerFactory(searchRepository, searchResultsUiDataMapper, pagerFlowProducer);
  }
}
