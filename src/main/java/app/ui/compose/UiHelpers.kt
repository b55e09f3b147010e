package app.ui.compose

import android.os.CancellationSignal
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.community6.CommunityQuestionItem
import app.community6.ItemLayoutSpec
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Helpers the data sources and config readers share: Room's suspending execute (the DAOs' callables run off
 * the caller's thread, writes inside a transaction) and the production suffix of the Remote Config keys.
 */
object UiHelpers {
    /** Runs a DAO write callable in a transaction on Room's executor and returns its result. */
    @JvmStatic
    suspend fun <R> runCallable(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)

    /** Runs a DAO query callable that [signal] can cancel, in a transaction when [inTransaction] is set. */
    @JvmStatic
    suspend fun <R> runCallableWithCancellation(
        database: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal?,
        callable: Callable<R>,
    ): R = CoroutinesRoom.execute(database, inTransaction, signal, callable)

    /** The Remote Config key of the production build: "and_chat_config" becomes "and_chat_config_prod". */
    @JvmStatic
    fun withProdSuffix(value: String): String = value + "_prod"

    /**
     * A community question card of a list (the post's topic, question, first message, likes, comments, follow
     * flag), drawn by [CommunityQuestionItem]; a tap hands the question id to [onOpenThread]. The card has no
     * like, edit or delete control of its own, so those callbacks are not called from here.
     */
    @Composable
    fun CommunityQuestionPanel(
        modifier: Modifier = Modifier,
        post: ItemLayoutSpec,
        shape: Shape? = null,
        onToggleLike: ((Any) -> Unit)? = null,
        onDelete: ((Any) -> Unit)? = null,
        onEdit: ((Any) -> Unit)? = null,
        onOpenThread: ((Any) -> Unit)? = null,
    ) {
        Box(if (shape != null) modifier.clip(shape) else modifier) {
            CommunityQuestionItem(post, onOpenThread)
        }
    }

    private val questionPanel: @Composable (Modifier, ItemLayoutSpec, Shape?, ((Any) -> Unit)?) -> Unit =
        { modifier, post, shape, onOpenThread -> CommunityQuestionPanel(modifier, post, shape, onOpenThread = onOpenThread) }

    /**
     * The compiled form of [CommunityQuestionPanel] (explicit composer, changed flags and defaults mask; bit 0
     * leaves the modifier out, bit 2 the shape, bits 3 to 6 the callbacks) that compiled-form callers use.
     */
    @JvmStatic
    fun CommunityQuestionPanel(
        modifier: Modifier?,
        post: ItemLayoutSpec,
        shape: Shape?,
        onToggleLike: Function1<Any, Unit>?,
        onDelete: Function1<Any, Unit>?,
        onEdit: Function1<Any, Unit>?,
        onOpenThread: Function1<Any, Unit>?,
        composer: x1.o_2,
        changed: Int,
        default: Int,
    ) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val s = if (default and 4 != 0) null else shape
        val open = if (default and 64 != 0) null else onOpenThread
        x1.cast<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>(questionPanel)(m, post, s, open, composer, 0)
    }
}
