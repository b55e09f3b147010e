/*
 * Bundles eight composable bodies behind one f(scope, composer, flags), picked by caseIndex. Cases
 * 0 to 6 each have their own branch, and any other index uses the scrolling list branch. The three
 * constructors fill the same four fields in different argument orders, and the third always
 * selects case 4. Each branch casts first, second and callback to the types it expects, so
 * building an instance with mismatched values fails at the cast when f runs. Stored callbacks
 * inside branches are rebuilt only when composer.f or h reports a changed input or the slot is
 * empty.
 */
package app.ui

import app.actions.ActionLambda
import lookup.BrandList
import app.callbacks.CallbackSet
import app.ui.components2.UiComponents
import app.dialog.DialogHost
import app.dialog.DialogOptions
import app.ui.compose4.IngredientLabelContent
import app.ui.compose4.SwitchableIconLambda
import app.actions3.ScreenLambda
import app.mode.Section
import app.panel.DetailsContent
import app.panel.ItemsContent
import app.panel.PanelItem
import app.screens.AppScreens
import app.barcode.camera.State
import app.theme.AppColors
import app.topiclist.TopicList
import app.thread.ThreadTopicUi
import layout.j1_2
import app.editor.commands.o0_2
import app.productui.u1_2
import q2.q0_2
import q2.v0_2
import app.dispatch4.a3_2
import app.dispatch4.p3_2
import c1.b
import c1.c

class ScreenLambda2 : fa0.l_2 {
    /**
     * Selects the branch in f. Values other than 0 to 6 fall through to the list branch.
     */
    val caseIndex: Int
    val callback: Any?
    val first: Any?
    val second: Any?

    constructor(caseIndex: Int, first: Any?, second: Any?, callback: Function1<*, *>?) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.callback = callback
    }

    /**
     * Takes the same fields as the first constructor, but with callback first and caseIndex last.
     */
    constructor(callback: Any?, first: Any?, second: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.callback = callback
        this.first = first
        this.second = second
    }

    /**
     * Builds the text-field case. callback must be the c1.l_2 that case 4 casts it to, and first
     * must be the label string.
     */
    constructor(second: Function0<*>?, callback: c1.l_2?, first: String?) {
        this.caseIndex = 4
        this.second = second
        this.callback = callback
        this.first = first
    }

    override fun f(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val rectangleShape = q0_2.a
        val empty = x1.l_2.a
        when (caseIndex) {
            0 -> {
                p1 as w0.p_2
                val composer = p2 as x1.o_2
                (p3 as Number).toInt()
                val modifier = j2.n_2.a
                val fullWidth = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
                // Here callback is the state callback used for the button click, first is the
                // camera State, and second is the toggle action.
                val state = callback as Function1<*, *>
                val cameraState = first as State
                val onClick = second as Function0<*>
                val boxPolicy = d1.p_2.e(j2.b_2.a, false)
                // Emits the box node, then applies its policy, locals and modifier.
                val compoundKey = composer.P
                val localMap = composer.m()
                val materialized = u1_2.L(fullWidth, composer)
                val nodeFactory = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.e0()
                }
                x1.p_2.j(boxPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompoundKey = h3.j_2.g
                // The compound key is written only for a new node, or when the stored value
                // differs from compoundKey, so an unchanged key causes no write.
                if (composer.O || composer.H() != compoundKey) {
                    s4.e_2.m(compoundKey, composer, compoundKey, setCompoundKey)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                // The clickable button sits at the start with 54 padding and a size of 46, aligned
                // inside the box.
                val startPadded = androidx.compose.foundation.layout.a_2.l(modifier, 54f, 0.0f, 0.0f, 0.0f, 14)
                val alignment = j2.b_2.d
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val buttonModifier = m3.d_2.C(
                    androidx.compose.foundation.layout.f_2.j(boxScope.a(startPadded, alignment), 46f),
                    k1.e_2.a
                )
                composer.R(-1493870580)
                val changedState = composer.f(state)
                var clickHolder = composer.H()
                if (changedState || clickHolder == empty) {
                    // The click action wraps the state callback and is rebuilt only when that
                    // callback changes.
                    clickHolder = CallbackLambda(state, 1)
                    composer.b0(clickHolder)
                }
                val onButtonClick = clickHolder as Function0<*>
                composer.p(false)
                val clickable = androidx.compose.foundation.c_2.c(buttonModifier, false, null, onButtonClick, 7)
                // The button content is visible only while processing is false.
                androidx.compose.animation.a_2.d(
                    !cameraState.isProcessing, clickable, w0.y.c(null, 3), w0.y.d(null, 3), null,
                    f2.e_2.c(-715125766, StateContentLambda(cameraState, 1), composer), composer, 200064, 16
                )
                val centered = boxScope.a(modifier, j2.b_2.e)
                val checked = cameraState.isChecked
                composer.R(-1493821724)
                // Boolean `or` evaluates both composer.h and composer.f every time, so neither
                // check is skipped when the first reports a change.
                val changedToggle = composer.h(cameraState) or composer.f(onClick)
                var toggleHolder = composer.H()
                if (changedToggle || toggleHolder == empty) {
                    toggleHolder = ActionLambda(2, cameraState, onClick)
                    composer.b0(toggleHolder)
                }
                val onToggle = toggleHolder as Function0<*>
                composer.p(false)
                // The centered control reflects isChecked and calls the stored toggle action.
                m3.d_2.h(0, 0, centered, onToggle, composer, checked)
                // Closes the box node opened above, after all of its children.
                composer.p(true)
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as x1.o_2
                val changed = (p3 as Number).toInt()
                // With flags 16, 16 and 0x11 equals 16, so the row is skipped if composer.y()
                // allows it. With flags 17, the result is 17 and the row is drawn.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    TopicList.topicRow(
                        first as j2.q_2,
                        second as ThreadTopicUi,
                        callback as Function1<*, *>,
                        composer,
                        64
                    )
                }
            }
            2 -> {
                val scope = p1 as c9.x_2
                val composer = p2 as x1.o_2
                var changed = (p3 as Number).toInt()
                // Adds 4 or 2 from composer.f(scope) only when bits 1–3 are clear. For example,
                // flags 0 with f false become 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // With flags 2, 2 and 0x5b is 2, so drawing proceeds. Only a masked value of 18
                // with y() true skips it.
                if ((changed and 0x5b) == 18 && composer.y()) {
                    composer.L()
                } else {
                    // The current visibility state is read from the scope and picks one of four
                    // handlers.
                    val visibilityState = scope.b.i0.value as c9.i
                    // Set when no custom content handled the state and the default content is drawn.
                    var showDefault = false
                    // g_2 uses callback, h_2 uses first when it is non-null, and f_2 uses second.
                    // e_2, or h_2 without content, falls back to the default content, and any
                    // other subtype throws.
                    when (visibilityState) {
                        is c9.g_2 -> {
                            composer.S(1739512213)
                            (callback as f2.d_2).i(scope, visibilityState, composer, (changed and 0xe) or 0x40)
                            composer.p(false)
                        }
                        is c9.h_2 -> {
                            composer.S(1739605461)
                            val successContent = first as fa0.m_2?
                            if (successContent != null) {
                                successContent.i(scope, visibilityState, composer, (changed and 0xe) or 0x40)
                            } else {
                                showDefault = true
                            }
                            composer.p(false)
                        }
                        is c9.f_2 -> {
                            composer.S(1739696601)
                            (second as f2.d_2).i(scope, visibilityState, composer, (changed and 0xe) or 0x40)
                            composer.p(false)
                        }
                        else -> {
                            if (visibilityState !is c9.e_2) {
                                // The group is opened and closed before throwing, so the group
                                // calls stay paired.
                                composer.S(-82435959)
                                composer.p(false)
                                throw s90.p_2(0)
                            }
                            composer.S(1739782316)
                            composer.p(false)
                            showDefault = true
                        }
                    }
                    if (showDefault) {
                        a0.e_2.m(scope, null, null, null, null, null, 0.0f, false, composer, changed and 0xe)
                    }
                }
            }
            3 -> {
                p1 as w0.p_2
                val composer = p2 as x1.o_2
                (p3 as Number).toInt()
                val callbackFn = callback as Function1<*, *>
                val fullWidth = androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f)
                val borderColor = AppColors.border
                val shape = first as v0_2
                // The full-width modifier gets a border of width 1 in the border color, then the
                // shape applied through m3.d_2.C, then a surface background.
                val background = androidx.compose.foundation.a_2.b(
                    m3.d_2.C(q30.a_2.p(fullWidth, 1f, borderColor, shape), shape),
                    AppColors.surface,
                    rectangleShape
                )
                val item = second as PanelItem
                val section = item.section
                val content = item.content
                val isMain = section == Section.MAIN
                composer.R(2136170396)
                val remembered = composer.H()
                // When the slot is empty a new c1.l_2 is made by o0_2.h; otherwise the slot's
                // value is used as is.
                val interactionSource = (if (remembered == empty) o0_2.h(composer) else remembered) as c1.l_2
                composer.p(false)
                val indication = p3_2.b(7, 0.0f)
                composer.R(2136174630)
                // The click action captures item and callbackFn and is rebuilt when either one
                // changes.
                val changedClick = composer.f(item) or composer.f(callbackFn)
                var clickHolder = composer.H()
                if (changedClick || clickHolder == empty) {
                    clickHolder = ActionLambda(16, item, callbackFn)
                    composer.b0(clickHolder)
                }
                val onClick = clickHolder as Function0<*>
                composer.p(false)
                // isMain is passed along with the click action, so whatever that argument controls
                // differs between MAIN and other sections.
                val clickable = androidx.compose.foundation.c_2.b(
                    background, interactionSource, indication, isMain, null, onClick, 24
                )
                val isDetails = content is DetailsContent
                val topPadding: Float
                // DetailsContent gets top padding 12 and ItemsContent gets 16. Any other content
                // throws before the column is emitted.
                if (isDetails) {
                    topPadding = 12f
                } else {
                    if (content !is ItemsContent) {
                        throw s90.p_2(0)
                    }
                    topPadding = 16f
                }
                if (!isDetails && content !is ItemsContent) {
                    throw s90.p_2(0)
                }
                // Padding applied to the column is 16, the chosen top value, 12 and 16.
                val padded = androidx.compose.foundation.layout.a_2.k(clickable, 16f, topPadding, 12f, 16f)
                val columnPolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
                // Emits the column node, then applies its policy, locals and modifier.
                val compoundKey = composer.P
                val localMap = composer.m()
                val materialized = u1_2.L(padded, composer)
                val nodeFactory = h3.j_2.b
                composer.V()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.e0()
                }
                x1.p_2.j(columnPolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompoundKey = h3.j_2.g
                if (composer.O || composer.H() != compoundKey) {
                    s4.e_2.m(compoundKey, composer, compoundKey, setCompoundKey)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                // The details panel receives the item's section and callbackFn, while the items
                // panel receives the content's item list.
                if (isDetails) {
                    composer.R(725513293)
                    AppScreens.detailsPanel(content as DetailsContent, item.section, callbackFn, composer, 0)
                    composer.p(false)
                } else {
                    if (content !is ItemsContent) {
                        throw a0.t_2.r(-1639166147, composer, false)
                    }
                    composer.R(725826548)
                    UiComponents.itemsPanel(0, callbackFn, composer, content.items)
                    composer.p(false)
                }
                composer.p(true)
            }
            4 -> {
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as x1.o_2
                var changed = (p3 as Number).toInt()
                // The function-typed innerTextField is checked with composer.h, where the other
                // branches use composer.f.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.y()) {
                    composer.L()
                } else {
                    val textFieldDefaults = a3_2.a
                    // The text is read by invoking second on each composition in which the body
                    // runs.
                    val text = (second as Function0<*>).invoke() as String
                    val surface = AppColors.surface
                    val colors = a3_2.c(
                        AppColors.onSurface, surface, surface, 0L, 0L, AppColors.accent, AppColors.border, 0L,
                        composer, 2147477454
                    )
                    val vertical = 14f
                    // The content padding is set to 16, 14, 48, 14.
                    val contentPadding = j1_2(16f, vertical, 48f, vertical)
                    // The same c1.l_2 from callback is passed both to textFieldDefaults.b and to
                    // SwitchableIconLambda.
                    textFieldDefaults.b(
                        text, innerTextField, false, callback as c1.l_2, false,
                        f2.e_2.c(-1030763613, IngredientLabelContent(first as String, 0), composer),
                        null, null, null, colors, contentPadding,
                        f2.e_2.c(1908866744, SwitchableIconLambda(callback as c1.l_2, 0), composer), composer,
                        ((changed shl 3) and 0x70) or 0x6036d80, 14155776, 16064
                    )
                }
            }
            5 -> {
                p1 as d1.y
                val composer = p2 as x1.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    composer.R(-1373979707)
                    // For a non-cancelable dialog, x8.a_2.a is called with true and a
                    // CallbackSet(14) action that is stored once.
                    if (!(callback as DialogOptions).isCancelable) {
                        composer.R(-1373977311)
                        var backHolder = composer.H()
                        if (backHolder == empty) {
                            backHolder = CallbackSet(14)
                            composer.b0(backHolder)
                        }
                        val onBack = backHolder as Function0<*>
                        composer.p(false)
                        x8.a_2.a(true, onBack, composer, 54)
                    }
                    // The outer group closes whether or not the inner block ran.
                    composer.p(false)
                    (first as fa0.l_2).f(second as DialogHost, composer, 0)
                }
            }
            6 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as x1.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    // callback supplies the modifier, first and second supply the two strings, and
                    // the remaining values are fixed.
                    AppScreens.headerImage(
                        callback as j2.q_2, first as String, second as String, false, 1.7860465f, null,
                        composer, 0, 32
                    )
                }
            }
            else -> {
                p1 as w0.p_2
                val composer = p2 as x1.o_2
                (p3 as Number).toInt()
                // The list modifier stacks a background colored from the composer's k(s1.o0_2.a)
                // value, then an animation modifier, then nested scrolling tied to first.
                val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                    androidx.compose.animation.b_2.b(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.f_2.b,
                            (composer.k(s1.o0_2.a) as s1.m0_2).p,
                            rectangleShape
                        ),
                        null,
                        3
                    ),
                    first as a3.a_2,
                    null
                )
                // Only vertical padding of 20 is requested for the list content.
                val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 20f, 1)
                composer.R(1206938470)
                val brands = second as BrandList
                val changedBrands = composer.h(brands)
                val callbackFn = callback as Function1<*, *>
                val changedAll = changedBrands or composer.f(callbackFn)
                var contentHolder = composer.H()
                if (changedAll || contentHolder == empty) {
                    // The list content builder captures brands and callbackFn. It is rebuilt when
                    // composer.h reports brands changed or composer.f reports callbackFn changed.
                    contentHolder = ScreenLambda(15, brands, callbackFn)
                    composer.b0(contentHolder)
                }
                val listContent = contentHolder as Function1<*, *>
                composer.p(false)
                ra.b_2.b(listModifier, null, contentPadding, false, null, null, null, false, listContent, composer, 384, 250)
            }
        }
        // Every branch that does not throw ends here and returns Unit.
        return Unit
    }
}
