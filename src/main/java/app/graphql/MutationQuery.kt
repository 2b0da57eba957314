/*
 * Gathers the results of the Mutation fields as nullable properties, each backed by its own map
 * from b() and keyed by the property's name through Kotlin map delegation. After construction has
 * run every field initializer, the init block passes "Mutation" to c(), and a() wraps whatever b()
 * returns in a ReadOnlyFieldMap52. Setters only write map entries, and nothing here checks or
 * combines the values.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2
import de.ixviren.graphql.schema.type.AccountDeletionMap
import de.ixviren.graphql.schema.type.BookmarkItemMap
import de.ixviren.graphql.schema.type.BookmarkResultItemMap
import de.ixviren.graphql.schema.type.BookmarkUpdateOutputMap
import de.ixviren.graphql.schema.type.CheckCouponResultMap
import de.ixviren.graphql.schema.type.FSKAgeValidationHandleMap
import de.ixviren.graphql.schema.type.FSKChangeResultMap
import de.ixviren.graphql.schema.type.FSKEligibilityResultMap
import de.ixviren.graphql.schema.type.NewsletterPreferenceMap
import de.ixviren.graphql.schema.type.ProfileMap
import de.ixviren.graphql.schema.type.RequestGdprCollectionOutputMap
import de.ixviren.graphql.schema.type.ResponseMap
import de.ixviren.graphql.schema.type.ResumePositionMap
import de.ixviren.graphql.schema.type.SelfServicePortalResultMap
import de.ixviren.graphql.schema.type.SetNicknameOutputMap
import de.ixviren.graphql.schema.type.UserPreferencesMap
import de.ixviren.graphql.schema.type.VerifySubscriptionResponseMap
import de.ixviren.graphql.schema.type.WebOrderPreviewResultMap
import de.ixviren.graphql.schema.type.WebOrderResultMap

class MutationQuery(
  customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap52>(customScalarAdapters) {
  /**
   * Each backing map is obtained once, while this class is constructed, and is never reassigned;
   * the paired property reads and writes only the entry whose key is its own name, here
   * "updateAccountPreference".
   */
  private val updateAccountPreferenceMap: MutableMap<String, kotlin.Any?> = b()
  /**
   * Reading this before a value is stored throws NoSuchElementException, because a delegating map
   * with no default has no entry to return; assigning null adds the key, and later reads return
   * null.
   */
  var updateAccountPreference: Boolean? by updateAccountPreferenceMap
  private val deleteAccountPreferenceMap: MutableMap<String, kotlin.Any?> = b()
  var deleteAccountPreference: Boolean? by deleteAccountPreferenceMap
  private val setNewsletterStatusMap: MutableMap<String, kotlin.Any?> = b()
  /**
   * Object-typed results are stored as given; a value of another type under the same key goes
   * unnoticed until a read casts it and fails with ClassCastException.
   */
  var setNewsletterStatus: NewsletterPreferenceMap? by setNewsletterStatusMap
  private val initializeFskAgeValidationMap: MutableMap<String, kotlin.Any?> = b()
  var initializeFskAgeValidation: FSKAgeValidationHandleMap? by initializeFskAgeValidationMap
  private val verifyFskEligibilityMap: MutableMap<String, kotlin.Any?> = b()
  var verifyFskEligibility: FSKEligibilityResultMap? by verifyFskEligibilityMap
  private val setDorteDexMap: MutableMap<String, kotlin.Any?> = b()
  var setDorteDex: FSKChangeResultMap? by setDorteDexMap
  private val requestAccountDeletionMap: MutableMap<String, kotlin.Any?> = b()
  var requestAccountDeletion: AccountDeletionMap? by requestAccountDeletionMap
  private val setBookmarkMap: MutableMap<String, kotlin.Any?> = b()
  var setBookmark: BookmarkResultItemMap? by setBookmarkMap
  private val removeBookmarkMap: MutableMap<String, kotlin.Any?> = b()
  /**
   * Boolean results such as this one can read back true, false or null once assigned, while the
   * unassigned state throws on read instead of returning null.
   */
  var removeBookmark: Boolean? by removeBookmarkMap
  private val setResumePositionMap: MutableMap<String, kotlin.Any?> = b()
  var setResumePosition: ResumePositionMap? by setResumePositionMap
  private val selfServicePortalMap: MutableMap<String, kotlin.Any?> = b()
  var selfServicePortal: SelfServicePortalResultMap? by selfServicePortalMap
  private val webOrderPreviewMap: MutableMap<String, kotlin.Any?> = b()
  var webOrderPreview: WebOrderPreviewResultMap? by webOrderPreviewMap
  private val webOrderMap: MutableMap<String, kotlin.Any?> = b()
  var webOrder: WebOrderResultMap? by webOrderMap
  private val verifySubscriptionMap: MutableMap<String, kotlin.Any?> = b()
  var verifySubscription: VerifySubscriptionResponseMap? by verifySubscriptionMap
  private val updateProfileMap: MutableMap<String, kotlin.Any?> = b()
  var updateProfile: ProfileMap? by updateProfileMap
  private val removePelraRixMap: MutableMap<String, kotlin.Any?> = b()
  /**
   * For the List-typed fields only the list itself is typed, and its elements stay Any?, so
   * callers must check each element's type themselves.
   */
  var removePelraRix: List<kotlin.Any?>? by removePelraRixMap
  private val addPelraRixMap: MutableMap<String, kotlin.Any?> = b()
  var addPelraRix: List<kotlin.Any?>? by addPelraRixMap
  private val setPelraRixMap: MutableMap<String, kotlin.Any?> = b()
  var setPelraRix: List<kotlin.Any?>? by setPelraRixMap
  private val addBookmarkItemMap: MutableMap<String, kotlin.Any?> = b()
  var addBookmarkItem: BookmarkItemMap? by addBookmarkItemMap
  private val removeBookmarkItemMap: MutableMap<String, kotlin.Any?> = b()
  var removeBookmarkItem: BookmarkItemMap? by removeBookmarkItemMap
  private val setBrandBookmarksMap: MutableMap<String, kotlin.Any?> = b()
  var setBrandBookmarks: List<kotlin.Any?>? by setBrandBookmarksMap
  private val removeBrandBookmarksMap: MutableMap<String, kotlin.Any?> = b()
  var removeBrandBookmarks: BookmarkUpdateOutputMap? by removeBrandBookmarksMap
  private val removeItemFromResumeLaneMap: MutableMap<String, kotlin.Any?> = b()
  var removeItemFromResumeLane: Boolean? by removeItemFromResumeLaneMap
  private val requestGdprCollectionMap: MutableMap<String, kotlin.Any?> = b()
  var requestGdprCollection: RequestGdprCollectionOutputMap? by requestGdprCollectionMap
  private val setNicknameMap: MutableMap<String, kotlin.Any?> = b()
  var setNickname: SetNicknameOutputMap? by setNicknameMap
  private val updateUserPreferencesMap: MutableMap<String, kotlin.Any?> = b()
  var updateUserPreferences: UserPreferencesMap? by updateUserPreferencesMap
  private val externalOrderMap: MutableMap<String, kotlin.Any?> = b()
  var externalOrder: ResponseMap? by externalOrderMap
  private val checkCouponMap: MutableMap<String, kotlin.Any?> = b()
  var checkCoupon: CheckCouponResultMap? by checkCouponMap

  /**
   * Property initializers and init blocks run in source order, so c("Mutation") is called only
   * after every b() call above; moving this block higher would call c before some of the maps
   * exist.
   */
  init {
    c("Mutation")
  }

  /**
   * Builds the result from whatever b() yields when a() is called, not from the typed properties
   * declared above.
   */
  override fun a(): ReadOnlyFieldMap52 = ReadOnlyFieldMap52(b())
}
