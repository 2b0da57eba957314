package de.ixviren.mobile.app.detail.recommendations;

/**
 * InjectableRecommendationsSectionLayout.injectOnce casts generatedComponent() to this type before injecting.
 */
public interface RecommendationsSectionViewInjector {
    void injectView(RecommendationsSectionView recommendationsSectionView);
}
