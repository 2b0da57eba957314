package app.teaser2

/**
 * The recommendations a [Video] may be built with; Video accepts them without keeping them.
 */
class Recommendations
