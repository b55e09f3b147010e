/*
 * Gathers small helpers and composable screen pieces that belong to one JVM facade class named
 * ScreenComponentsKt. The plain functions cover coroutine Job checks, API-level branches for
 * edge-effect overscroll, dynamic proxies, and reading a whole InputStream into one array.
 * readAllBytes fills a queue of growing chunks, and concatByteChunks joins them into a single
 * array. The composables draw tabs, brand rows, community question images, the UV badge, the
 * explanation block and a paged thread message list. Each composable takes its state as parameters
 * and reports user events through callback lambdas. The UV badge composables branch on the IDLE,
 * MAIN and DETAILS cases to pick text, style and spacing.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponentsKt")

package app.screens

import android.os.Build
import android.widget.EdgeEffect
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.search.brand.Brand
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Scale
import community.Topic
import community.TopicHeader
import content.ContentState
import display.IconValue
import drawing.DrawingBox
import explanation.ExplanationState
import explanation.NoMatch
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import manualsearch.ManualSearchDrawerType
import manualsearch.ManualSearchEmpty
import manualsearch.ManualSearchError
import manualsearch.ManualSearchLoading
import manualsearch.ManualSearchResults
import app.auth.actions.OnboardingState
import onboarding.SourceContent
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import source.ScreenSource
import tabs.Tab
import text.UiText
import text.asString
import text.toRichText
import theme.AppColors
import theme.AppTypography
import thread.PagingThreadMessage
import thread.ThreadAction
import thread.ThreadTopic
import ui.AppDivider
import ui.ContentContainer
import ui.placeholder
import app.chat.list.SpfLevel
import app.chat.list.UvBadge
import app.chat.list.UvBadgeHeaderAction
import app.chat.list.UvBadgeTypeUi
import app.chat.list.UvIndexScale
import values.TextValue

/**
 * Upper limit on the total number of bytes readAllBytes will collect. Every chunk size is clamped
 * so the running total never goes past it.
 */
private const val MAX_ARRAY_LENGTH = Int.MAX_VALUE - 8

/**
 * Registers a back handler whose lifecycle is tied to owner. The dispatcher only calls it while
 * owner is at least STARTED and drops it when owner is destroyed.
 */
fun addBackPressedCallback(
    dispatcher: OnBackPressedDispatcher,
    owner: LifecycleOwner,
    onBackPressed: OnBackPressedCallback.() -> Unit
) {
    dispatcher.addCallback(
        owner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this.onBackPressed()
            }
        }
    )
}

fun String.toTextValue(): TextValue = TextValue(this)

/**
 * Returns null when there is no handler. Otherwise it builds a JDK dynamic proxy for type, so type
 * must be an interface or Proxy throws IllegalArgumentException.
 */
fun createProxyInstance(type: Class<*>, handler: InvocationHandler?): Any? {
    if (handler == null) return null
    // The class loader comes from an anonymous object declared here, which is the loader that
    // loaded this code. The cast cannot fail, because the proxy implements type.
    return type.cast(Proxy.newProxyInstance(object {}.javaClass.classLoader, arrayOf(type), handler))
}

/**
 * Joins the queued chunks into one array of exactly size bytes and consumes the deque as it goes.
 * size must not be larger than the bytes the chunks hold, or remove() throws
 * NoSuchElementException.
 */
fun concatByteChunks(deque: ArrayDeque<ByteArray>, size: Int): ByteArray {
    if (deque.isEmpty()) return ByteArray(0)
    val first = deque.remove()
    // Fast path: the first chunk already has the exact length, so it is returned with no copy.
    if (first.size == size) return first

    // remaining can be negative when the first chunk is longer than size. For example, 50 bytes
    // read into a 128-byte chunk gives remaining -78. The loop is then skipped and copyOf(50)
    // truncates the chunk.
    var remaining = size - first.size
    // copyOf pads or truncates the first chunk to size, so its bytes already sit at offset 0.
    val out = first.copyOf(size)
    while (remaining > 0) {
        val chunk = deque.remove()
        val copy = minOf(remaining, chunk.size)
        // size - remaining is the write position. With chunks of 128 and 512 and size 228, the
        // second chunk's first 100 bytes land at offset 128.
        System.arraycopy(chunk, 0, out, size - remaining, copy)
        remaining -= copy
    }
    return out
}

/**
 * A context with no Job never throws. A Job that is cancelling or completed raises its own
 * CancellationException, which keeps the cancellation cause.
 */
fun throwIfCancelled(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun generateCannotBeSavedErrorMessage(value: Any): String {
    return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

/**
 * The stretch distance query exists only from API 31. Older devices always report 0.
 */
fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= 31) edgeEffect.distance else 0.0f
}

/**
 * Unlike isJobActive, a context with no Job is an error here, not an active state.
 */
fun requireJob(context: CoroutineContext): Job {
    return context[Job]
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
}

fun isJobActive(context: CoroutineContext): Boolean {
    val job = context[Job]
    // A context without a Job counts as active.
    return job?.isActive ?: true
}

/**
 * Returns how much of the pull was used. On API 31 and later the edge effect decides this itself
 * and may return less than deltaDistance.
 */
fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return edgeEffect.onPullDistance(deltaDistance, displacement)
    }
    // Before API 31 onPull has no return value, so the whole delta is reported as used.
    edgeEffect.onPull(deltaDistance, displacement)
    return deltaDistance
}

@Composable
fun ContentScreen(state: ContentState, onAction: (Any) -> Unit) {
    Surface {
        ContentScreenBody(state, onAction)
    }
}

@Composable
fun BrandItem(brand: Brand, onBrandClick: (Brand) -> Unit) {
    // highlight marks a span of the name by start and length. A null highlight shows the name with
    // no styling.
    val highlight = brand.highlight
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .clickable(onClick = { onBrandClick(brand) })
    ) {
        val name = brand.name
        val text = if (highlight != null) {
            buildAnnotatedString {
                append(name)
                // The span end is start + length. For example, start 2 and length 3 colour the
                // characters at indices 2 to 4. A span past the end of the name fails when the
                // string is built.
                addStyle(SpanStyle(color = AppColors.accent), highlight.start, highlight.length + highlight.start)
            }
        } else {
            buildAnnotatedString {
                append(name)
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
            style = AppTypography.bodyLarge
        )
        AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Scales each axis on its own. A 100×50 size with factors 2 and 0.5 becomes 200×25.
 */
fun scaleSize(size: Size, scaleFactor: ScaleFactor): Size {
    return Size(size.width * scaleFactor.scaleX, size.height * scaleFactor.scaleY)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun QuestionImage(modifier: Modifier?, imageUrl: String?, shape: Shape, aspectRatio: Float) {
    // Scale.FIT makes the image fit within the requested size. Cropping to the aspect ratio
    // happens only when the success content is drawn.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .scale(Scale.FIT)
        .build()
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "Community Question Image",
        modifier = Modifier,
        loading = { QuestionImagePlaceholder(shape = shape, aspectRatio = aspectRatio) },
        success = {
            SubcomposeAsyncImageContent(
                modifier = Modifier.clip(shape).aspectRatio(aspectRatio),
                contentScale = ContentScale.Crop
            )
        },
        error = { QuestionImagePlaceholder(showOverlay = false, shape = shape, aspectRatio = aspectRatio) }
    )
}

@Throws(IOException::class)
fun readAllBytes(input: InputStream): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so this becomes min(8192, max(128, 0)) and the first chunk is 128
    // bytes.
    var bufferSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    while (totalLength < MAX_ARRAY_LENGTH) {
        // The last chunk is cut short so totalLength can never pass MAX_ARRAY_LENGTH.
        val chunkSize = minOf(bufferSize, MAX_ARRAY_LENGTH - totalLength)
        val chunk = ByteArray(chunkSize)
        deque.add(chunk)
        var offset = 0
        // A single read may return fewer bytes than asked for, so the inner loop keeps going until
        // the chunk is full or the stream ends.
        while (offset < chunkSize) {
            val read = input.read(chunk, offset, chunkSize - offset)
            if (read == -1) {
                // On end of stream the last chunk may be only partly filled. concatByteChunks uses
                // totalLength to drop the unused tail.
                return concatByteChunks(deque, totalLength)
            }
            offset += read
            totalLength += read
        }
        // Chunks grow four times while below 4096 bytes, then double: 128, 512, 2048, 8192, 16384
        // and so on. Long arithmetic and the clamp below keep the size from overflowing.
        val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = when {
            nextSize > Int.MAX_VALUE -> Int.MAX_VALUE
            nextSize < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> nextSize.toInt()
        }
    }
    // The cap was reached, so one extra byte is read to tell apart an input of exactly the cap
    // from a larger one.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return concatByteChunks(deque, MAX_ARRAY_LENGTH)
}

@Composable
fun TabsRow(
    modifier: Modifier = Modifier,
    tabs: ImmutableList<Tab>,
    selectedTab: Tab,
    showBadge: Boolean,
    shape: Shape = RoundedCornerShape(14.dp),
    onTabSelected: (Tab) -> Unit = {}
) {
    // Keyed on selectedTab, so the local value resets whenever the caller passes a new tab. A tap
    // does not change the highlight until the caller updates selectedTab through onTabSelected.
    val selected by remember(selectedTab) { mutableStateOf(selectedTab) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.surface, RectangleShape)
            .border(1.dp, AppColors.border, shape)
            .padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Tabs are matched to the selection with equals. Every tab receives the same showBadge
        // flag, and TabItem decides which tab shows it.
        for (index in 0 until tabs.size) {
            val tab = tabs[index]
            TabItem(
                tab = tab,
                isSelected = selected == tab,
                showBadge = showBadge,
                onClick = { onTabSelected(tab) }
            )
        }
    }
}

fun imageUrlToString(value: String): String {
    return "ImageUrl(value=$value)"
}

@Composable
fun ExplanationMatchRow(matchType: IconValue) {
    Row {
        Image(painterResource(matchType.resId), "Explanation Match Type Icon")
        Spacer(Modifier.size(8.dp))
        Text(
            text = (matchType.value as UiText).asString(),
            color = AppColors.textPrimary,
            style = AppTypography.bodyMedium
        )
    }
}

/**
 * Waits for the next frame and runs onFrame with its time in nanoseconds. When the context has an
 * InfiniteAnimationPolicy, the wait goes through onInfiniteOperation so the policy can step in.
 * Otherwise the frame clock is used directly.
 */
suspend fun <R> withInfiniteAnimationFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    val policy = coroutineContext[InfiniteAnimationPolicy]
    return if (policy == null) {
        coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
    } else {
        policy.onInfiniteOperation { withFrameNanos(onFrame) }
    }
}

@Composable
fun BitmapCanvas(bitmap: ImageBitmap, offset: IntOffset, size: IntSize, modifier: Modifier) {
    Canvas(modifier) {
        // The whole bitmap is scaled into the destination rectangle given by offset and size,
        // within the canvas coordinates.
        drawImage(bitmap, dstOffset = offset, dstSize = size)
    }
}

@Composable
fun ActionsSection(onActionListener: (Any) -> Unit) {
    ContentContainer(contentPadding = PaddingValues(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 24.dp)) {
        ActionsSectionContent(onActionListener)
    }
}

/**
 * The returned Job has no parent, so the caller must complete or cancel it.
 */
fun createJob(): CompletableJob = Job()

@Composable
fun DrawingBoxOverlay(drawingBox: DrawingBox) {
    val density = LocalDensity.current
    // Both pixel sizes are worked out once with the density seen on first composition and are then
    // kept.
    val strokeWidth = remember { with(density) { 2.dp.toPx() } }
    val cornerRadius = remember { with(density) { 4.dp.toPx() } }
    // One Path is held across recompositions and handed to the draw call, so drawing can reuse it
    // instead of making a new one each frame.
    val path = remember { mutableStateOf(Path()) }
    Canvas(Modifier.fillMaxSize()) {
        drawDrawingBox(drawingBox, strokeWidth, cornerRadius, path)
    }
}

@Composable
fun QuestionImageWithName(
    modifier: Modifier,
    imageUrl: String?,
    questionName: String,
    hideQuestionName: Boolean,
    aspectRatio: Float,
    shape: Shape = RoundedCornerShape(0.dp)
) {
    Box(modifier) {
        // The image fills the Box behind the name. The name fades in over 1500 ms and fades out
        // over 500 ms.
        QuestionImage(null, imageUrl, shape, aspectRatio)
        AnimatedVisibility(
            visible = !hideQuestionName,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            enter = fadeIn(tween(1500)),
            exit = fadeOut(tween(500))
        ) {
            QuestionNameText(questionName)
        }
    }
}

@Composable
fun OnboardingScreen(state: OnboardingState, onAction: (Any) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        SourceContent(state.content, ScreenSource.ONBOARDING, onEvent = { onAction(it) })
        // A null message shows as empty text. Tapping the banner sends the whole state back
        // through onAction.
        if (state.showMessage) {
            Text(
                text = state.message ?: "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 150.dp, end = 16.dp)
                    .background(AppColors.accent.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                    .padding(8.dp)
                    .align(Alignment.TopCenter)
                    .clickable(onClick = { onAction(state) })
            )
        }
    }
}

@Composable
fun PopularProductsSection(
    popularProducts: ImmutableList<Any>,
    listState: LazyListState = rememberLazyListState(),
    onProductClick: (Any) -> Unit
) {
    // Remembers the list from the last effect run, so the effect can tell a real change from the
    // first composition.
    val previousProducts = remember { mutableStateOf<ImmutableList<Any>?>(null) }
    Text(
        text = stringResource(R.string.home_popular_scan_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.textPrimary,
        style = AppTypography.titleLarge
    )
    Spacer(Modifier.size(16.dp))
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(popularProducts) { product ->
            PopularProductItem(product, onClick = { onProductClick(product) })
        }
    }
    Spacer(Modifier.size(28.dp))
    // Runs again on each new list. The row jumps back to its first item only when the list differs
    // from an earlier one, so a restored scroll position is kept on first display.
    LaunchedEffect(popularProducts) {
        if (previousProducts.value != null && previousProducts.value != popularProducts) {
            listState.scrollToItem(0)
        }
        previousProducts.value = popularProducts
    }
}

@Composable
fun ExplanationSection(state: ExplanationState) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
    ) {
        val matchType = state.matchType
        // For NoMatch the padded Column stays but is empty. Otherwise the match row is shown above
        // the explanation text.
        if (matchType !is NoMatch) {
            ExplanationMatchRow(matchType)
            Spacer(Modifier.size(8.dp))
            Text(
                text = toRichText(state.explanation),
                color = AppColors.textPrimary,
                style = AppTypography.bodySmall
            )
        }
    }
}

@Composable
fun QuestionImagePlaceholder(
    placeholder: androidx.compose.ui.graphics.painter.Painter? = null,
    overlayAlpha: Float = 0.3f,
    showOverlay: Boolean = true,
    shape: Shape,
    aspectRatio: Float
) {
    val modifier = Modifier.clip(shape).aspectRatio(aspectRatio)
    // Falls back to the bundled loading drawable when no painter is given. The overlay below is
    // drawn over the same clipped, aspect-ratio area as the image.
    val painter = placeholder ?: painterResource(R.drawable.ic_community_question_loading)
    Image(painter, null, modifier, contentScale = ContentScale.Crop)
    if (showOverlay) {
        Box(
            Modifier
                .clip(shape)
                .aspectRatio(aspectRatio)
                .background(AppColors.textPrimary.copy(alpha = overlayAlpha), RectangleShape)
        )
    }
}

@Composable
fun ManualSearchDrawer(manualSearchDrawerType: ManualSearchDrawerType, onAction: (Any) -> Unit) {
    // Hidden draws nothing. Only the Results case passes its data and the action callback down.
    when (manualSearchDrawerType) {
        is ManualSearchDrawerType.Results -> ManualSearchResults(manualSearchDrawerType, onAction)
        ManualSearchDrawerType.Loading -> ManualSearchLoading()
        ManualSearchDrawerType.Error -> ManualSearchError()
        ManualSearchDrawerType.Empty -> ManualSearchEmpty()
        ManualSearchDrawerType.Hidden -> Unit
    }
}

@Composable
fun UvBadgeDescription(uvBadgeTypeUi: UvBadgeTypeUi, badge: UvBadge) {
    val info = badge.info
    val level = info.level
    // While loading, the text gets a 400 dp wide placeholder block instead of sizing to its text.
    val modifier = Modifier
        .width(if (info.isLoading) 400.dp else Dp.Unspecified)
        .placeholder(info.isLoading, AppColors.accent.copy(alpha = 0.1f), RoundedCornerShape(20.dp))
    // IDLE shows empty text. For the other cases, a NONE level picks the optional-SPF text. Any
    // other level puts its value into the string, and the cast throws if that value is not a
    // String.
    val description = when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> ""
        UvBadgeTypeUi.MAIN -> if (level == SpfLevel.NONE) {
            stringResource(R.string.uv_badge_optional_spf_description)
        } else {
            stringResource(R.string.uv_badge_sunscreen_spf_description, level.value as String)
        }
        UvBadgeTypeUi.DETAILS -> if (level == SpfLevel.NONE) {
            stringResource(R.string.uv_badge_optional_spf_description)
        } else {
            stringResource(R.string.uv_index_sunscreen_spf_description, level.value as String)
        }
    }
    val style = when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> LocalTextStyle.current
        UvBadgeTypeUi.MAIN -> AppTypography.labelLarge
        UvBadgeTypeUi.DETAILS -> AppTypography.bodySmall
    }
    val color = when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> Color.Unspecified
        UvBadgeTypeUi.MAIN -> AppColors.textSecondary
        UvBadgeTypeUi.DETAILS -> AppColors.textPrimary
    }
    Text(description, modifier, color, style = style)
}

@Composable
fun RowScope.TabItem(
    tab: Tab,
    isSelected: Boolean,
    showBadge: Boolean,
    shape: Shape = RoundedCornerShape(12.dp),
    onClick: () -> Unit = {}
) {
    // Both colours fade linearly over 300 ms when selection changes, instead of switching at once.
    val containerColor by animateColorAsState(
        if (isSelected) AppColors.accent else AppColors.surfaceVariant,
        tween(300, easing = LinearEasing),
        label = "TabContainerColor"
    )
    val textColor by animateColorAsState(
        if (isSelected) AppColors.surface else AppColors.textPrimary,
        tween(300, easing = LinearEasing),
        label = "TabTextColor"
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .weight(1f, fill = true)
            .clip(shape)
            .background(containerColor, RectangleShape)
            .clickable(enabled = true, onClick = onClick),
        horizontalArrangement = Arrangement.Center
    ) {
        // The SAVED tab's text moves further right when its badge is shown. This keeps the text
        // and the badge centred as a group.
        val startPadding = if (tab == Tab.SAVED && showBadge) 11.5.dp else 5.dp
        Text(
            text = stringResource(tab.title),
            modifier = Modifier
                .padding(start = startPadding)
                .align(Alignment.CenterVertically),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyLarge
        )
        Spacer(Modifier.size(5.dp))
        AnimatedVisibility(
            visible = showBadge && tab == Tab.SAVED,
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500))
        ) {
            SavedTabBadge()
        }
    }
}

@Composable
fun ThreadMessagesList(
    isRefreshing: Boolean,
    scrollToLatest: Boolean,
    threadTopic: ThreadTopic,
    pagingThreadMessage: PagingThreadMessage,
    onAction: (ThreadAction) -> Unit = {}
) {
    // Paged messages are gathered here. The flags below are shared with threadMessageItems, which
    // reads and writes them while building the list.
    val messages = pagingThreadMessage.messages.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val headerHeight = remember { mutableStateOf(0f) }
    val headerIndex = remember { mutableStateOf(0) }
    // Derived state, so readers recompose only when the list moves past its first item or back to
    // it.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val isFirstLoad = remember { mutableStateOf(true) }
    val isAppending = remember { mutableStateOf(false) }
    val hasAppendError = remember { mutableStateOf(false) }

    // Runs on first composition and on every change of isRefreshing in either direction. It
    // re-arms isFirstLoad so the next finished refresh reports MessagesLoaded again.
    LaunchedEffect(isRefreshing) {
        messages.refresh()
        isFirstLoad.value = true
    }
    // Scrolls to index 0 and then reports ScrolledToLatest, so the caller can clear the flag. A
    // false value does nothing.
    LaunchedEffect(scrollToLatest) {
        if (scrollToLatest) {
            listState.animateScrollToItem(0)
            onAction(ThreadAction.ScrolledToLatest)
        }
    }
    // MessagesLoaded is sent once for each armed refresh. isFirstLoad is cleared before the call,
    // so later NotLoading states do not send it again.
    LaunchedEffect(messages.loadState.refresh) {
        if (messages.loadState.refresh is LoadState.NotLoading && isFirstLoad.value) {
            isFirstLoad.value = false
            onAction(ThreadAction.MessagesLoaded)
        }
    }
    // Mirrors the append load state into two flags. Loading and Error are mutually exclusive, so
    // at most one of the two is true.
    LaunchedEffect(messages.loadState.append) {
        val append = messages.loadState.append
        isAppending.value = append is LoadState.Loading
        hasAppendError.value = append is LoadState.Error
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        threadMessageItems(
            threadTopic,
            onAction,
            messages,
            headerHeight,
            isScrolled,
            headerIndex,
            hasAppendError,
            isAppending
        )
    }
}

@Composable
fun TopicCard(
    modifier: Modifier,
    topic: Topic,
    isSelected: Boolean,
    shape: Shape = RoundedCornerShape(18.dp),
    onTopicClick: (Topic) -> Unit = {}
) {
    Box(
        modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border, shape)
            .clip(shape)
            .background(AppColors.surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        TopicHeader(
            topic = topic,
            isSelected = isSelected,
            imageAspectRatio = 0.66f,
            imageSize = 52.dp,
            textColor = AppColors.textPrimary,
            spacing = 12.dp,
            onClick = { onTopicClick(it) }
        )
    }
}

@Composable
fun UvBadgeSection(badge: UvBadge, uvBadgeTypeUi: UvBadgeTypeUi, onAction: (Any) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.uv_badge_title),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.titleMedium
        )
        UvBadgeHeaderAction(badge.uvIndex, uvBadgeTypeUi, onAction)
    }
    val info = badge.info
    // Spacing depends on the case and on loading. For MAIN it is 6 dp above and 11 dp below while
    // loading, and 2 dp and 5 dp once loaded. IDLE adds no spacing and no badge body.
    val topSpacing = when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> 0.dp
        UvBadgeTypeUi.MAIN -> if (info.isLoading) 6.dp else 2.dp
        UvBadgeTypeUi.DETAILS -> if (info.isLoading) 8.dp else 4.dp
    }
    Spacer(Modifier.size(topSpacing))
    when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> Unit
        UvBadgeTypeUi.MAIN -> UvBadgeCompact(badge)
        UvBadgeTypeUi.DETAILS -> UvBadgeDetails(badge, onAction)
    }
    val bottomSpacing = when (uvBadgeTypeUi) {
        UvBadgeTypeUi.IDLE -> 0.dp
        UvBadgeTypeUi.MAIN -> if (info.isLoading) 11.dp else 5.dp
        UvBadgeTypeUi.DETAILS -> 16.dp
    }
    Spacer(Modifier.size(bottomSpacing))
    // The description follows in every case. For IDLE it is empty text.
    UvBadgeDescription(uvBadgeTypeUi, badge)
}

@Composable
fun UvBadgeDetails(badge: UvBadge, onAction: (Any) -> Unit) {
    val info = badge.info
    val isLoading = info.isLoading
    Row(verticalAlignment = Alignment.CenterVertically) {
        // While loading, the index and level text is replaced by a 110×14 dp placeholder, and the
        // info button stays hidden.
        Text(
            text = "${info.index} ${stringResource(info.level.resId)}",
            modifier = Modifier
                .width(if (info.isLoading) 110.dp else Dp.Unspecified)
                .height(if (info.isLoading) 14.dp else Dp.Unspecified)
                .placeholder(info.isLoading, AppColors.accent.copy(alpha = 0.35f), RoundedCornerShape(20.dp)),
            style = AppTypography.labelMedium
        )
        Spacer(Modifier.size(8.dp))
        AnimatedVisibility(visible = !isLoading, enter = fadeIn(), exit = fadeOut()) {
            UvBadgeInfoButton(onAction)
        }
    }
    // The gap above the scale is 16 dp while loading and 12 dp after.
    Spacer(Modifier.size(if (isLoading) 16.dp else 12.dp))
    UvIndexScale(info = info)
}

@Composable
fun UvBadgeCompact(badge: UvBadge) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val info = badge.info
        // Compact form of the details row, with a narrower 84×14 dp placeholder while loading. The
        // scale sits beside the text instead of below it.
        Text(
            text = "${info.index} ${stringResource(info.level.resId)}",
            modifier = Modifier
                .width(if (info.isLoading) 84.dp else Dp.Unspecified)
                .height(if (info.isLoading) 14.dp else Dp.Unspecified)
                .placeholder(info.isLoading, AppColors.accent.copy(alpha = 0.35f), RoundedCornerShape(20.dp)),
            style = AppTypography.labelSmall
        )
        UvIndexScale(Modifier.padding(start = 16.dp), info)
    }
}
