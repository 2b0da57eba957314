package hero

/** The hero widgets' spec factories: [HeroUiComponentSpecsFactory] under the name the widget files import. */
typealias ComponentSpecsFactory<T> = HeroUiComponentSpecsFactory<T>
