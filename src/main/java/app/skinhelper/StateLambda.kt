/*
 * Gathers many unrelated one-argument functions in one class, picked by kind and applied to p1
 * cast to the type that kind expects. Kinds 0 to 2 step the skin helper chat state, 3 draws an
 * outline, and 4 to 12 install HTTP client plugin hooks on a PluginBuilder. Kinds 13 to 18 return
 * Unit or an int, 19 to 24 set or clear the explore toast, 25 reads a product title, and 26 onward
 * change the review state. Callers must pair each kind with the matching p1 type, because a wrong
 * type fails the cast.
 */
package app.skinhelper

import charsetnames.CharsetNames

import clientconfig.ClientConfig

import core.HookLambda
import core.ValidatorLambda

import drawing.DrawArea
import drawing.StrokeStyle

import app.explore.ExploreState
import explore.ExploreToast

import flow.TimeoutInterceptorLambda

import hooks.RequestLambda

import httpplugins.CharsetComparator
import httpplugins.CharsetFallbackLambda
import httpplugins.EnginePlatform
import httpplugins.ExceptionHandlersLambda
import httpplugins.PluginHooks
import httpplugins.ResponseValidatorConfig
import httpplugins.TextCharsetConfig
import httpplugins.TimeoutConfig

import java.nio.charset.Charset

import kotlin.collections.CollectionsKt

import pipeline.InterceptLambda

import pluginapi.CommonHooks
import pluginapi.PluginBuilder

import product.MilaLio

import requestpipeline.RequestPhases

import app.review3.ReviewState

import rounding.Rounding

import shapes.Shapes

import shared.SetupLambda

import app.login2.SkinHelperState

import textcontent.RenderTextContentLambda

import textinput.TextInputValue

import theme.AppColors

/**
 * Any kind not listed, negative ones included, falls to the last branch and turns review loading
 * on.
 */
class StateLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Always builds kind 5, the response validator setup. The config argument is not read.
     */
    constructor(config: ClientConfig) : this(5)

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            // Sending is enabled exactly when the untrimmed field text is non-empty. A single
            // space therefore enables it, while text "" gives false.
            0 -> (p1 as SkinHelperState).copy(showLoading = false, isSendButtonEnabled = p1.textFieldText.annotatedString.text.isNotEmpty())
            1 -> (p1 as SkinHelperState).copy(showLoading = true)
            // Clears the field but leaves isSendButtonEnabled as it was.
            2 -> (p1 as SkinHelperState).copy(textFieldText = TextInputValue())
            3 -> {
                val drawArea = p1 as DrawArea
                // The stroke width is taken from the draw area's density value.
                drawArea.drawShape(
                    Shapes.outline(drawArea.density, drawArea.size),
                    AppColors.border,
                    style = StrokeStyle(width = drawArea.density),
                )
                Unit
            }
            4 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(PluginHooks.beforeRequest, RequestLambda(3, null, 1))
                builder.on(PluginHooks.afterResponse, HookLambda(2, null, 19))
                Unit
            }
            5 -> {
                val config = p1 as ResponseValidatorConfig
                // Sets the two fields that kind 8 reads from ResponseValidatorConfig when it
                // installs hooks: expectSuccess is turned off and one ValidatorLambda is appended.
                config.expectSuccess = false
                val validator = ValidatorLambda(2, null)
                config.responseValidators.add(validator)
                Unit
            }
            6 -> {
                val builder = p1 as PluginBuilder<*>
                builder.client.requestPipeline.intercept(RequestPhases.transform, InterceptLambda(3, null))
                Unit
            }
            7 -> {
                EnginePlatform.instance().ensureInitialized()
                Unit
            }
            8 -> {
                val builder = p1 as PluginBuilder<*>
                // The config is read once, at install time. expectSuccess is captured as a plain
                // Boolean in SetupLambda, so later changes to that field are not seen by the
                // setupRequest hook.
                val validators = CollectionsKt.Z((builder.pluginConfig as ResponseValidatorConfig).responseValidators)
                val config = builder.pluginConfig as ResponseValidatorConfig
                val handlers = CollectionsKt.Z(config.exceptionHandlers)
                val expectSuccess = config.expectSuccess
                builder.on(CommonHooks.setupRequest, SetupLambda(expectSuccess, null))
                builder.on(CommonHooks.send, InterceptLambda(validators, null, 8))
                // The same handlers value serves both error hooks. Only the last argument tells
                // them apart: 0 for request errors and 1 for receive errors.
                builder.on(PluginHooks.requestError, ExceptionHandlersLambda(handlers, null, 0))
                builder.on(PluginHooks.receiveError, ExceptionHandlersLambda(handlers, null, 1))
                Unit
            }
            9 -> {
                // Builds the charset list passed to RenderTextContentLambda as acceptValue and
                // picks the request charset. It then installs CharsetFallbackLambda with
                // responseCharsetFallback on the response body hook.
                val builder = p1 as PluginBuilder<*>
                val charsetQuality = (builder.pluginConfig as TextCharsetConfig).charsetQuality
                // Map entries turned into pairs, one by one
                val qualityPairs: List<Pair<Charset, Float>>
                // Copies the map into pairs. No entries give an empty list, one entry gives a
                // single-element list, and more entries fill a list sized to the map.
                if (charsetQuality.size == 0) {
                    qualityPairs = emptyList()
                } else {
                    val iterator = charsetQuality.entries.iterator()
                    if (!iterator.hasNext()) {
                        qualityPairs = emptyList()
                    } else {
                        val entry = iterator.next()
                        if (!iterator.hasNext()) {
                            qualityPairs = listOf(Pair(entry.key, entry.value))
                        } else {
                            val list = ArrayList<Pair<Charset, Float>>(charsetQuality.size)
                            list.add(Pair(entry.key, entry.value))
                            do {
                                val next = iterator.next()
                                list.add(Pair(next.key, next.value))
                            } while (iterator.hasNext())
                            qualityPairs = list
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val withQuality = CollectionsKt.f0(CharsetComparator(1), qualityPairs) as List<Pair<Charset, Float>>
                val config = builder.pluginConfig as TextCharsetConfig
                val responseCharsetFallback = config.responseCharsetFallback
                val withoutQuality = ArrayList<Charset>()
                for (charset in config.charsets) {
                    // Charsets that appear in charsetQuality are skipped here, so a charset listed
                    // in both places appears only in the weighted part.
                    if (!config.charsetQuality.containsKey(charset)) {
                        withoutQuality.add(charset)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val sortedCharsets = CollectionsKt.f0(CharsetComparator(0), withoutQuality) as List<Charset>
                // Unweighted names come first, then weighted ones as name;q=value. For example,
                // charsets [A, B] with charsetQuality {C: 0.5} give nameOf(A) and nameOf(B) in the
                // order returned with CharsetComparator(0), then nameOf(C);q=0.5, all joined by
                // commas.
                val acceptCharset = StringBuilder()
                for (charset in sortedCharsets) {
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(CharsetNames.nameOf(charset))
                }
                for (pair in withQuality) {
                    val charset = pair.first
                    val quality = (pair.second as Number).toFloat()
                    if (acceptCharset.length > 0) {
                        acceptCharset.append(",")
                    }
                    val qualityValue = quality.toDouble()
                    // A quality outside 0.0 to 1.0 makes check throw IllegalStateException.
                    check(0.0 <= qualityValue && qualityValue <= 1.0)
                    // The quality is scaled by 100, passed to Rounding.round and divided by 100.0.
                    // For example, 0.5 becomes 50 and then 0.5 again.
                    val rounded = Rounding.round(100 * quality) / 100.0
                    acceptCharset.append(CharsetNames.nameOf(charset) + ";q=" + rounded)
                }
                // When no charsets are configured at all, the value is just the name of the
                // response fallback charset.
                if (acceptCharset.length == 0) {
                    acceptCharset.append(CharsetNames.nameOf(responseCharsetFallback))
                }
                val acceptValue = acceptCharset.toString()
                // The request charset is the first unweighted charset, otherwise the first
                // weighted one, otherwise UTF-8.
                var requestCharset: Charset? = sortedCharsets.firstOrNull()
                if (requestCharset == null) {
                    val firstPair = withQuality.firstOrNull()
                    requestCharset = if (firstPair != null) firstPair.first else null
                    if (requestCharset == null) {
                        requestCharset = Charsets.UTF_8
                    }
                }
                builder.on(PluginHooks.renderRequest, RenderTextContentLambda(acceptValue, requestCharset, null))
                val fallbackLambda = CharsetFallbackLambda(responseCharsetFallback, null)
                builder.on(CommonHooks.transformResponseBody, fallbackLambda)
                Unit
            }
            10 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(CommonHooks.send, InterceptLambda(builder, null, 9))
                Unit
            }
            11 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(PluginHooks.responsePipeline, InterceptLambda(builder, null, 10))
                Unit
            }
            12 -> {
                val builder = p1 as PluginBuilder<*>
                // The three timeouts are read once, when the plugin installs, and passed to
                // TimeoutInterceptorLambda.
                val config = builder.pluginConfig as TimeoutConfig
                val requestTimeout = config.requestTimeout
                val connectTimeout = config.connectTimeout
                val socketTimeout = config.socketTimeout
                builder.on(CommonHooks.send, TimeoutInterceptorLambda(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            13 -> Unit
            14 -> Unit
            // Negates the int, so 3 gives -3. Int.MIN_VALUE gives Int.MIN_VALUE back, because its
            // negation overflows.
            15 -> -(p1 as Int)
            16 -> -(p1 as Int)
            // Returns the int unchanged. A null or non-Int p1 fails the cast.
            17 -> p1 as Int
            18 -> Unit
            // Kinds 19, 21, 22 and 24 all clear the toast. Only 20 and 23 set one.
            19 -> (p1 as ExploreState).copy(toast = null)
            20 -> (p1 as ExploreState).copy(toast = ExploreToast.MYSTERY_PRODUCT_TOAST)
            21 -> (p1 as ExploreState).copy(toast = null)
            22 -> (p1 as ExploreState).copy(toast = null)
            23 -> (p1 as ExploreState).copy(toast = ExploreToast.SYNC_PREMIUM_STATUS_TOAST)
            24 -> (p1 as ExploreState).copy(toast = null)
            // Returns the product's title rather than a new state.
            25 -> {
                (p1 as MilaLio).title
            }
            26 -> (p1 as ReviewState).copy(isProductLoading = false)
            27 -> (p1 as ReviewState).copy(isProductLoading = false)
            // Marks the review as submitted and completed, and turns off recommendation and
            // profile sharing.
            28 -> (p1 as ReviewState).copy(isRecommended = false, shareMyProfile = false, isSubmitted = true, isCompleted = true)
            else -> {
                (p1 as ReviewState).copy(isProductLoading = true)
            }
        }
    }
}
