/*
 * Builds the settings screen body and its account section from one class whose kind is fixed by
 * the constructor used. The (account, onSignOut) order gives the section; the (onSignOut, account)
 * order gives the screen. The screen branch emits a layout node, renders SettingsSection with a
 * new section-kind instance as its content and puts the delete-account button below it. The
 * section branch passes the email row a flag for a non-empty email and reshapes the sign-out row
 * to suit. Both clicks wrap the same onSignOut in a SignOutClick, remembered per callback
 * instance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.EmailState
import app.community.sync.SignOutClick
import app.ui.common.ComposeUtils
import app.ui.section.SettingsSection
import s1.p
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Kind 0: account section content (email row and sign-out row).
 * Kind 1: screen content inside the scaffold padding (section and delete-account button).
 */
class SettingsSectionLambda private constructor(
    private val kind: Int,
    private val account: EmailState,
    private val onSignOut: Function1<*, *>
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Argument order alone picks the kind, so swapping the arguments at a call site changes which
     * content is drawn.
     */
    constructor(account: EmailState, onSignOut: Function1<*, *>) : this(SECTION_CONTENT, account, onSignOut)

    constructor(onSignOut: Function1<*, *>, account: EmailState) : this(SCREEN_CONTENT, account, onSignOut)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            SECTION_CONTENT -> {
                val scope = p1 as d1.y
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the scope bits unset (changed and 6 is 0), the composer
                // compares scope itself and adds 4 if it changed or 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skipping needs (changed and 0x13) to equal 18. For example, a caller's 16 plus 2
                // for an unchanged scope gives 18, so a skipping composer skips. With 4 for a
                // changed scope the result is 20 and 19 = 16, which redraws.
                if ((changed and 0x13 xor 18) != 0 || !composer.skipping) {
                    val account = this.account
                    val email = account.email
                    // The email row is given email.length > 0 and a kind-1 EmailLambda. (changed
                    // and 0xe) forwards the scope bits computed above.
                    androidx.compose.animation.a_2.b(
                        scope,
                        email.length > 0,
                        null,
                        w0.y.c(null, 3),
                        w0.y.d(null, 3),
                        null,
                        f2.e_2.c(1554501590, EmailLambda(account, 1), composer),
                        composer,
                        (changed and 0xe) or 0x186c00,
                        18
                    )
                    val text = ga0.s_2.Q(R.string.sign_out_title, composer)
                    // With a non-empty email the sign-out shape values are 0, 0, 24, 24. With an
                    // empty email they are 24, 24, 24, 24.
                    val topStart = if (email.length > 0) 0f else 24f
                    val topEnd = if (email.length > 0) 0f else 24f
                    val bottom = 24f
                    val shape = k1.e_2.b(topStart, topEnd, bottom, bottom)
                    val icon = R.drawable.ic_sign_out
                    // composer.changed(onSignOut) rebuilds SignOutClick whenever a different
                    // callback instance arrives, so the remembered handler is never left holding
                    // an earlier callback.
                    composer.startReplaceGroup(344228712)
                    val onSignOut = this.onSignOut
                    val changedCallback = composer.changed(onSignOut)
                    var rememberedValue = composer.rememberedValue()
                    if (changedCallback || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = SignOutClick(onSignOut, 29)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    // The trailing content is a shared singleton, so every recomposition passes
                    // the same object.
                    ComposeUtils.textButton(
                        text,
                        false,
                        false,
                        icon,
                        onClick,
                        null,
                        SettingsSingletons.signOutTrailingContent,
                        0L,
                        shape,
                        null,
                        composer,
                        1573248,
                        674
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // p1 carries the padding. It gets the same scope-bit rule as the section branch
                // before the 0x13 skip check.
                val padding = p1 as d1.h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13 xor 18) != 0 || !composer.skipping) {
                    // The node's modifier wraps a base modifier with the padding twice. It then
                    // adds field p of the consumed local with shape q2.q0_2.a, and finally the
                    // values 16, 0 and 2.
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            d1.c2_2.a(
                                androidx.compose.foundation.layout.a_2.g(
                                    androidx.compose.foundation.layout.f_2.c,
                                    padding
                                ),
                                padding
                            ),
                            (composer.consume(s1.o0_2.a) as s1.m0_2).p,
                            q2.q0_2.a
                        ),
                        16f,
                        0f,
                        2
                    )
                    // Column layout node holding the screen content
                    val measurePolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
                    // The node is created only while inserting and reused by useNode on
                    // recomposition. The endNode call at the end of this branch must pair with
                    // startReusableNode.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = l50.u1_2.L(modifier, composer)
                    val factory = h3.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                    x1.p_2.j(localMap, h3.j_2.e, composer)
                    val setCompositeKeyHash = h3.j_2.g
                    // The compound key hash is applied only on insertion or when it differs from
                    // the remembered one, so unchanged recompositions skip the apply.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, x1.cast<Any?.(Int) -> Unit>(setCompositeKeyHash))
                    }
                    x1.p_2.j(materialized, h3.j_2.d, composer)
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.j(Modifier, 20f), composer)
                    val onSignOut = this.onSignOut
                    // The section content is a new section-kind instance over the same account and
                    // onSignOut, passed with key 1521623470.
                    SettingsSection.render(
                        f2.e_2.c(1521623470, SettingsSectionLambda(account, onSignOut), composer),
                        d1.y.b(Modifier, 1.0f),
                        composer,
                        6,
                        0
                    )
                    // This handler is remembered apart from the section's own handler and is built
                    // with 28 instead of 29. Both wrap the same onSignOut and are rebuilt when it
                    // changes.
                    composer.startReplaceGroup(-240538961)
                    val changedCallback = composer.changed(onSignOut)
                    var rememberedValue = composer.rememberedValue()
                    if (changedCallback || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = SignOutClick(onSignOut, 28)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    val alignment = j2.b_2.f0
                    // The delete-account button aligns itself through the scope's align with
                    // j2.b_2.f0, and its content is the shared deleteAccountContent.
                    lx.k_2.A(
                        onClick,
                        with(d1.y.a) { Modifier.align(alignment) },
                        false,
                        null,
                        null,
                        null,
                        SettingsSingletons.deleteAccountContent,
                        composer,
                        805306368,
                        508
                    )
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.e(Modifier, 40f), composer)
                    // Closes the node opened above, so every child emitted since
                    // startReusableNode, including the trailing 40 call, belongs to it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        private const val SECTION_CONTENT = 0
        private const val SCREEN_CONTENT = 1
    }
}
