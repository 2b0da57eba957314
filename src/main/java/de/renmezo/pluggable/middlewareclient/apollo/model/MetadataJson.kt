/*
 * Holds one content item's metadata as Jackson reads it from JSON, with each property bound to a
 * JSON key through @JsonProperty. Nested objects map to their own model types, and brands and
 * extras are lists of this same type, so metadata can nest to any depth. The broadcastDate value
 * is parsed by DateDeserializer instead of Jackson's default date handling. The JSON key
 * livestreams is exposed under the property name streams.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import de.renmezo.pluggable.middlewareclient.apollo.deserializer.DateDeserializer
import java.util.Date

/**
 * With ignoreUnknown set, keys not declared here are skipped instead of failing the whole read.
 * Every parameter is nullable with a null default, so an absent or null key leaves its property
 * null, and callers must null-check each field before use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetadataJson (
    @JsonProperty("id")val id:String? = null,
    @JsonProperty("cmsId")val cmsId:String? = null,
    @JsonProperty("brands")val brands:List<MetadataJson>? = null,
    @JsonProperty("broadcastDate")@JsonDeserialize(using = DateDeserializer::class)val broadcastDate:Date? = null,
    @JsonProperty("descriptions")val descriptions:List<TextJson>? = null,
    @JsonProperty("extras")val extras:List<MetadataJson>? = null,
    @JsonProperty("features")val features:List<String>? = null,
    @JsonProperty("genres")val genres:List<GenreJson>? = null,
    @JsonProperty("images")val images:List<ImageJson>? = null,
    @JsonProperty("meta")val meta:MetaJson? = null,
    @JsonProperty("premiumTags")val premiumTags:List<TextJson>? = null,
    @JsonProperty("productionCompanies")val productionCompanies:List<String>? = null,
    @JsonProperty("productionCountries")val productionCountries:List<String>? = null,
    @JsonProperty("productionYear")val productionYear:String? = null,
    @JsonProperty("similarContents")val similarContents:List<SimilarContentJson>? = null,
    @JsonProperty("titles")val titles:List<TextJson>? = null,
    @JsonProperty("classIdentifier")val classIdentifier:String? = null,
    @JsonProperty("type")val type:String? = null,
    @JsonProperty("numberOfSeasons")val numberOfSeasons:Int? = null,
    @JsonProperty("numberOfEpisodes")val numberOfEpisodes:Int? = null,
    @JsonProperty("seasonNumber")val seasonNumber:Int? = null,
    @JsonProperty("episodeNumber")val episodeNumber:Int? = null,
    @JsonProperty("seasonId")val seasonId:String? = null,
    @JsonProperty("seriesId")val seriesId:String? = null,
    @JsonProperty("copyrights")val copyrights:List<String>? = null,
    @JsonProperty("video")val video:VideoJson? = null,
    @JsonProperty("hasVodContent")val hasVodContent:Boolean? = null,
    @JsonProperty("livestreams")val streams:List<StreamJson>? = null,
    @JsonProperty("numberOfSeason")val numberOfSeason:Int? = null,
    @JsonProperty("numberOfEpisode")val numberOfEpisode:Int? = null,
    @JsonProperty("ageRatings")val ageRatings:List<AgeRatingJson>? = null,
    @JsonProperty("channelObject") val channelObject : ChannelObject? = null
)
