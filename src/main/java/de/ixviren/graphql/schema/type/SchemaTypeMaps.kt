/*
 * Gives short schema names to types that live in app.graphql. Every line is a typealias, so no new
 * type or runtime code exists: each name is the app.graphql type itself, and changing a target
 * changes what every user of that name receives.
 */
package de.ixviren.graphql.schema.type

// The schema's object types by their map names: each is the read-only field map that the type's
// builder in app.graphql produces.
typealias AccountDeletionMap = app.graphql.ReadOnlyFieldsMap42
/**
 * An alias is the same type, so a BookmarkItemMap value passes wherever ReadOnlyFieldsMap6 is
 * expected, and the other way round.
 */
typealias BookmarkItemMap = app.graphql.ReadOnlyFieldsMap6
typealias BrandMap = app.graphql.ReadOnlyMapFive
typealias FSKAgeValidationHandleMap = app.graphql.ReadOnlyFieldMap30
typealias FSKChangeResultMap = app.graphql.ReadOnlyFieldsMap23
typealias FSKEligibilityResultMap = app.graphql.ReadOnlyFieldMap62
typealias FormattedTextMap = app.graphql.ReadOnlyFieldMap6
typealias FreeTextMarkingMap = app.graphql.ReadOnlyFieldsMap33
typealias FreeTrialMap = app.graphql.ReadOnlyFieldMap72
typealias ImageMap = app.graphql.ReadOnlyFieldsMap32
typealias LinkMap = app.graphql.ReadOnlyFieldsMap5
typealias LivestreamMap = app.graphql.ReadOnlyFieldMap43
typealias NewsletterPreferenceMap = app.graphql.ReadOnlyResultMap
typealias ProfileMap = app.graphql.ReadOnlyFieldMap12
typealias SelfServicePortalResultMap = app.graphql.ReadOnlyFieldMapCopy
typealias SetNicknameOutputMap = app.graphql.ReadOnlyAttributeMap
typealias UserPreferencesMap = app.graphql.ReadOnlyLaneMap

// Map names that the builders of app.graphql import from here; each is the one of app.graphql.
typealias BillingPeriodV2Map = app.graphql.BillingPeriodV2Map
/**
 * Alias and target share one simple name, so code in this package reaches the app.graphql type
 * under that name without importing it.
 */
typealias BookmarkResultItemMap = app.graphql.BookmarkResultItemMap
typealias BookmarkUpdateOutputMap = app.graphql.BookmarkUpdateOutputMap
typealias CheckCouponResultMap = app.graphql.CheckCouponResultMap
typealias ErrorMap = app.graphql.ErrorMap
typealias LivestreamV2Map = app.graphql.LivestreamV2Map
typealias PriceV2Map = app.graphql.PriceV2Map
typealias RequestGdprCollectionOutputMap = app.graphql.RequestGdprCollectionOutputMap
typealias ResponseMap = app.graphql.ResponseMap
typealias ResumePositionMap = app.graphql.ResumePositionMap
typealias SportMap = app.graphql.SportMap
typealias SportsEventStandingsMap = app.graphql.SportsEventStandingsMap
typealias VerifySubscriptionResponseMap = app.graphql.VerifySubscriptionResponseMap
typealias WebOrderPreviewResultMap = app.graphql.WebOrderPreviewResultMap
/**
 * Like every line above, this adds only a name; removing it breaks every file that names
 * WebOrderResultMap through this package.
 */
typealias WebOrderResultMap = app.graphql.WebOrderResultMap
