/*
 * Adapts many unrelated calls to one Function1. Each instance holds a caseIndex, and invoke casts
 * the inherited b and its single argument to the types that case needs, then makes the call. Most
 * cases hand an action to a view model's onAction and return Unit. The rest lock a j10.b_2 and
 * call U with a fixed tag, pass a Cursor on, build a configured OkHttpClient, turn a key press
 * into text or editing commands, or read one character of a String. Pairing a caseIndex with a
 * receiver or argument of the wrong type fails with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dispatch
import app.editor.g
import app.editor.f

import android.database.Cursor
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent

import app.banner.BannerViewModel
import app.banneraction.BannerAction
import app.board.BoardViewModel
import app.boardaction.BoardAction
import app.card.CardViewModel
import app.cardaction.CardAction
import app.detail.DetailViewModel
import app.detailaction.DetailAction
import app.dialog.DialogViewModel
import app.dialogaction.DialogAction
import app.drawer.DrawerViewModel
import app.draweraction.DrawerAction
import app.editor.EditorViewModel
import app.editoraction.EditorAction
import app.form.FormViewModel
import app.formaction.FormAction
import app.grid.GridViewModel
import app.gridaction.GridAction
import app.listing.ListingViewModel
import app.listingaction.ListingAction
import app.menu.MenuViewModel
import app.menuaction.MenuAction
import app.overlay.OverlayViewModel
import app.overlayaction.OverlayAction
import app.pageaction.PageAction
import app.pane.PaneViewModel
import app.paneaction.PaneAction
import app.panel.PanelViewModel
import app.panelaction.PanelAction
import app.picker.PickerViewModel
import app.pickeraction.PickerAction
import app.popup.PopupViewModel
import app.popupaction.PopupAction
import app.sheet.SheetViewModel
import app.sheetaction.SheetAction
import app.tab.TabViewModel
import app.tabaction.TabAction
import app.wizard.WizardViewModel
import app.wizardaction.WizardAction

import app.util4.g0_2
import app.util4.q_2

import kotlin.Unit
import kotlin.collections.listOf
import kotlin.jvm.functions.Function1

import app.editor.commands.i1_2
import app.editor.commands.j1_2

import m80.n0_2

import app.editor.e0_2

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.internal.Util

import java.util.concurrent.TimeUnit
import z2.a

/**
 * caseIndex is fixed per instance and picks the branch in invoke; the other six parameters go to
 * q_2 in a different order: arity, flags, owner, receiver, name, signature.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
): q_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Returns Unit for the view-model cases, the callee's own result for cases 1, 6 and 7, a new
     * OkHttpClient for case 10, a Boolean for case 12 and a Char for case 20.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (b as PageViewModel).onAction(p1 as PageAction)
            Unit
        }
        1 -> {
            (b as io.ktor.utils.io.m_2).g(p1 as v90.a_2<Any?>)
        }
        2 -> {
            (b as SheetViewModel).onAction(p1 as SheetAction)
            Unit
        }
        3 -> {
            // Any Number is accepted; toLong truncates fractions, so 3.9 becomes 3.
            val p1 = (p1 as Number).toLong()
            val receiver = b as j10.b_2
            // Locking the receiver serialises U with any other code that synchronises on the same
            // object.
            synchronized(receiver) {
                receiver.U(p1, "events")
            }
            Unit
        }
        4 -> {
            val p1 = (p1 as Number).toLong()
            val receiver = b as j10.b_2
            synchronized(receiver) {
                receiver.U(p1, "identifys")
            }
            Unit
        }
        5 -> {
            val p1 = (p1 as Number).toLong()
            val receiver = b as j10.b_2
            synchronized(receiver) {
                // Unlike cases 3 and 4, U runs only when receiver.d is at least Log.INFO;
                // otherwise the lock is taken and nothing else happens.
                if(receiver.d>= Log.INFO) {
                    receiver.U(p1, "identify_interceptor")
                }
            }
            Unit
        }
        6 -> {
            (b as j7.b_2).e(p1 as Cursor)
        }
        // Identical to case 6.
        7 -> {
            (b as j7.b_2).e(p1 as Cursor)
        }
        8 -> {
            (b as DialogViewModel).onAction(p1 as DialogAction)
            Unit
        }
        9 -> {
            (b as TabViewModel).onAction(p1 as TabAction)
            Unit
        }
        10 -> {
            // Copies the shared client prototype, gives it its own dispatcher and applies the request timeouts
            val p1 = p1 as n0_2?
            val handler = (b as k80.e_2).d
            // w.value is read from the k80.e_2 class rather than from b, so all receivers copy the
            // same prototype field by field.
            val okHttpClient = k80.e_2.w.value as OkHttpClient
            val builder = OkHttpClient.Builder()
            builder.a = okHttpClient.a
            builder.b = okHttpClient.b
            builder.c.addAll(okHttpClient.c)
            builder.d.addAll(okHttpClient.d)
            builder.e = okHttpClient.e
            builder.f = okHttpClient.f
            builder.g = okHttpClient.i
            builder.h = okHttpClient.v
            builder.i = okHttpClient.w
            builder.j = okHttpClient.X
            builder.k = okHttpClient.Y
            builder.l = okHttpClient.Z
            builder.m = okHttpClient.e0
            builder.n = okHttpClient.f0
            builder.o = okHttpClient.g0
            builder.p = okHttpClient.h0
            builder.q = okHttpClient.i0
            builder.r = okHttpClient.j0
            builder.s = okHttpClient.k0
            builder.t = okHttpClient.l0
            builder.u = okHttpClient.m0
            builder.v = okHttpClient.n0
            builder.w = okHttpClient.o0
            builder.x = okHttpClient.p0
            builder.y = okHttpClient.q0
            builder.z = okHttpClient.r0
            builder.A = okHttpClient.s0
            val dispatcher = Dispatcher()
            // Overwrites the dispatcher copied from the prototype, so the new client gets its own
            // OkHttp Dispatcher instead of sharing the prototype's.
            builder.a = dispatcher
            // handler.a runs first, so the p1 values applied below come after it and win wherever
            // they touch the same settings.
            handler.a.invoke(builder)
            if (p1 != null) {
                val value = p1.b
                if (value != null) {
                    val long = value.toLong()
                    // Long.MAX_VALUE is passed as 0 and any other value unchanged, in
                    // milliseconds: 15000 stays 15000. A null p1 or a null p1.b leaves this
                    // setting alone.
                    builder.a(if(long==Long.MAX_VALUE) {
                        0L
                    } else {
                        long }, TimeUnit.MILLISECONDS)
                }
                val value2 = p1.c
                if (value2 != null) {
                    val long2 = value2.toLong()
                    val timeout = if(long2==Long.MAX_VALUE) {
                        0L
                    } else {
                        long2 }
                    // p1.c is used twice, passed to builder.b and stored through Util.b into
                    // builder.y, both with the same mapping of Long.MAX_VALUE to 0.
                    builder.b(timeout, TimeUnit.MILLISECONDS)
                    val maxOf1 = if(long2==Long.MAX_VALUE) {
                        0L
                    } else {
                        long2 }
                    builder.y = Util.b(maxOf1, TimeUnit.MILLISECONDS)
                }
            }
            OkHttpClient(builder)
        }
        11 -> {
            (b as PaneViewModel).onAction(p1 as PaneAction)
            Unit
        }
        12 -> {
            // Key press: printable characters (with dead-key composition) are committed as text,
            // other keys are mapped to editing commands
            val keyEvent = (p1 as z2.b_2).a
            val receiver = b as j1_2
            val f1 = receiver.f
            val editable = receiver.d
            // Starts true, and every path that does not handle the key sets it false, so the
            // Boolean result tells the caller whether the key was used.
            var consumed = true
            val commitCommand: w3.a_2?
            if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                val deadKeyState = receiver.i
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                    deadKeyState.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    codePoint = null
                } else {
                    val pendingDeadChar = deadKeyState.a
                    if (pendingDeadChar != null) {
                        deadKeyState.a = null
                        // getDeadChar combines the stored accent with this key or returns 0. For
                        // example, acute then e commits é, while acute then q commits a plain q.
                        // The stored accent is cleared in either case.
                        val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                        codePoint = if (deadChar == 0) unicodeChar else deadChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                commitCommand = if (codePoint != null) {
                    // appendCodePoint writes code points above the Basic Multilingual Plane as a
                    // surrogate pair, so the string can be two chars long.
                    w3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                commitCommand = null
            }
            if (commitCommand != null) {
                if (editable) {
                    receiver.a(listOf(commitCommand))
                    f1.a = null
                } else {
                    // Text that cannot be edited gets no commit, and the key is reported as
                    // unused.
                    consumed = false
                }
            } else if (z2.c_2.J(keyEvent) == 2) {
                val keyCommand = receiver.j.a(keyEvent)
                // A result of 0 from receiver.j.a means there is nothing to run, so the key is
                // reported as unused.
                if (keyCommand != 0) {
                    // Whether the mapped command changes the text
                    val editsText = when (keyCommand) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    // Codes 18..25 and 44..48 count as edits and run only when editable; the other
                    // codes always run. Any code outside 1..48 throws NullPointerException.
                    if (!editsText || editable) {
                        val p0 = g0_2(0)
                        // p0.a starts true and the command runner may change it; its value after
                        // the run becomes the result.
                        p0.a = true
                        val commandRunner = i1_2(keyCommand, receiver, p0)
                        val value = receiver.c
                        val selection = e0_2(value, receiver.g, receiver.a.d(), f1)
                        commandRunner.invoke(selection)
                        // receiver.k is called only when selection.f differs from value.b by
                        // q3.m0_2.a or selection.g differs from value.a; an unchanged state sends
                        // nothing.
                        if (!q3.m0_2.a(selection.f, value.b) || selection.g != value.a) {
                            val inputSession = receiver.k
                            inputSession.invoke(w3.z_2.b(value, selection.g, selection.f, 4))
                        }
                        val undoState = receiver.h
                        // receiver.h may be null; when it is present, its e flag is set after
                        // every command that ran.
                        if (undoState != null) {
                            undoState.e = true
                        }
                        consumed = p0.a
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
            } else {
                consumed = false
            }
            consumed
        }
        13 -> {
            (b as CardViewModel).onAction(p1 as CardAction)
            Unit
        }
        14 -> {
            (b as ListingViewModel).onAction(p1 as ListingAction)
            Unit
        }
        15 -> {
            (b as FormViewModel).onAction(p1 as FormAction)
            Unit
        }
        16 -> {
            (b as BoardViewModel).onAction(p1 as BoardAction)
            Unit
        }
        17 -> {
            (b as PanelViewModel).onAction(p1 as PanelAction)
            Unit
        }
        18 -> {
            (b as DrawerViewModel).onAction(p1 as DrawerAction)
            Unit
        }
        19 -> {
            (b as OverlayViewModel).onAction(p1 as OverlayAction)
            Unit
        }
        // The index is truncated to Int, and an index outside the string throws
        // StringIndexOutOfBoundsException.
        20 -> {
            (b as String)[(p1 as Number).toInt()]
        }
        21 -> {
            (b as PopupViewModel).onAction(p1 as PopupAction)
            Unit
        }
        22 -> {
            (b as BannerViewModel).onAction(p1 as BannerAction)
            Unit
        }
        23 -> {
            (b as MenuViewModel).onAction(p1 as MenuAction)
            Unit
        }
        24 -> {
            (b as GridViewModel).onAction(p1 as GridAction)
            Unit
        }
        25 -> {
            (b as DetailViewModel).onAction(p1 as DetailAction)
            Unit
        }
        26 -> {
            (b as EditorViewModel).onAction(p1 as EditorAction)
            Unit
        }
        27 -> {
            (b as PickerViewModel).onAction(p1 as PickerAction)
            Unit
        }
        // Same call as case 27.
        28 -> {
            (b as PickerViewModel).onAction(p1 as PickerAction)
            Unit
        }
        else -> {
            (b as WizardViewModel).onAction(p1 as WizardAction)
            // Every caseIndex not matched above, including negative values and values above 28,
            // ends here.
            Unit
        }
    }
}
