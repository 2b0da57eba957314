/*
 * Turns a list of CoverImage entries into an image URL sized for the current form factor. Each
 * getter takes the first image of the Image.ImageType it needs. It then picks a profile from the
 * phone, tablet or TV profile sets, based on deviceType and, in some getters, on a CoverPlacement
 * and on DeviceChecker's low-end flag, and passes that profile to constructUrl. If no image of the
 * needed type is present, the getter returns null instead of failing. deviceType comes from
 * injectedDeviceType when set, otherwise from the implementing Android component, unless
 * Factory.create fixes it; other implementors that supply neither fail on any call that reaches
 * deviceType.
 */
package de.renmezo.pluggable.core.cover

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core2.DeviceChecker
import de.renmezo.pluggable.core.apollo.Image
import device2.DevicePlatform
import device2.DeviceType as DeviceType2

interface ImageUrlResolver {

	/**
	 * Override with a non-null value to skip the Android-component lookup in deviceType; the
	 * default null means the platform is taken from the implementing Context, Fragment, View or
	 * ViewHolder.
	 */
	val injectedDeviceType: DeviceType2?
		get() = null

	/**
	 * deviceType is checked before the list is searched, so a TV resolver throws even for an empty
	 * list. Phone and tablet return null when no HERO_LANDSCAPE image exists. The tablet profile
	 * here is the narrower one; getNewHeroImageUrl uses the 1563-wide one.
	 */
	fun getNewHeroThumbnailUrl(images: List<CoverImage>) =
		when (deviceType) {
			DeviceType2.PHONE -> images.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				it.constructUrl(PhoneCoverImageProfile.HERO_LANDSCAPE_716x403.profile)
			}
			DeviceType2.TABLET -> images.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				it.constructUrl(TabletCoverImageProfile.TABLET_HERO_LANDSCAPE_696x.profile)
			}
			else -> throw IllegalStateException("NewHero is not supported for TV yet!")
		}

	/**
	 * The image type depends on the device: TV and tablet use HERO_LANDSCAPE, phone uses
	 * HERO_PORTRAIT. Because the device is resolved before the search, a resolver with no
	 * resolvable device type throws even when the list is empty.
	 */
	fun getHeroImageUrl(images: List<CoverImage>, containerType: CoverPlacement? = null) =
		when (deviceType) {
			// Only TV looks at containerType. For example, HERO_LANE_CUT on a low-end TV gives
			// HERO_LANDSCAPE_CUT_LOW_RES, while null or any other placement on a normal TV gives
			// HERO_LANDSCAPE_1920X.
			DeviceType2.TV -> images.find { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				val isLowEndDevice = DeviceChecker.isLowEndDevice()
				it.constructUrl(
					if (containerType == CoverPlacement.HERO_LANE_CUT) {
						if (isLowEndDevice) TvCoverImageProfile.HERO_LANDSCAPE_CUT_LOW_RES.profile else TvCoverImageProfile.HERO_LANDSCAPE_CUT.profile
					} else {
						if (isLowEndDevice) TvCoverImageProfile.HERO_LANDSCAPE_1280X_LOW_RES.profile else TvCoverImageProfile.HERO_LANDSCAPE_1920X.profile
					}
				)
			}
			// Phones take the portrait hero even though the other device types search for the
			// landscape one, so a list with only a landscape hero yields null on phones.
			DeviceType2.PHONE -> images.find { it.type == Image.ImageType.HERO_PORTRAIT }?.let {
				it.constructUrl(PhoneCoverImageProfile.HERO_PORTRAIT_563x.profile)
			}
			DeviceType2.TABLET -> images.find { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				it.constructUrl(TabletCoverImageProfile.TABLET_HERO_LANDSCAPE_1563x.profile)
			}
		}

	/**
	 * The image is searched for before deviceType is read, so an empty or non-matching list
	 * returns null without ever resolving the device.
	 */
	fun getLiveStillHeroImageUrl(images: List<CoverImage>) =
		images.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
			when(deviceType) {
				DeviceType2.TV -> {
					val isLowEndDevice = DeviceChecker.isLowEndDevice()
					it.constructUrl(if (isLowEndDevice) TvCoverImageProfile.LIVE_STILL_LOW_RES.profile else TvCoverImageProfile.LIVE_STILL.profile)
				}
				DeviceType2.PHONE -> {
					it.constructUrl(PhoneCoverImageProfile.LIVE_STILL_503x283.profile)
				}
				DeviceType2.TABLET -> {
					it.constructUrl(TabletCoverImageProfile.TABLET_LIVE_STILL_552x311.profile)
				}
			}
		}

	/**
	 * Same dispatch and TV exception as getNewHeroThumbnailUrl; only the tablet profile differs.
	 */
	fun getNewHeroImageUrl(images: List<CoverImage>) =
		when (deviceType) {
			DeviceType2.PHONE -> images.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				it.constructUrl(PhoneCoverImageProfile.HERO_LANDSCAPE_716x403.profile)
			}
			DeviceType2.TABLET -> images.firstOrNull { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
				it.constructUrl(TabletCoverImageProfile.TABLET_HERO_LANDSCAPE_1563x.profile)
			}
			else -> throw IllegalStateException("NewHero is not supported for TV yet!")
		}

	/**
	 * On TV a PRIMARY image is rendered with the same LIVE_STILL profiles used for live stills,
	 * chosen by the low-end flag.
	 */
	fun getPrimaryStillImageUrl(images: List<CoverImage>) =
		images.find { it.type == Image.ImageType.PRIMARY }?.let {
			when (deviceType) {
				DeviceType2.TV -> {
					val isLowEndDevice = DeviceChecker.isLowEndDevice()
					it.constructUrl(if (isLowEndDevice) TvCoverImageProfile.LIVE_STILL_LOW_RES.profile else TvCoverImageProfile.LIVE_STILL.profile)
				}
				DeviceType2.PHONE -> it.constructUrl(PhoneCoverImageProfile.PRIMARY_243x.profile)
				DeviceType2.TABLET -> it.constructUrl(TabletCoverImageProfile.TABLET_PRIMARY_243x.profile)
			}
		}

	/**
	 * Uses the HERO_LANDSCAPE image cropped to a square cut profile. Low-end TVs get the 208 size,
	 * other TVs get 312.
	 */
	fun getSportCutImageUrl(images: List<CoverImage>) =
		images.find { it.type == Image.ImageType.HERO_LANDSCAPE }?.let {
			when (deviceType) {
				DeviceType2.TV -> {
					val isLowEndDevice = DeviceChecker.isLowEndDevice()
					it.constructUrl(if (isLowEndDevice) TvCoverImageProfile.SPORT_CUT_208X208.profile else TvCoverImageProfile.SPORT_CUT_312X312.profile)
				}
				DeviceType2.PHONE -> it.constructUrl(PhoneCoverImageProfile.SPORT_CUT_243x243.profile)
				DeviceType2.TABLET -> it.constructUrl(TabletCoverImageProfile.TABLET_SPORT_CUT_264x264.profile)
			}
		}

	/**
	 * Searches for a LIVE_STILL image, unlike getLiveStillHeroImageUrl, which renders a
	 * HERO_LANDSCAPE image with the same profiles.
	 */
	fun getLiveStillImageUrl(images: List<CoverImage>, containerType: CoverPlacement? = null) =
		images.find { it.type == Image.ImageType.LIVE_STILL }?.let {
			when (deviceType) {
				DeviceType2.TV -> {
					val isLowEndDevice = DeviceChecker.isLowEndDevice()
					it.constructUrl(if (isLowEndDevice) TvCoverImageProfile.LIVE_STILL_LOW_RES.profile else TvCoverImageProfile.LIVE_STILL.profile)
				}
				DeviceType2.PHONE -> it.constructUrl(PhoneCoverImageProfile.LIVE_STILL_503x283.profile)
				DeviceType2.TABLET -> it.constructUrl(TabletCoverImageProfile.TABLET_LIVE_STILL_552x311.profile)
			}
		}

	/**
	 * containerType is matched before deviceType. A null placement, or any placement without a
	 * branch, returns coverImage.url unchanged, skips constructUrl and never resolves the device.
	 */
	fun getArtLogoImageUrl(images: List<CoverImage>, containerType: CoverPlacement?) =
		images.find { it.type == Image.ImageType.ART_LOGO }?.let { coverImage ->
			when (containerType) {
				CoverPlacement.STANDARD_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> coverImage.constructUrl(TvCoverImageProfile.ART_LOGO_196X80.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.ART_LOGO_183x75.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_ART_LOGO_183x75.profile)
					}
				}
				// DETAILS_PAGE and HERO_LANE map to identical profiles on every device type, as do
				// STANDARD_LANE and PERSONALIZATION_SELECTION_PAGE.
				CoverPlacement.DETAILS_PAGE -> {
					when (deviceType) {
						DeviceType2.TV -> coverImage.constructUrl(TvCoverImageProfile.ART_LOGO_440X180.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.ART_LOGO_300x123.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_ART_LOGO_300x123.profile)
					}
				}
				CoverPlacement.FEATURED_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> coverImage.constructUrl(TvCoverImageProfile.ART_LOGO_245X100.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.ART_LOGO_210x86.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_ART_LOGO_210x86.profile)
					}
				}
				CoverPlacement.HERO_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> coverImage.constructUrl(TvCoverImageProfile.ART_LOGO_440X180.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.ART_LOGO_300x123.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_ART_LOGO_300x123.profile)
					}
				}
				CoverPlacement.PERSONALIZATION_SELECTION_PAGE -> {
					when (deviceType) {
						DeviceType2.TV -> coverImage.constructUrl(TvCoverImageProfile.ART_LOGO_196X80.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.ART_LOGO_183x75.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_ART_LOGO_183x75.profile)
					}
				}
				else -> coverImage.url
			}
		}

	/**
	 * All three device types use the phone ORIGINAL profile, but deviceType is still read, so a
	 * resolver with no resolvable device type throws here when an ART_LOGO image exists.
	 */
	fun getOriginalArtLogoImageUrl(images: List<CoverImage>) =
		images.find { it.type == Image.ImageType.ART_LOGO }?.let {
			when (deviceType) {
				DeviceType2.TV -> it.constructUrl(PhoneCoverImageProfile.ORIGINAL.profile)
				DeviceType2.PHONE -> it.constructUrl(PhoneCoverImageProfile.ORIGINAL.profile)
				DeviceType2.TABLET -> it.constructUrl(PhoneCoverImageProfile.ORIGINAL.profile)
			}
		}

	/**
	 * Needs a HERO_PORTRAIT image and returns null without one; each device type gets its own card
	 * size.
	 */
	fun getHeroPortraitCardImageUrl(images: List<CoverImage>) =
		images.find { it.type == Image.ImageType.HERO_PORTRAIT }?.let {
			when (deviceType) {
				DeviceType2.TV -> it.constructUrl(TvCoverImageProfile.ASSET_CARD_HERO_PORTRAIT_208x312.profile)
				DeviceType2.PHONE -> it.constructUrl(PhoneCoverImageProfile.ASSET_CARD_HERO_PORTRAIT_243x364.profile)
				DeviceType2.TABLET -> it.constructUrl(TabletCoverImageProfile.TABLET_ASSET_CARD_264x396.profile)
			}
		}

	/**
	 * The placement picks the profile family first, and the device type then picks the size. A
	 * null containerType falls to the final branch: a phone, for example, gets PRIMARY_503x and a
	 * normal TV gets PRIMARY_860X. DeviceChecker is consulted on each call, and only on TV
	 * branches.
	 */
	fun getPrimaryImageUrl(images: List<CoverImage>, containerType: CoverPlacement? = null) =
		images.find { it.type == Image.ImageType.PRIMARY }?.let { coverImage ->
			when (containerType) {
				CoverPlacement.STANDARD_LANE -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.PRIMARY_208X_LOW_RES.profile else  TvCoverImageProfile.PRIMARY_312X.profile )
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.EPISODE_CARD_243x181.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_EPISODE_CARD_243x181.profile)
					}
				}
				// LIVE_LANE ignores the device type entirely, so this branch works even for a
				// resolver with no resolvable device type.
				CoverPlacement.LIVE_LANE -> {
					coverImage.constructUrl(PhoneCoverImageProfile.LIVE_TV_COVER.profile)
				}
				// Phones and tablets reuse the TV PRIMARY_860X profile for collection lanes; only
				// TV distinguishes low-end devices here.
				CoverPlacement.COLLECTION_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> {
							val isLowEndDevice = DeviceChecker.isLowEndDevice()
							coverImage.constructUrl(if (isLowEndDevice) TvCoverImageProfile.COLLECTION_LOW_RES.profile else TvCoverImageProfile.COLLECTION_HIGH_RES.profile)
						}
						DeviceType2.PHONE -> coverImage.constructUrl(TvCoverImageProfile.PRIMARY_860X.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TvCoverImageProfile.PRIMARY_860X.profile)
					}
				}
				// Playlist covers use square phone and tablet profiles; the TV profile has no
				// low-end variant.
				CoverPlacement.PLAYLIST_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> {
							coverImage.constructUrl(TvCoverImageProfile.PLAYLIST_312.profile)
						}
						DeviceType2.PHONE -> {
							coverImage.constructUrl(PhoneCoverImageProfile.PLAYLIST_SQUARE_208x208.profile)
						}
						DeviceType2.TABLET -> {
							coverImage.constructUrl(TabletCoverImageProfile.PLAYLIST_SQUARE_224x224.profile)
						}
					}
				}
				CoverPlacement.FEATURED_LANE -> {
					when (deviceType) {
						DeviceType2.TV -> {
							val isLowEndDevice = DeviceChecker.isLowEndDevice()
							coverImage.constructUrl(if (isLowEndDevice) TvCoverImageProfile.PRIMARY_573X.profile else TvCoverImageProfile.PRIMARY_860X.profile)
						}
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.PRIMARY_503x.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_PRIMARY_503x.profile)
					}
				}
				// In the player, tablets get the phone PRIMARY_503x profile rather than a tablet
				// one.
				CoverPlacement.PLAYER -> {
					when (deviceType) {
						DeviceType2.TV -> {
							val isLowEndDevice = DeviceChecker.isLowEndDevice()
							coverImage.constructUrl(if (isLowEndDevice) TvCoverImageProfile.EPIOSDE_STILL_PLAYER_LOW_RES.profile else TvCoverImageProfile.EPISODE_STILL_PLAYER.profile)
						}
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.PRIMARY_503x.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(PhoneCoverImageProfile.PRIMARY_503x.profile)
					}
				}
				// Like COLLECTION_LANE, phones and tablets fall back to the TV PRIMARY_860X
				// profile; only TV picks a dedicated background size.
				CoverPlacement.COLLECTION_BACKGROUND -> {
					when (deviceType) {
						DeviceType2.TV -> {
							val isLowEndDevice = DeviceChecker.isLowEndDevice()
							if (isLowEndDevice) coverImage.constructUrl(TvCoverImageProfile.COLLECTION_BACKGROUND_LOW_RES.profile) else coverImage.constructUrl(TvCoverImageProfile.COLLECTION_BACKGROUND_HIGH_RES.profile)
						}
						DeviceType2.PHONE -> coverImage.constructUrl(TvCoverImageProfile.PRIMARY_860X.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TvCoverImageProfile.PRIMARY_860X.profile)
					}
				}
				// DETAILS_PAGE and BACKGROUND_FALLBACK resolve to the same profiles on every
				// device type.
				CoverPlacement.DETAILS_PAGE -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.PRIMARY_CUT_1280X720_LOW_RES.profile else TvCoverImageProfile.PRIMARY_CUT_1920X1080.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.EPISODE_CARD_243x181.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_EPISODE_CARD_243x181.profile)
					}
				}
				// Episode lanes and compilation grids share one mapping, so changing it affects
				// both placements.
				CoverPlacement.EPISODE_LANE, CoverPlacement.COMPILATION_GRID -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.PRIMARY_EPISODE_LOW_RES.profile else  TvCoverImageProfile.PRIMARY_EPISODE.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.EPISODE_CARD_243x181.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_EPISODE_CARD_243x181.profile)
					}
				}
				// On TV, new-episode cards use the LIVE_STILL profiles, the same ones
				// getPrimaryStillImageUrl uses.
				CoverPlacement.NEW_EPISODE_CARD -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.LIVE_STILL_LOW_RES.profile else  TvCoverImageProfile.LIVE_STILL.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.EPISODE_CARD_243x181.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_EPISODE_CARD_243x181.profile)
					}
				}
				CoverPlacement.BACKGROUND_FALLBACK -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.PRIMARY_CUT_1280X720_LOW_RES.profile else TvCoverImageProfile.PRIMARY_CUT_1920X1080.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.EPISODE_CARD_243x181.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_EPISODE_CARD_243x181.profile)
					}
				}
				// ORIGINAL always uses the phone ORIGINAL profile, whatever the device type, and
				// never resolves the device.
				CoverPlacement.ORIGINAL -> {
					coverImage.constructUrl(PhoneCoverImageProfile.ORIGINAL.profile)
				}
				else -> {
					when (deviceType) {
						DeviceType2.TV ->
							coverImage.constructUrl(if (DeviceChecker.isLowEndDevice()) TvCoverImageProfile.PRIMARY_312X.profile else  TvCoverImageProfile.PRIMARY_860X.profile)
						DeviceType2.PHONE -> coverImage.constructUrl(PhoneCoverImageProfile.PRIMARY_503x.profile)
						DeviceType2.TABLET -> coverImage.constructUrl(TabletCoverImageProfile.TABLET_PRIMARY_503x.profile)
					}
				}
			}
		}

	/**
	 * Takes a single image, so it never returns null for a missing image. A non-null profile wins
	 * on every device type; when it is null the device default applies, so phones and tablets
	 * reuse their 183x75 art-logo sizes for channel logos.
	 */
	fun getChannelLogoImageUrl(image: CoverImage, profile: LegacyImageProfile?) =
		when (deviceType) {
			DeviceType2.TV -> image.constructUrl(profile?.profile ?: TvCoverImageProfile.CHANNEL_LOGO.profile)
			DeviceType2.PHONE -> image.constructUrl(profile?.profile ?: PhoneCoverImageProfile.ART_LOGO_183x75.profile)
			DeviceType2.TABLET -> image.constructUrl(profile?.profile ?: TabletCoverImageProfile.TABLET_ART_LOGO_183x75.profile)
		}

	/**
	 * Finds the first BRAND_LOGO image and delegates to getChannelLogoImageUrl, so an explicit
	 * profile overrides the device default in the same way. Returns null when no brand logo is
	 * present.
	 */
	fun getBrandLogoImageUrl(images: List<CoverImage>, profile: LegacyImageProfile? = null) =
		images.find { it.type == Image.ImageType.BRAND_LOGO }?.let {
			getChannelLogoImageUrl(it, profile)
		}

	// Falls back to the platform of the Android component that implements this interface.
	val deviceType: DeviceType2
		get() = injectedDeviceType ?: when (this) {
			is Context -> DevicePlatform.fromContext(this).deviceType
			is Fragment -> DevicePlatform.fromFragment(this).deviceType
			is View -> DevicePlatform.fromView(this).deviceType
			is RecyclerView.ViewHolder -> DevicePlatform.fromView(itemView).deviceType
			else -> error(
				"""Only a Context, Fragment, View, or RecyclerView.ViewHolder can automatically 
conform to ImageUrlResolverScope. Make sure to conform as 
ImageUrlResolverScope by ImageUrlResolverScopeDelegate(Platform | Context | View) or
ImageUrlResolverScope by ImageUrlResolverScope.from(DeviceType)
or override val deviceType: DeviceType"""
			)
		}

	/**
	 * Builds a resolver bound to one device type, for callers that are not Android components.
	 */
	companion object Factory {
		fun create(type: DeviceType2) = object : ImageUrlResolver {
			// Overriding deviceType directly bypasses both injectedDeviceType and the component
			// lookup, so the given type is used on every call.
			override val deviceType: DeviceType2 = type
		}
	}
}
