/*
 * Draws one of six settings or review pieces, picked by kind: support, privacy settings and manage
 * account rows through StyledText, a review-sent snack message with a star icon, an edit-review
 * button, and a top-bar slot for any other kind. Every branch wraps onItemSelected in an
 * ActionClickHandler and keeps it as the composer's remembered value. A new handler is made only
 * when the callback changed or nothing was stored yet. Only kind 0 and the fallback branch check
 * the skip condition on t3.
 */
package app.ui.theme2

import actions.ActionClickHandler

import apptheme.AppColors

import fa0.l_2

import app.util4.s_2

import app.fold.n_2

import q2.m_2
import q2.v_2

import reviewui.ReviewButtonSlots

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

import textres.ResourceText

import topbar.TopBarSlots

import app.ui.common.ComposeUtils

import uikit.CommonComposables

import x1.o_2

/**
 * kind is fixed per instance; values above 4, and negative ones, all take the else branch.
 */
class SkinSettingsContent(
    val onItemSelected: Function1<*, *>,
    val kind: Int
) :
    l_2<Any, o_2, Int, Unit> {

    /**
     * The suppression covers the casts of the remembered handler to () -> Unit, a function type
     * the runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(t1: Any, t2: o_2, t3: Int) {
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((t3 and 0x11) == 16 && t2.y()) {
                    t2.L()
                } else {
                    // Row titles are resolved from string resources through s_2.Q with the
                    // composer, as in kinds 1, 2 and 4.
                    val text = s_2.Q(R.string.settings_item_support, t2)
                    val shape = k1.e_2.a(24f)
                    val color = v_2.f
                    val icon: Int? = R.drawable.ic_settings_support
                    t2.R(2077329659)
                    // Remembered click handler, recreated only when the callback changes
                    val callbackChanged = t2.f(onItemSelected)
                    var onClick = t2.H()
                    if (callbackChanged || onClick === x1.l_2.a) {
                        // Each branch wraps onItemSelected with its own integer: 7 here, then 10,
                        // 12, 15, 17 and 20 in the later branches.
                        onClick = ActionClickHandler(onItemSelected, 7)
                        t2.b0(onClick)
                    }
                    t2.p(false)
                    ComposeUtils.StyledText(
                        text, false, false, icon, onClick as () -> Unit, null, SupportItemSlots.content,
                        color, shape, null, t2, 14156160, 546
                    )
                }
            }
            // Unlike kind 0, this branch draws on every call and passes null where kind 0 passes
            // its shape.
            1 -> {
                val text = s_2.Q(R.string.settings_item_privacy_settings, t2)
                val color = v_2.f
                val icon: Int? = R.drawable.ic_settings_privacy_settings
                t2.R(45330204)
                val callbackChanged = t2.f(onItemSelected)
                var onClick = t2.H()
                if (callbackChanged || onClick === x1.l_2.a) {
                    onClick = ActionClickHandler(onItemSelected, 10)
                    t2.b0(onClick)
                }
                t2.p(false)
                ComposeUtils.StyledText(
                    text, false, false, icon, onClick as () -> Unit, null, PrivacyItemSlots.content,
                    color, null, null, t2, 14156160, 802
                )
            }
            2 -> {
                val text = s_2.Q(R.string.settings_item_manage_account, t2)
                val corner = 24f
                // Only the first two corner arguments get 24; the last two are 0.
                val shape = k1.e_2.c(corner, corner, 0.0f, 0.0f, 12)
                val color = v_2.f
                val icon: Int? = R.drawable.ic_manage_account
                t2.R(2131827077)
                val callbackChanged = t2.f(onItemSelected)
                var onClick = t2.H()
                if (callbackChanged || onClick === x1.l_2.a) {
                    onClick = ActionClickHandler(onItemSelected, 12)
                    t2.b0(onClick)
                }
                t2.p(false)
                ComposeUtils.StyledText(
                    text, false, false, icon, onClick as () -> Unit, null, ManageAccountItemSlots.content,
                    color, shape, null, t2, 14156160, 546
                )
            }
            3 -> {
                val modifier = androidx.compose.foundation.layout.a_2.j(n_2.a, 13f, 0.0f, 2)
                // The message is passed as a ResourceText rather than resolved through s_2.Q like
                // the row titles.
                val message = ResourceText(R.string.user_review_add_send_toast_message)
                val tint = AppColors.starTint
                // The same star tint and the value 5 go into both the m_2 call and the q2.n_2 call
                // nested inside it.
                val colorFilter = m_2(tint, 5, q2.n_2.a.a(tint, 5))
                t2.R(-370282151)
                val callbackChanged = t2.f(onItemSelected)
                var onClose = t2.H()
                if (callbackChanged || onClose === x1.l_2.a) {
                    onClose = ActionClickHandler(onItemSelected, 15)
                    t2.b0(onClose)
                }
                t2.p(false)
                CommonComposables.SnackMessage(
                    modifier, R.drawable.ic_star_24, message, null, 0L, colorFilter,
                    onClose as () -> Unit, t2, 6, 24
                )
            }
            // Like kinds 1 to 3, this branch has no skip check, so StyledButton is called each
            // time f runs.
            4 -> {
                val text = s_2.Q(R.string.user_review_edit_button, t2)
                val endTextSize = 2f
                val modifier = androidx.compose.foundation.layout.a_2.j(n_2.a, 16f, 0.0f, 2)
                t2.R(1419068701)
                val callbackChanged = t2.f(onItemSelected)
                var onClick = t2.H()
                if (callbackChanged || onClick === x1.l_2.a) {
                    onClick = ActionClickHandler(onItemSelected, 17)
                    t2.b0(onClick)
                }
                t2.p(false)
                ComposeUtils.StyledButton(
                    text, false, false, endTextSize, 0.0f, 0.0f, null, 0L, null, modifier,
                    onClick as () -> Unit, ReviewButtonSlots.content, null, t2, 24576, 390, 9198
                )
            }
            else -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((t3 and 0x11) == 16 && t2.y()) {
                    t2.L()
                } else {
                    // The fallback hands its handler, with TopBarSlots.content, to s1.g1_2.d
                    // instead of a ComposeUtils call.
                    t2.R(-538522447)
                    val callbackChanged = t2.f(onItemSelected)
                    var onClick = t2.H()
                    if (callbackChanged || onClick === x1.l_2.a) {
                        onClick = ActionClickHandler(onItemSelected, 20)
                        t2.b0(onClick)
                    }
                    t2.p(false)
                    s1.g1_2.d(onClick as () -> Unit, null, false, null, TopBarSlots.content, t2, 196608, 30)
                }
            }
        }
    }
}
