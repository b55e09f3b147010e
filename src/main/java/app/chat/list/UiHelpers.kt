@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.list

import android.content.Context
import android.os.CancellationSignal
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.preview.ColorPalette
import app.text2.FromResourceFormat
import app.text2.FromString
import app.text2.PluralTextSource
import app.text2.TextResourceSource
import app.text2.TextSource

/**
 * Helpers shared by the data layer (R8 merged them into one class): running DAO work through Room's coroutine
 * executor, naming the preference stores' files, making unbounded channels and looking classes up by name.
 * It also holds the few merged composables whose callers show their content (labels, annotated text, text sources).
 */
object UiHelpers {
    /** Runs a DAO write inside a transaction (Room's CoroutinesRoom.execute). */
    @JvmStatic
    suspend fun <R> runCallable(database: RoomDatabase, callable: Callable<R>): R =
        @Suppress("DEPRECATION") CoroutinesRoom.execute(database, true, callable)

    /** Runs a DAO query that the caller's cancellation signal can stop (Room's CoroutinesRoom.execute). */
    @JvmStatic
    suspend fun <R> runCallableWithCancellation(
        database: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal,
        callable: Callable<R>,
    ): R = @Suppress("DEPRECATION") CoroutinesRoom.execute(database, inTransaction, signal, callable)

    /** The file of the preferences DataStore called [name]. */
    @JvmStatic
    fun getDataStoreFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    /** A channel of the given capacity; mask is the compiled default mask (buffer overflow and undelivered handler left to their defaults). */
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)

    /** The class named [name] through [loader], or null when there is none; the class is not initialized. */
    @JvmStatic
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }

    private val annotatedTextImpl: @Composable (AnnotatedString, Modifier) -> Unit = { text, modifier ->
        Text(text, modifier, color = Color(ColorPalette.textColor.toULong()))
    }
    private val labelImpl: @Composable (String, Modifier) -> Unit = { text, modifier ->
        Text(text, modifier, color = Color(ColorPalette.textColor.toULong()))
    }

    /** A detected barcode's box in the preview's coordinates (its global corner points) as a geometry rectangle. */
    @JvmStatic
    fun toMapRegion(box: app.boundary.ObjectBoundaryBox): androidx.compose.ui.geometry.Rect =
        box.globalPoints.let { androidx.compose.ui.geometry.Rect(it.left, it.top, it.right, it.bottom) }

    /** The text [source] stands for, read from the current resources (a literal, a string, a formatted string or a plural). */
    @JvmStatic
    fun resolveText(source: TextSource, composer: Composer): String {
        composer.consume(LocalConfiguration)
        val res = composer.consume(LocalContext).resources
        return when (source) {
            is FromString -> source.string
            is TextResourceSource -> res.getString(source.textResId)
            is FromResourceFormat -> res.getString(source.textResId, *source.formatArgs.toTypedArray())
            is PluralTextSource -> res.getQuantityString(source.pluralResId, source.count, source.count)
            else -> throw IllegalArgumentException("Unknown text source $source")
        }
    }

    /** A section's label text; [modifier] may be null. */
    @JvmStatic
    fun SectionLabel(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(labelImpl)(text, modifier ?: Modifier, composer, 0)
    }

    /** A text with spans and link annotations (links open on click); [modifier] may be null. */
    @JvmStatic
    fun AnnotatedText(text: AnnotatedString, modifier: Modifier?, composer: Composer, changed: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(annotatedTextImpl)(text, modifier ?: Modifier, composer, 0)
    }

    /** A label showing [text] with its spans. */
    @JvmStatic
    fun AnnotatedLabel(text: AnnotatedString, modifier: Modifier?, composer: Composer, changed: Int) =
        AnnotatedText(text, modifier, composer, changed)

    // the community guidelines' sections and links (community.guidelines.CommunityGuidelinesContent).
    private val guidelineSectionImpl: @Composable (Any?, Modifier, Int) -> Unit = { linkHandler, modifier, kind ->
        androidx.compose.foundation.layout.Column(modifier) {
            community.guidelines.CommunityGuidelinesContent(linkHandler as app.ui.ActionDispatcher, kind)
                .f(null, x1.o_2.of(androidx.compose.runtime.currentComposer), 0)
        }
    }

    private fun guidelineSection(linkHandler: Any?, modifier: Modifier?, kind: Int, composer: Composer) =
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(guidelineSectionImpl)(linkHandler, modifier ?: Modifier, kind, composer, 0)

    /** The guidelines' report text, its support link to [linkHandler] (CommunityGuidelinesContent's kind 4). */
    @JvmStatic
    fun ReportGuidelinesSection(linkHandler: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        guidelineSection(linkHandler, modifier, 4, composer)

    /** The guidelines' appeal title and text, its support link to [linkHandler] (CommunityGuidelinesContent's kind 3). */
    @JvmStatic
    fun AppealGuidelinesSection(linkHandler: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        guidelineSection(linkHandler, modifier, 3, composer)

    /** The guidelines' terms text, its terms-of-use and privacy-policy links to [linkHandler] (CommunityGuidelinesContent's other kinds). */
    @JvmStatic
    fun TermsGuidelinesSection(linkHandler: Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        guidelineSection(linkHandler, modifier, 5, composer)

    /** Appends [text] as a link, underlined, whose click hands [tag] to [linkHandler]. */
    @JvmStatic
    fun appendLink(builder: AnnotatedString.Builder, text: String, tag: app.linktag.ClickableLinkTag, linkHandler: (Any?) -> Any?) {
        val link = androidx.compose.ui.text.LinkAnnotation.Clickable(
            tag.name,
            androidx.compose.ui.text.TextLinkStyles(androidx.compose.ui.text.SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline)),
        ) { linkHandler(tag) }
        val index = builder.pushLink(link)
        builder.append(text)
        builder.pop(index)
    }
}
