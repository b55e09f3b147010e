/*
 * Turns one single-argument callback into many different UI event handlers, with the integer kind
 * fixed at construction picking which one. Each call casts the argument to the type that kind
 * expects. Most kinds then wrap it, or a value taken from it, in an event object before calling
 * callback; a few pass the argument through unwrapped. Kind 16 does something else: it treats the
 * argument as a lazy list scope and fills it with guideline content. Any kind outside 0 to 28
 * falls through to the last branch, which expects a TopicRef.
 */
package app.ui

import android.net.Uri
import app.analytics2.QuestionItemClick
import app.analytics2.TopicClick
import app.auth.actions.OnWebCallbackAction
import app.barcode.camera.FlashlightToggle
import app.chat.events.LikeMessageClick
import app.chat.events.OnRetrySendMessageClick
import app.chat.events.UpdateMessage
import app.community6.ChatAction
import app.community6.ClickAction
import app.compose.wrappers.ComposeLambda
import app.content2.LongResult
import app.content2.QuestionId
import app.content2.TopicRef
import app.domain.AnswerIdUi
import app.link.ClickableLinkTag
import app.link.LinkClick
import app.login.ImeActionPressed
import app.login.UserNameFocusChanged
import app.notification.state.SwitchCheckboxChanged
import app.questions.SelectedAnswer
import app.render.Indication
import app.velrovio.OnMessageChanged
import app.velrovio.OnRemoveImage
import app.velrovio.TextFieldFocusChanged
import app.ui.action.ReceivedInjectData
import app.ui.action.WebAction
import focus.FocusStateInfo
import forms.KeyboardDone
import lazylist.LazyScope
import login.dialog.VerifyEmail
import qa.discussion.FollowClick
import qa.discussion.LikeClick
import qa.discussion.QuestionClick
import quiz.AnswerClick
import text.KeyboardScope
import verification.TryToResetOtpCodeAndInsertFirstChar
import community.guidelines.CommunityGuidelinesContent
import community.guidelines.GuidelineSections

class ActionDispatcher(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch ends in a call to callback, which returns Unit, or in an explicit Unit, so the
     * result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The bare cast checks the type and smart-casts p1 for the next line. A wrong
                // type, or null, throws at this point and callback is never reached.
                p1 as Boolean
                callback.invoke(FlashlightToggle(p1))
            }

            1 -> {
                p1 as String
                callback.invoke(UpdateMessage(p1))
            }

            2 -> {
                p1 as LongResult
                // Only the unwrapped value goes into the event, not the LongResult holder.
                callback.invoke(OnRetrySendMessageClick(p1.value))
            }

            // Kinds 3 and 4 behave the same way: both emit LikeMessageClick with the ChatAction
            // unchanged.
            3 -> {
                p1 as ChatAction
                callback.invoke(LikeMessageClick(p1))
            }

            4 -> {
                p1 as ChatAction
                callback.invoke(LikeMessageClick(p1))
            }

            5 -> {
                p1 as String
                callback.invoke(OnMessageChanged(p1))
            }

            6 -> {
                p1 as Uri
                callback.invoke(OnRemoveImage(p1))
            }

            7 -> {
                p1 as Boolean
                callback.invoke(TextFieldFocusChanged(p1))
            }

            8 -> {
                p1 as FocusStateInfo
                // Sends the bare focus flag rather than an event object, so callback receives a
                // Boolean here.
                callback.invoke(p1.isFocused)
            }

            9 -> {
                p1 as String
                // The string is forwarded as is, with no event wrapper, unlike kinds 1, 5 and 14.
                callback.invoke(p1)
            }

            10 -> {
                p1 as FocusStateInfo
                callback.invoke(UserNameFocusChanged(p1.isFocused))
            }

            11 -> {
                p1 as KeyboardScope
                // The KeyboardScope is only type-checked, and nothing from it goes into the
                // emitted ImeActionPressed.
                callback.invoke(ImeActionPressed)
            }

            12 -> {
                p1 as AnswerIdUi
                callback.invoke(SelectedAnswer(p1))
            }

            13 -> {
                p1 as WebAction
                callback.invoke(OnWebCallbackAction(p1))
            }

            14 -> {
                p1 as String
                callback.invoke(VerifyEmail(p1))
            }

            15 -> {
                p1 as AnswerIdUi
                callback.invoke(AnswerClick(p1))
            }

            16 -> {
                p1 as androidx.compose.foundation.lazy.LazyListScope
                // The header content is built around the same callback, so events from the header
                // and from the list body reach the same receiver.
                val wrappedContent = ComposeLambda(callback, 6)
                LazyScope.addHeader(
                    p1,
                    Indication(wrappedContent, true, 1809938343)
                )
                // A kind 17 dispatcher over the same callback is shared by the three guideline
                // content blocks below, so the tags they pass arrive as LinkClick events.
                val action = ActionDispatcher(callback, 17)
                // The adds run in this sequence: sections one to eight, blocks A and B, section
                // nine, block C, then section ten. Moving a call changes where its item lands in
                // that sequence.
                LazyScope.addItem(p1, GuidelineSections.first, 3)
                LazyScope.addItem(p1, GuidelineSections.second, 3)
                LazyScope.addItem(p1, GuidelineSections.third, 3)
                LazyScope.addItem(p1, GuidelineSections.fourth, 3)
                LazyScope.addItem(p1, GuidelineSections.fifth, 3)
                LazyScope.addItem(p1, GuidelineSections.sixth, 3)
                LazyScope.addItem(p1, GuidelineSections.seventh, 3)
                LazyScope.addItem(p1, GuidelineSections.eighth, 3)
                val contentA = CommunityGuidelinesContent(action, 0)
                LazyScope.addItem(
                    p1,
                    Indication(contentA, true, 1769856066),
                    3
                )
                val contentB = CommunityGuidelinesContent(action, 1)
                LazyScope.addItem(
                    p1,
                    Indication(contentB, true, -1801820797),
                    3
                )
                LazyScope.addItem(p1, GuidelineSections.ninth, 3)
                val contentC = CommunityGuidelinesContent(action, 2)
                LazyScope.addItem(
                    p1,
                    Indication(contentC, true, -703628162),
                    3
                )
                LazyScope.addItem(p1, GuidelineSections.tenth, 3)
                // The last add call is not the value of this branch, so Unit is returned
                // explicitly to match the other kinds.
                Unit
            }

            17 -> {
                p1 as ClickableLinkTag
                callback.invoke(LinkClick(p1))
            }

            18 -> {
                p1 as QuestionId
                callback.invoke(QuestionClick(p1))
            }

            19 -> {
                p1 as ChatAction
                callback.invoke(LikeClick(p1))
            }

            20 -> {
                p1 as ClickAction
                callback.invoke(FollowClick(p1))
            }

            21 -> {
                p1 as String
                callback.invoke(TryToResetOtpCodeAndInsertFirstChar(p1))
            }

            22 -> {
                // Kinds 22 and 23 forward the WebAction itself, while kind 13 wraps it in
                // OnWebCallbackAction.
                p1 as WebAction
                callback.invoke(p1)
            }

            23 -> {
                p1 as WebAction
                callback.invoke(p1)
            }

            24 -> {
                p1 as String
                callback.invoke(ReceivedInjectData(p1))
            }

            25 -> {
                p1 as KeyboardScope
                callback.invoke(KeyboardDone)
            }

            26 -> {
                p1 as Boolean
                callback.invoke(SwitchCheckboxChanged(p1))
            }

            27 -> {
                p1 as Boolean
                // Passes the Boolean through bare, unlike kinds 0, 7 and 26, which wrap it in an
                // event.
                callback.invoke(p1)
            }

            28 -> {
                p1 as QuestionId
                callback.invoke(QuestionItemClick(p1))
            }

            else -> {
                p1 as TopicRef
                // Only the topic's id is put into TopicClick; the rest of the TopicRef is dropped.
                callback.invoke(TopicClick(p1.id))
            }
        }
    }
}
