package listener

/** The home page's two song tabs. */
enum class IndexTab { DAILY, RECOMMEND }
