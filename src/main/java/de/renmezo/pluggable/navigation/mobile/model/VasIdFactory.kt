package de.renmezo.pluggable.navigation.mobile.model

import app.teaser2.VasId

/** The VasId that an id of no given stream type stands for here: a VOD id (the empty key's is ""). */
internal fun VasId.Companion.of(id: String): VasId = VasId.ofVod(id)
