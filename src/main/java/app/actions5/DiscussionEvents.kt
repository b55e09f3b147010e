package app.actions5

import app.community6.CommunityMessageUi
import app.community6.QuestionAction

/** One-off effects of a question's discussion screen (go back, open a thread, show a send error). */
abstract class ChatEventBase

/** Leave the discussion screen. */
data object NavigateBack : ChatEventBase()

/** A message could not be sent; carries the failure. */
data class OnErrorWhileSend(val error: Throwable) : ChatEventBase()

/** The back button of the discussion screen. */
data object OnBackClick : ChatEvent

/** Opens the message sort menu. */
data object OpenSortMenu : ChatEvent

/** Closes the message sort menu. */
data object CloseSortMenu : ChatEvent

/** Sends the text typed in the input field. */
data object SendMessageClick : ChatEvent

/** The messages' paging began loading. */
data object EndOfListEvent : ChatEvent

/** The top bar's back and close buttons. */
data object ActionsBack : ChatEvent

data object ActionsClose : ChatEvent

/** A follow or like tap on the question itself. */
data class OnQuestionActionClick(val questionAction: QuestionAction) : ChatEvent

/** Reports one message. */
data class ReportMessageClick(val message: CommunityMessageUi) : ChatEvent
