// Stand-in for the Cast SDK's media metadata under the name the app imports
// (castmetadata.MediaInfoMetadata): the served play-services-cast MediaMetadata.
package castmetadata

typealias MediaInfoMetadata = com.google.android.gms.cast.MediaMetadata
