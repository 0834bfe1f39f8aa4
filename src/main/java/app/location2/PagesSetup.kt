package app.location2

data class PagesSetup(val pages: List<Page> = emptyList()) {
    /**
     * Lets callers write PagesSetup(a, b) without building a list.
     */
    constructor(vararg pages: Page) : this(pages.asList())
}
