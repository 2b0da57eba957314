package app.graphql

/** The schema's Page interface, which the page types name GraphQlTypes. */
typealias GraphQlTypes = PageType2
