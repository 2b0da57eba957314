package com.sytavio.shazamkit.internal.catalog.shazam.server.model

/** A relationship of a catalog item (its songs, its music videos) as the server names it. */
class Relationship
