/*
 * Maps one string onto a target chosen by kind: kinds 0 to 3 and 10 pass text to a builder or
 * receiver and return Unit, kind 8 loads it into a WebView, and every other kind returns a copy of
 * a screen state with text as its new field. One instance is fixed to one kind, so callers must
 * pass a target of the matching type, or the cast throws ClassCastException.
 */
package app.actions2

import account.AccountState
import android.webkit.WebView
import brandsearch.BrandSearchState
import chat.ChatState
import edit.EditState
import app.common.EmailState
import feedback.FeedbackState
import ingredientsearch.IngredientSearchState
import productsearch.ProductSearchState
import rename.RenameState
import review.ReviewFormState
import search.SearchState
import verification.VerifyCodeState
import z7.b

/** Applies [text] to its argument in one of several ways, chosen by [kind]. */
class ActionFunction(
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 16 reaches the else branch, so it must be given an AccountState.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as z7.g_2
                builder.b("BANNER_URL_TO_DOWNLOAD_EXTRA", text)
                return Unit
            }
            1 -> {
                val builder = p1 as z7.g_2
                builder.b("PRODUCT_ID_EXTRA", text)
                return Unit
            }
            2 -> {
                val builder = p1 as z7.g_2
                builder.b("USER_NAME_TO_UPDATE", text)
                return Unit
            }
            3 -> {
                val receiver = p1 as o3.i
                o3.r_2.d(receiver, text!!)
                o3.r_2.f(receiver, 5)
                return Unit
            }
            4 -> {
                // The incoming state is only type-checked and then dropped; text fills both of the
                // first two fields and the flag is reset, so "ab" yields EditState("ab", "ab",
                // false).
                p1 as EditState
                val value = text!!
                return EditState(value, value, false)
            }
            5 -> {
                return (p1 as EmailState).copy(email = text!!)
            }
            6 -> {
                return (p1 as SearchState).copy(query = text!!, isLoading = false, isError = false)
            }
            7 -> {
                val query = text!!
                // The length check is not trimmed, so "ab" is invalid while "ab " counts three
                // characters and is valid.
                return (p1 as ProductSearchState).copy(
                    query = query,
                    isQueryValid = query.length >= 3
                )
            }
            8 -> {
                val view = p1 as WebView
                val url = text
                // Null text here skips the load and still returns Unit, whereas the branches using
                // text!! throw NullPointerException.
                if (url != null) {
                    view.loadUrl(url)
                }
                return Unit
            }
            9 -> {
                val query = text!!
                return (p1 as BrandSearchState).copy(
                    query = query,
                    isQueryValid = query.length >= 3
                )
            }
            10 -> {
                val parameters: h90.j_2 = p1 as x80.d0_2
                parameters.e("search_uuid", text!!)
                return Unit
            }
            11 -> {
                p1 as RenameState
                val value = text!!
                return RenameState(value, value, false)
            }
            12 -> {
                val message = text!!
                // Unlike the search queries, the message is trimmed before counting, so "  a  "
                // keeps the button disabled while "abc" enables it; the stored message keeps its
                // spaces.
                return (p1 as ChatState).copy(
                    message = message,
                    isSendButtonEnabled = message.trim().length >= 3
                )
            }
            13 -> {
                val message = text!!
                return (p1 as FeedbackState).copy(
                    message = message,
                    isSendButtonEnabled = message.trim().length >= 3
                )
            }
            14 -> {
                val query = text!!
                return (p1 as IngredientSearchState).copy(
                    query = query,
                    isQueryValid = query.length >= 3
                )
            }
            15 -> {
                return (p1 as ReviewFormState).copy(comment = text!!)
            }
            16 -> {
                val code = text!!
                // Any non-empty code enables confirmation, even a single space; only an empty
                // string disables it.
                return (p1 as VerifyCodeState).copy(
                    code = code,
                    isConfirmEnabled = code.isNotEmpty()
                )
            }
            else -> {
                return (p1 as AccountState).copy(name = text!!)
            }
        }
    }
}
