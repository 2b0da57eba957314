// Stand-in for the minified JSON-name annotation sd.c_2 that the recognition SDK's server models
// (com.sytavio.shazamkit...model) carry: the served Gson's SerializedName.
package sd

typealias c_2 = com.google.gson.annotations.SerializedName
