package de.ixviren.mobile.ui.widget

/**
 * Image asset formats per device class.
 */
enum class ImageSpec(
	/** Format segment for phone devices */
	val phone: String,
	/** Format segment for tablet portrait */
	val tabletPortrait: String,
	/** Format segment for tablet landscape, or null */
	val tabletLandscape: String? = null,
) {
	/**
	 * Each entry holds one format segment per device class. Only HeroCollapsed and SolreTra set
	 * tabletLandscape; every other entry leaves it null. Several entries repeat the same strings:
	 * Playlist matches LiveStill, HeroExpanded and HeroCollapsed share a phone value, and
	 * Hero563's tablet value matches HeroExpanded's. They are still independent literals, so
	 * changing one leaves the others unchanged. Original and LiveCover use one segment for both
	 * phone and tablet portrait.
	 */
	Original(
		phone = "original",
		tabletPortrait = "original",
	),

	/** Primary poster */
	Primary243(
		phone = "nextgen-aosphone-primary-243x",
		tabletPortrait = "nextgen-aostablet-primary-243x",
	),
	/** Primary poster, larger */
	Primary503(
		phone = "nextgen-aosphone-primary-503x",
		tabletPortrait = "nextgen-aostablet-primary-503x",
	),
	/** Hero */
	Hero563(
		phone = "nextgen-aosphone-heroportrait-563x",
		tabletPortrait = "nextgen-aostablet-herolandscape-1536x",
	),
	/** Collapsed landscape hero — phone 716×403, tablet portrait 696x, landscape 1536x */
	HeroCollapsed(
		phone = "nextgen-aosphone-herolandscape-716x403",
		tabletPortrait = "nextgen-aostablet-herolandscape-696x",
		tabletLandscape = "nextgen-aostablet-herolandscape-1536x",
	),
	/** Expanded landscape hero */
	HeroExpanded(
		phone = "nextgen-aosphone-herolandscape-716x403",
		tabletPortrait = "nextgen-aostablet-herolandscape-1536x",
	),
	/** Logo — small */
	ArtLogo183x75(
		phone = "nextgen-aosphone-artlogo-183x75",
		tabletPortrait = "nextgen-aostablet-artlogo-183x75",
	),
	/** Logo — medium */
	ArtLogo210x86(
		phone = "nextgen-aosphone-artlogo-210x86",
		tabletPortrait = "nextgen-aostablet-artlogo-210x86",
	),
	/** Logo — large */
	ArtLogo300x123(
		phone = "nextgen-aosphone-artlogo-300x123",
		tabletPortrait = "nextgen-aostablet-artlogo-300x123",
	),
	/** Live stream cover */
	LiveCover(
		phone = "7tv-452x254",
		tabletPortrait = "7tv-452x254",
	),
	/** Live stream still */
	LiveStill(
		phone = "nextgen-aosphone-livestill-503x283",
		tabletPortrait = "nextgen-aostablet-livestill-552x311",
	),
	/** Episode card */
	Episode243x181(
		phone = "nextgen-aosphone-primaryepisode-243x181",
		tabletPortrait = "nextgen-aostablet-primaryepisode-243x181",
	),
	/** Asset card */
	AssetCard(
		phone = "nextgen-aosphone-heroportrait-243x364",
		tabletPortrait = "nextgen-aostablet-heroportrait-264x396",
	),
	/** Sport hero */
	SportHero(
		phone = "nextgen-aosphone-herosports-563x563",
		tabletPortrait = "nextgen-aostablet-herosports-1333x750",
	),
	/** Sport cut card */
	SportCut(
		phone = "nextgen-aosphone-sportcut-243x243",
		tabletPortrait = "nextgen-aostablet-sportcut-264x264",
	),
	/** Playlist entry */
	Playlist(
		phone = "nextgen-aosphone-livestill-503x283",
		tabletPortrait = "nextgen-aostablet-livestill-552x311",
	),
	/** Big teaser */
	SolreTra(
		phone = "nextgen-aosphone-heroportrait-563x",
		tabletPortrait = "nextgen-aostablet-heroportraitcut-1032x690",
		tabletLandscape = "nextgen-aostablet-herolandscapecut-1827x750",
	);
}
