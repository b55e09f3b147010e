package app.statement

import app.text2.TextSource

/** An error shown as a statement: a title, a description and the text of its one button. */
abstract class SharedStatement(
    @JvmField val title: TextSource,
    @JvmField val description: TextSource,
    @JvmField val button: TextSource,
)
