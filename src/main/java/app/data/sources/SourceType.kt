package app.data.sources

/** The community tab's lists, in tab order: popular, new and saved questions. */
enum class SourceType {
    POPULAR, NEW, SAVED;

    companion object {
        /** Every tab, in order (Sources builds the tab row from it). */
        @JvmField
        val all: List<SourceType> = entries.toList()
    }
}
