/*
 * Gathers one value from each of many generated GraphQL classes into a single read-only list held
 * by the `ComponentRegistry` singleton. The list is built once, when the object is first accessed,
 * and `components`, `all` and `instance` all lead back to that same list. `all` is a getter that
 * returns the `components` reference itself rather than a copy. `instance` returns the object
 * itself, so Java-style `ComponentRegistry.instance.components` and Kotlin's direct
 * `ComponentRegistry.components` reach the same data. No method has to be called before reading
 * the list.
 */
package app.registry

import app.graphql.AccentColorType
import app.graphql.AccountDeletionAdapter
import app.graphql.AccountPreferencesSelections
import app.graphql.AccountType
import app.graphql.ActorType
import app.graphql.AdvertisingIdType
import app.graphql.AgeRating2
import app.graphql.AgeRatingSystem
import app.graphql.AgeRatingType
import app.graphql.ArticlePageType
import app.graphql.AssetType
import app.graphql.AssetsOrderBy
import app.graphql.AudienceTextQuery
import app.graphql.AudioFormat
import app.graphql.AudioFormatType
import app.graphql.AudioStreamSelections
import app.graphql.AvatarType
import app.graphql.BenefitItemType
import app.graphql.BenefitsType
import app.graphql.SolreTraLaneQuery
import app.graphql.BillingPeriodType
import app.graphql.BillingPeriodV2Type
import app.graphql.BlockSelections
import app.graphql.BlockVariation
import app.graphql.BookmarkItemAssetType
import app.graphql.BookmarkItemSelections
import app.graphql.BookmarkLaneQuery
import app.graphql.BookmarkResultItemType
import app.graphql.BookmarkResultType
import app.graphql.BookmarkUpdateOutputType
import app.graphql.BookmarkedBrandSortOrder
import app.graphql.BrandMarking
import app.graphql.BrandType
import app.graphql.BrandVisibilityFilter
import app.graphql.BroadcasterType
import app.graphql.ChannelLaneType
import app.graphql.ChannelPageSeoType
import app.graphql.ChannelPageSelections
import app.graphql.CheckCouponError
import app.graphql.CheckCouponResultSelections
import app.graphql.ClipPageType
import app.graphql.ClipType
import app.graphql.ClipType2
import app.graphql.CollectionLaneQuery
import app.graphql.CompilationAdapter
import app.graphql.CompilationItemPageType
import app.graphql.CompilationItemType
import app.graphql.CompilationPageType
import app.graphql.CompletedCustomerProfileStatus
import app.graphql.ContentFilterCategory
import app.graphql.ContentFilterOptionQuery
import app.graphql.CountryCode
import app.graphql.CtsTagsQuery
import app.graphql.Currency
import app.graphql.CustomerStateEnum
import app.graphql.Depth
import app.graphql.DeviceRestrictionAdapter
import app.graphql.DownloadableItemType
import app.graphql.DurationUnit2
import app.graphql.EntitlementInfoContentType
import app.graphql.EntitlementInfoType
import app.graphql.EnumValueQuery
import app.graphql.EnumValueTen
import app.graphql.EpgEntryType
import app.graphql.EpgEntryV2Adapter
import app.graphql.EpgEventType
import app.graphql.EpgEventV2ConnectionType
import app.graphql.EpgEventV2Type
import app.graphql.EpgGridNavigationAdapter
import app.graphql.EpgGridNavigationRange
import app.graphql.EpgGridPageType
import app.graphql.EpgProgramType
import app.graphql.EpgProgramV2Query
import app.graphql.EpisodePageSelections
import app.graphql.EpisodeType
import app.graphql.ErrorCheckCouponType
import app.graphql.ErrorOrderPreviewResultType
import app.graphql.ErrorSelections
import app.graphql.ErrorWebOrderResultType
import app.graphql.ExternalLinkCollectionType
import app.graphql.ExternalLinkOverlayType
import app.graphql.ExternalLinkType
import app.graphql.ExtraContentSelections
import app.graphql.ExtraPageAdapter
import app.graphql.ExtraParentType
import app.graphql.ExtraSelections
import app.graphql.ExtraType
import app.graphql.FSKEligibilityResultType
import app.graphql.FSKStatusQuery
import app.graphql.FeatureType
import app.graphql.FeaturedLaneSelections
import app.graphql.FeaturedUpcomingLaneSelections
import app.graphql.Focus
import app.graphql.FormattedTextType
import app.graphql.FreeTextMarkingType
import app.graphql.FreeTrialType
import app.graphql.FskAgeValidationHandleType
import app.graphql.FskChangeResultType
import app.graphql.FskFlowType
import app.graphql.DorteDexEligibilityResultType
import app.graphql.GenreItemType
import app.graphql.GenreLaneType
import app.graphql.GenrePageQueryAdapter
import app.graphql.GenreType
import app.graphql.GenreV2Adapter
import app.graphql.GridPageType
import app.graphql.GridSportLaneType
import app.graphql.GridType
import app.graphql.HeroLaneType
import app.graphql.HighlightLaneQuery
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.InputValueType
import app.graphql.InteractivityItemMarking
import app.graphql.InteractivityItemSelections
import app.graphql.InteractivityLaneType
import app.graphql.IntrospectionDirectiveAdapter
import app.graphql.IntrospectionFieldSelections
import app.graphql.LandingPageType
import app.graphql.LandscapeLaneType
import app.graphql.LanguageType
import app.graphql.LicenseFilter
import app.graphql.LicenseType
import app.graphql.LicenseType2
import app.graphql.LinkAdapter
import app.graphql.LiveLaneAdapter
import app.graphql.LivePageSchema
import app.graphql.LiveRampId
import app.graphql.LiveStreamFilter
import app.graphql.LiveStreamGroup
import app.graphql.LiveStreamGroupFilter
import app.graphql.LiveStreamOrderByArgs
import app.graphql.LivestreamAdapter
import app.graphql.LivestreamExternalIdsType
import app.graphql.LivestreamExternalIdsV2Type
import app.graphql.LivestreamType
import app.graphql.LivestreamV2ConnectionAdapter
import app.graphql.LivestreamV2Selections
import app.graphql.MarkerType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.MostWatchedAssetItemType
import app.graphql.MovieType
import app.graphql.MoviePageType
import app.graphql.MultiLanguageFieldType
import app.graphql.MultiLanguageFieldType2
import app.graphql.MutationOperation
import app.graphql.NavigationId
import app.graphql.NavigationItemSelections
import app.graphql.NewsletterPreferenceSelections
import app.graphql.NowAndUpcomingLaneType
import app.graphql.OrderBy
import app.graphql.OrderPreviewError
import app.graphql.PageInfoAdapter
import app.graphql.PageTeaserType
import app.graphql.PageTrackingQuery
import app.graphql.PageType
import app.graphql.PageType2
import app.graphql.PaymentMethodType
import app.graphql.PaymentProviderDetailsAdapter
import app.graphql.PaymentProviderQuery
import app.graphql.PeriodUnit
import app.graphql.PersonalizationSelectionPageType
import app.graphql.PlayableAssetType
import app.graphql.PlaybackPreferencesType
import app.graphql.PlaybackQualityAdapter
import app.graphql.PlaybackQualityLevel
import app.graphql.PlaylistItemType
import app.graphql.PlaylistItemType2
import app.graphql.PlaylistLaneQuery
import app.graphql.PlaylistQuery
import app.graphql.PostRollRecommendationAdapter
import app.graphql.PostRollRecommendationAssetSelections
import app.graphql.PriceV2Type
import app.graphql.ProductSubscriptionQuery
import app.graphql.ProductType
import app.graphql.ProductType2
import app.graphql.ProductVariantSchema
import app.graphql.ProductWithVariantsType
import app.graphql.ProfilePreferencesQuery
import app.graphql.ProfileType
import app.graphql.QueryDefinitions
import app.graphql.RecoForYouLaneQuery
import app.graphql.RecommendationType
import app.graphql.ReleaseDateType
import app.graphql.RequestGdprCollectionOutputQuery
import app.graphql.ResponseType
import app.graphql.ResumeLaneType
import app.graphql.ResumePositionType
import app.graphql.SEOContentAdapter
import app.graphql.ScheduleSportsEventType
import app.graphql.SchemaType
import app.graphql.SchemaType2
import app.graphql.SearchResultItemType
import app.graphql.SearchResultType
import app.graphql.SearchableItemType
import app.graphql.SeasonQuery
import app.graphql.SelectableSportType
import app.graphql.SelfServicePortalResultType
import app.graphql.SeoType
import app.graphql.SeriesPageType
import app.graphql.SeriesQuery
import app.graphql.SeriesSubtype
import app.graphql.SetNicknameErrorCode
import app.graphql.SetNicknameOutputType
import app.graphql.SocialMediaType
import app.graphql.SortOrder
import app.graphql.SportType
import app.graphql.SportsCompetitionPageType
import app.graphql.SportsCompetitionSchema
import app.graphql.SportsCompetitorType
import app.graphql.SportsCountryType
import app.graphql.SportsEventMedalStandingsAdapter
import app.graphql.SportsEventMedalStandingsCountsQuery
import app.graphql.SportsEventMedalStandingsEntry
import app.graphql.SportsEventScheduleGroupQuery
import app.graphql.SportsEventStandingsAdapter
import app.graphql.SportsEventStandingsLaneSchema
import app.graphql.SportsEventType
import app.graphql.SportsMatchPageType
import app.graphql.SportsMatchType
import app.graphql.SportsPageQuery
import app.graphql.SportsSelectionLaneAdapter
import app.graphql.SportsStageQuery
import app.graphql.SportsTypeLane
import app.graphql.StandardLaneQuery
import app.graphql.StandardUpcomingLaneQuery
import app.graphql.StartPersonalizationSelectionLaneQuery
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionConfigQuery
import app.graphql.SubscriptionConfigV2Query
import app.graphql.SubscriptionPlatform
import app.graphql.SubscriptionProduct
import app.graphql.SubscriptionProvider
import app.graphql.SubscriptionServiceVersion
import app.graphql.SubscriptionState2
import app.graphql.SubscriptionStateType
import app.graphql.SubscriptionStore
import app.graphql.SubscriptionTier
import app.graphql.SubscriptionType2
import app.graphql.SubscriptionsDataSchema
import app.graphql.TeaserLaneQueries
import app.graphql.TeaserType
import app.graphql.TrialEligibilityAudience
import app.graphql.TypeKind
import app.graphql.UpcomingLiveLaneQuery
import app.graphql.AlsalorLaneQuery
import app.graphql.UserPreferencesType
import app.graphql.UserSelections
import app.graphql.VerifySubscriptionResponse
import app.graphql.VideoDescriptorType
import app.graphql.VideoFormat
import app.graphql.VideoFormatType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoType
import app.graphql.VideoTypeCondition
import app.graphql.WatchAssistantCategoryPageQuery
import app.graphql.WatchAssistantCategoryType
import app.graphql.WatchAssistantLaneQuery
import app.graphql.WatchAssistantSelectionPageType
import app.graphql.WatchNextLabelType
import app.graphql.WatchNextQuery
import app.graphql.WebOrderError
import app.graphql.WebOrderPreviewBillingPeriodType
import app.graphql.WebOrderPreviewCouponAdapter
import app.graphql.WebOrderPreviewDiscountType
import app.graphql.WebOrderPreviewFreeTrialSelections
import app.graphql.WebOrderPreviewNextInvoiceType
import app.graphql.WebOrderPreviewProductType
import app.graphql.WebOrderPreviewRecurringFeeType
import app.graphql.WebOrderPreviewResultType
import app.graphql.WebOrderResultType

import apollo.api.z_2

/**
 * Singleton holding the fixed, ordered list of all named schema types.
 */
object ComponentRegistry {

    /**
     * Entries are evaluated in the order they are written, and `listOf` keeps that order and any
     * repeats, so a caller that indexes or iterates sees exactly this sequence. Some values are
     * read from properties and others from calls such as `getType()`, `rootField()` or
     * `getOperation()`, all of which run during the object's initialization. If any of these reads
     * throws, initialization of `ComponentRegistry` fails, and on the JVM later accesses to the
     * object fail too. Adding an entry means importing its class and putting its value here; its
     * position changes the index of every entry after it.
     */
    val components: List<z_2> = listOf(
        AccentColorType.type,
        AccountType.accountType,
        AccountDeletionAdapter.type,
        AccountPreferencesSelections.type,
        ActorType.type,
        AdvertisingIdType.type,
        AgeRatingType.getType(),
        AgeRatingSystem.type,
        AgeRating2.typeInfo,
        ArticlePageType.type,
        AssetType.type,
        AssetsOrderBy.type,
        AudienceTextQuery.operation,
        AudioFormatType.type,
        AudioFormat.typeInfo,
        AudioStreamSelections.type,
        AvatarType.type,
        BenefitItemType.type,
        BenefitsType.type,
        SolreTraLaneQuery.solreTraLaneType,
        BillingPeriodType.getType(),
        BillingPeriodV2Type.type,
        BlockSelections.type,
        BlockVariation.type,
        BookmarkItemSelections.type,
        BookmarkItemAssetType.type,
        BookmarkLaneQuery.getQuery(),
        BookmarkResultType.getType(),
        BookmarkResultItemType.type,
        BookmarkUpdateOutputType.type,
        BookmarkedBrandSortOrder.type,
        BrandType.brandType,
        BrandMarking.getType(),
        BrandVisibilityFilter.type,
        BroadcasterType.type,
        ChannelLaneType.type,
        ChannelPageSelections.type,
        ChannelPageSeoType.type,
        CheckCouponError.typeInfo,
        CheckCouponResultSelections.type,
        ClipType.type,
        ClipPageType.type,
        ClipType2.type,
        CollectionLaneQuery.lane,
        CompilationAdapter.rootField(),
        CompilationItemType.getType(),
        CompilationItemPageType.type,
        CompilationPageType.type,
        CompletedCustomerProfileStatus.typeInfo,
        ContentFilterCategory.type,
        ContentFilterOptionQuery.getQuery(),
        CountryCode.getType(),
        CtsTagsQuery.getOperation(),
        Currency.type,
        CustomerStateEnum.type,
        Depth.type,
        DeviceRestrictionAdapter.type,
        DownloadableItemType.type,
        DurationUnit2.type,
        EntitlementInfoType.type,
        EntitlementInfoContentType.qualityType,
        EpgEntryType.type,
        EpgEntryV2Adapter.type,
        EpgEventType.getType(),
        EpgEventV2Type.type,
        EpgEventV2ConnectionType.type,
        EpgGridNavigationAdapter.type,
        EpgGridNavigationRange.type,
        EpgGridPageType.getType(),
        EpgProgramType.type,
        EpgProgramV2Query.operation,
        EpisodeType.episodeType,
        EpisodePageSelections.type,
        ErrorSelections.type,
        ErrorCheckCouponType.getType(),
        ErrorOrderPreviewResultType.type,
        ErrorWebOrderResultType.type,
        ExternalLinkType.type,
        ExternalLinkCollectionType.type,
        ExternalLinkOverlayType.type,
        ExtraSelections.type,
        ExtraContentSelections.type,
        ExtraPageAdapter.type,
        ExtraParentType.type,
        ExtraType.type,
        FskAgeValidationHandleType.type,
        FskChangeResultType.getType(),
        FSKEligibilityResultType.type,
        FskFlowType.rootField(),
        DorteDexEligibilityResultType.type,
        FSKStatusQuery.operation,
        FeatureType.type,
        FeaturedLaneSelections.type,
        FeaturedUpcomingLaneSelections.type,
        Focus.type,
        FormattedTextType.type,
        FreeTextMarkingType.getType(),
        FreeTrialType.type,
        GenreType.rootField(),
        GenreItemType.getType(),
        GenreLaneType.type,
        GenrePageQueryAdapter.type,
        GenreV2Adapter.type,
        GridType.type,
        GridPageType.type,
        GridSportLaneType.type,
        HeroLaneType.getType(),
        HighlightLaneQuery.operation,
        ImageAdapter.type,
        ImageType.type,
        InteractivityItemSelections.type,
        InteractivityItemMarking.type,
        InteractivityLaneType.type,
        LandingPageType.getType(),
        LandscapeLaneType.type,
        LanguageType.rootField(),
        EnumValueTen.type,
        LicenseType2.licenseType,
        LicenseFilter.type,
        LicenseType.descriptor,
        LinkAdapter.type,
        LiveLaneAdapter.type,
        LivePageSchema.livePageType,
        LiveRampId.type,
        LiveStreamFilter.getType(),
        LiveStreamGroup.getType(),
        LiveStreamGroupFilter.type,
        SubscriptionTier.rawType,
        LiveStreamOrderByArgs.type,
        LivestreamAdapter.type,
        LivestreamExternalIdsType.getType(),
        LivestreamExternalIdsV2Type.type,
        LivestreamType.type,
        LivestreamV2Selections.type,
        LivestreamV2ConnectionAdapter.type,
        MarkerType.type,
        MarkerType2.type,
        MarkingType.getType(),
        MostWatchedAssetItemType.type,
        MovieType.getType(),
        MoviePageType.type,
        MultiLanguageFieldType.getType(),
        MultiLanguageFieldType2.type,
        MutationOperation.operation,
        NavigationId.type,
        NavigationItemSelections.type,
        NewsletterPreferenceSelections.type,
        NowAndUpcomingLaneType.type,
        OrderBy.type,
        OrderPreviewError.getType(),
        PageType2.type,
        PageInfoAdapter.type,
        PageTeaserType.type,
        PageTrackingQuery.getOperationConfig(),
        PageType.type,
        PaymentProviderQuery.type,
        PaymentProviderDetailsAdapter.type,
        PeriodUnit.type,
        PersonalizationSelectionPageType.type,
        PlayableAssetType.getType(),
        PlaybackPreferencesType.type,
        PlaybackQualityAdapter.type,
        PlaybackQualityLevel.typeInfo,
        PlaylistQuery.rootType,
        PlaylistItemType2.playlistItemType,
        PlaylistItemType.schema,
        PlaylistLaneQuery.playlistLaneType,
        PostRollRecommendationAdapter.type,
        PostRollRecommendationAssetSelections.type,
        PriceV2Type.type,
        ProductType.getType(),
        ProductSubscriptionQuery.type,
        ProductType2.typeInfo,
        ProductVariantSchema.type,
        ProductWithVariantsType.type,
        ProfileType.type,
        ProfilePreferencesQuery.type,
        QueryDefinitions.type,
        RecoForYouLaneQuery.getType(),
        RecommendationType.type,
        ReleaseDateType.getType(),
        RequestGdprCollectionOutputQuery.requestGdprCollectionOutputType,
        ResponseType.responseType,
        ResumeLaneType.type,
        ResumePositionType.resumePositionType,
        SeoType.type,
        SEOContentAdapter.type,
        ScheduleSportsEventType.type,
        SearchResultType.getType(),
        SearchResultItemType.getType(),
        SearchableItemType.searchableItemType,
        SeasonQuery.seasonType,
        SelectableSportType.selectableSportType,
        SelfServicePortalResultType.type,
        SeriesQuery.seriesType,
        SeriesPageType.type,
        SeriesSubtype.type,
        SetNicknameErrorCode.type,
        SetNicknameOutputType.type,
        SocialMediaType.getType(),
        SortOrder.type,
        SportType.sportType,
        SportsCompetitionSchema.type,
        SportsCompetitionPageType.type,
        SportsCompetitorType.type,
        SportsCountryType.sportsCountryType,
        SportsEventType.type,
        SportsEventMedalStandingsAdapter.getDocument(),
        SportsEventMedalStandingsCountsQuery.getType(),
        SportsEventMedalStandingsEntry.type,
        SportsEventScheduleGroupQuery.type,
        SportsEventStandingsAdapter.type,
        SportsEventStandingsLaneSchema.type,
        SportsMatchType.type,
        SportsMatchPageType.type,
        SportsPageQuery.type,
        SportsSelectionLaneAdapter.type,
        SportsStageQuery.getType(),
        SportsTypeLane.type,
        StandardLaneQuery.lane,
        StandardUpcomingLaneQuery.standardUpcomingLaneType,
        StartPersonalizationSelectionLaneQuery.queryType,
        SubscriptionAppEnum.type,
        SubscriptionConfigQuery.getOperationConfig(),
        SubscriptionConfigV2Query.operation,
        SubscriptionPlatform.type,
        SubscriptionProduct.subscriptionProductType,
        SubscriptionServiceVersion.type,
        SubscriptionStateType.type,
        SubscriptionState2.type,
        SubscriptionStore.type,
        SubscriptionType2.type,
        SubscriptionsDataSchema.subscriptionsDataType,
        TeaserType.teaserType,
        TeaserLaneQueries.getTeaserLane(),
        TrialEligibilityAudience.type,
        UpcomingLiveLaneQuery.getUpcomingLaneConfig(),
        AlsalorLaneQuery.operation,
        UserSelections.userType,
        UserPreferencesType.type,
        SubscriptionProvider.providerType,
        VerifySubscriptionResponse.type,
        VideoTypeCondition.type,
        VideoDescriptorType.videoDescriptorType,
        VideoFormatType.getType(),
        VideoFormat.type,
        VideoQuality.qualityType,
        JalveRixType.type,
        VideoType.type,
        WatchAssistantCategoryType.type,
        WatchAssistantCategoryPageQuery.getType(),
        WatchAssistantLaneQuery.getOperation(),
        WatchAssistantSelectionPageType.type,
        WatchNextQuery.type,
        WatchNextLabelType.watchNextLabelType,
        WebOrderError.getType(),
        WebOrderPreviewBillingPeriodType.type,
        WebOrderPreviewCouponAdapter.webOrderPreviewCouponType,
        WebOrderPreviewDiscountType.type,
        WebOrderPreviewFreeTrialSelections.type,
        WebOrderPreviewNextInvoiceType.type,
        WebOrderPreviewProductType.type,
        WebOrderPreviewRecurringFeeType.type,
        WebOrderPreviewResultType.webOrderPreviewResultType,
        WebOrderResultType.getType(),
        IntrospectionDirectiveAdapter.directiveType,
        PaymentMethodType.type,
        EnumValueQuery.operation,
        IntrospectionFieldSelections.__Field,
        InputValueType.type,
        SchemaType.type,
        SchemaType2.type,
        TypeKind.type
    )

    /** The registry itself, as callers written against a Java-style singleton reach it. */
    val instance: ComponentRegistry get() = this

    /** The same list as [components]. */
    val all: List<z_2> get() = components
}
