/*
 * Turns one-off events from several screens into navigator calls, dialogs, Android intents,
 * permission requests and image-picker launches, and for kind 4 adjusts an outgoing request's
 * Accept-Charset header and String body. Each EffectHandler carries a kind code plus up to three
 * captured objects, and the secondary constructors place them into navigator, primary and
 * secondary in the order that kind's branch later casts them back. A caller invokes the handler as
 * a three-argument function: invoke builds a fresh copy with the same kind and captures, stores
 * the incoming value in event (for kind 4 also the scope), then runs invokeSuspend. invokeSuspend
 * branches on kind, casts event to that screen's event type and dispatches on its variant,
 * returning Unit for screen kinds and the rebuilt body or null for kind 4.
 */
package app.community

import actions.ViewModelAction
import s80.a
import s80.c
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.dialog.DialogHost
import dialogs.DialogScreen
import app.tasks2.TaskDispatcher
import java.nio.charset.Charset
import java.util.Objects
import kotlin.coroutines.Continuation
import myreviewmodel.MyReviewViewModel
import myreviewsmodel.MyReviewsViewModel
import permissions.PermissionRequester
import app.product4.ProductReviewViewModel
import app.notifications.DefaultValueProvider
import results.ResultStatus
import product2.Edit
import screenargs.GenericErrorDialog
import product2.ProductLink
import screenargs.ReviewSource
import app.navigation5.AddOrEditUserReviewScreen
import app.navigation5.CommunityDiscussionScreen
import app.navigation5.CommunityTopicDescription
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.GalleryScreen
import app.navigation5.MyReviewScreen
import app.navigation5.ProductScreen
import screens.ResultScreen
import utils.ContextActions
import w8.b
import w8.d
import w8.e
import w8.f
import x80.d
import me0.V
import r8.a

/**
 * Reacts to the one-off events of several screens; [kind] selects which screen's events are handled.
 */
class EffectHandler(
    navigator: w8.c_2?,
    primary: Any?,
    secondary: Any?,
    completion: Continuation<Any?>?,
    kind: Int,
) : (Any?, Any?, Continuation<Any?>) -> Any? {

    /**
     * Filled in by invoke on the fresh copy before invokeSuspend runs; every branch casts it to a
     * non-null type, so calling invokeSuspend on a constructor-built handler whose event is still
     * null fails that cast.
     */
    var event: Any? = null
    /**
     * Drives the branch choice in both invoke and invokeSuspend; invoke turns any value outside
     * 0..10 into 11, which lands in the product-review else branch.
     */
    val kind: Int = kind
    /**
     * Meaning depends on kind: DialogScreen for 0, 3 and 5, s8.a_2 for 1, PermissionRequester for
     * 2, Charset for 4, Context for 6 and 8, the matching view model for 7, 9 and 11, and a d.j_2
     * launcher for 10.
     */
    val secondary: Any? = secondary
    /**
     * DialogHost for kinds 0, 1, 3, 5, 6, 7, 9 and 11; Context for kind 2; the Accept-Charset
     * String for kind 4; an s8.a_2 for kind 8; a d.j_2 launcher for kind 10.
     */
    val primary: Any? = primary
    /**
     * Mutable because kind 4 overwrites it with the request body; kinds 2, 6 and 10 tolerate a
     * null navigator through safe calls, while the other screen kinds cast it to non-null and fail
     * when it is absent.
     */
    var navigator: Any? = navigator

    /**
     * Kind 6 stores the DialogHost in primary and the Context in secondary, which is the reverse
     * of kind 2, where primary is the Context.
     */
    constructor(context: Context, dialogHost: DialogHost, navigator: w8.c_2?, completion: Continuation<Any?>?) :
        this(navigator, dialogHost, context, completion, 6)

    /**
     * Kind 4 has no navigator at construction; invoke later puts the request body into that field.
     */
    constructor(acceptCharset: String, charset: Charset, completion: Continuation<Any?>?) :
        this(null, acceptCharset, charset, completion, 4)

    /**
     * Kind 1 keeps the screen in secondary so the OpenScreen event can pass it to nav.f.
     */
    constructor(navigator: w8.c_2, screen: s8.a_2, dialogHost: DialogHost, completion: Continuation<Any?>?) :
        this(navigator, dialogHost, screen, completion, 1)

    /**
     * Kind 3 keeps a prepared DialogScreen in secondary for the ShowDialog event.
     */
    constructor(dialogHost: DialogHost, navigator: w8.c_2, dialog: DialogScreen, completion: Continuation<Any?>?) :
        this(navigator, dialogHost, dialog, completion, 3)

    /**
     * Only kind 4 reads scope, treating it as the request and value as the body; all other kinds
     * treat value as the event. Building a new handler per call keeps each event in its own copy
     * instead of overwriting this instance's fields.
     */
    override fun invoke(scope: Any?, value: Any?, continuation: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 0)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            1 -> {
                val handler = EffectHandler(navigator as w8.c_2, secondary as s8.a_2, primary as DialogHost, continuation)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            2 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 2)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            3 -> {
                val handler = EffectHandler(primary as DialogHost, navigator as w8.c_2, secondary as DialogScreen, continuation)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            4 -> {
                val handler = EffectHandler(primary as String, secondary as Charset, continuation)
                // For kind 4 the request becomes event and the body goes into navigator, the two
                // fields the header branch reads.
                handler.event = scope
                handler.navigator = value
                handler.invokeSuspend(Unit)
            }
            5 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 5)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            6 -> {
                val handler = EffectHandler(secondary as Context, primary as DialogHost, navigator as w8.c_2?, continuation)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            7 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 7)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            8 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 8)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            9 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 9)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            10 -> {
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 10)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
            else -> {
                // Every kind not matched above, including negative ones, is rebuilt as 11 so
                // invokeSuspend reaches its else branch.
                val handler = EffectHandler(navigator as w8.c_2?, primary, secondary, continuation, 11)
                handler.event = value
                handler.invokeSuspend(Unit)
            }
        }
    }

    /**
     * The result argument is not read; everything comes from the fields set by the constructor and
     * by invoke.
     */
    fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val dialogHost = primary as DialogHost
                val nav = navigator as w8.c_2
                // Kind 0 handles question events, sharing the DialogHost in primary and the
                // DialogScreen in secondary.
                when (val effect = event as qa.discussion.QaEvent) {
                    qaquestion.Close -> nav.d()
                    qaquestion.ShowDialog -> dialogHost.show(secondary as DialogScreen)
                    is qaquestion.ShowError -> {
                        // The error screen is wrapped by r8.a_2.a and must come back as a
                        // DialogScreen; otherwise the IllegalArgumentException leaves
                        // invokeSuspend, reaches the invoker and no dialog is shown. Each
                        // ShowError branch below repeats this check.
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        dialogHost.show(dialog)
                    }
                    is qaquestion.OpenQuestionDiscussion -> {
                        nav.e(r8.a_2.a(CommunityDiscussionScreen(effect.questionId)))
                    }
                }
                Unit
            }
            1 -> {
                val nav = navigator as w8.c_2
                when (val effect = event as app.quiz.QuizHolder) {
                    quiz.Close -> nav.d()
                    // Opens the screen captured at construction, not one carried by the event.
                    quiz.OpenScreen -> nav.f(secondary as s8.a_2)
                    is quiz.ShowError -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        (primary as DialogHost).show(dialog)
                    }
                }
                Unit
            }
            2 -> {
                val context = primary as Context
                when (event as notifications.NotificationEvent) {
                    notifications.Close -> {
                        // With no navigator the Close event does nothing.
                        val nav = navigator as w8.c_2?
                        nav?.d()
                    }
                    notifications.OpenNotificationSettings -> {
                        val intent = Intent()
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a
                        // Context that is not an Activity; without it Android throws instead of
                        // opening settings.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The settings screen uses this extra to pick which app's notification
                        // page to open, here the app owning the Context.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        context.startActivity(intent)
                    }
                    // Kind 2 keeps the PermissionRequester in secondary, so this event only
                    // forwards to its request call.
                    notifications.RequestPermission -> (secondary as PermissionRequester).request()
                }
                Unit
            }
            3 -> {
                val dialogHost = primary as DialogHost
                val nav = navigator as w8.c_2
                when (val effect = event as qatopic.TopicEvent) {
                    is qatopic.ShowError -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        dialogHost.show(dialog)
                    }
                    is app.analytics2.OpenTopic -> {
                        nav.e(r8.a_2.a(CommunityTopicDescription(effect.topicId)))
                    }
                    // Shows the same captured DialogScreen instance every time this event arrives.
                    qatopic.ShowDialog -> dialogHost.show(secondary as DialogScreen)
                    is qatopic.OpenQuestionDiscussion -> {
                        nav.e(r8.a_2.a(CommunityDiscussionScreen(effect.questionId)))
                    }
                }
                Unit
            }
            4 -> {
                // Adds the Accept-Charset header and sends String bodies as text/plain in the chosen charset.
                val request = event as s80.c_2
                // The body arrives through the navigator field, as set by invoke for kind 4.
                val body = navigator
                val acceptCharset = primary as String
                val url = request.a
                var content: Any? = null
                // An Accept-Charset value already set by the caller is kept; the log and header
                // change happen only when none exists.
                if (request.c.h("Accept-Charset") == null) {
                    m80.b0_2.a.j("Adding Accept-Charset=$acceptCharset to $url")
                    val headers = request.c
                    headers.k(acceptCharset)
                    val values = headers.g("Accept-Charset")
                    // Clearing before adding leaves exactly one Accept-Charset value, the
                    // configured one.
                    values.clear()
                    values.add(acceptCharset)
                }
                // Non-String bodies are left alone and the branch returns null.
                if (body is String) {
                    val contentType = x80.w_2.h(request)
                    // The body is rewritten only when the request has no content type or its d
                    // field equals that of x80.f_2.a; any other content type also yields null.
                    if (contentType == null || contentType.d == x80.f_2.a.d) {
                        var charset = secondary as Charset
                        // With no declared content type, x80.f_2.a is used as the base type for
                        // the new body.
                        val plainType = contentType ?: x80.f_2.a
                        if (contentType != null) {
                            // A charset declared on the content type wins over the default; for
                            // example a content type carrying charset=UTF-16 with a default of
                            // ISO-8859-1 sends UTF-16, while one without a charset keeps
                            // ISO-8859-1.
                            val declaredCharset = x80.i.c(contentType)
                            if (declaredCharset != null) {
                                charset = declaredCharset
                            }
                        }
                        m80.b0_2.a.j("Sending request body to $url as text/plain with charset $charset")
                        // The charset parameter on the outgoing type is built from the same
                        // charset chosen above, so it matches what the log line reports.
                        content = b90.j_2(body, plainType.d("charset", k90.a_2.K(charset)))
                    }
                }
                // Null tells the caller that no replacement body was produced.
                content
            }
            5 -> {
                val nav = navigator as w8.c_2
                when (val effect = event as reviews.ReviewsEvent) {
                    reviews.Close -> nav.d()
                    // Kind 5 shows the DialogScreen captured in secondary on the DialogHost in
                    // primary.
                    reviews.ShowDialog -> (primary as DialogHost).show(secondary as DialogScreen)
                    is app.myreview.OpenDetails -> nav.e(r8.a_2.a(MyReviewScreen(effect.id)))
                }
                Unit
            }
            6 -> {
                val nav = navigator as w8.c_2?
                when (val effect = event as qaform.QaFormEvent) {
                    is qaform.HandleText -> {
                        // The handler is built from the Context in secondary, the slot kind 6 uses
                        // for it.
                        ContextActions.handle(ContextActions.from(secondary as Context), effect.text)
                    }
                    is qaform.ShowGenericError -> {
                        // Unlike the other error branches, the dialog type is fixed to
                        // GenericErrorDialog rather than taken from the event.
                        val provider = ErrorBottomSheetDialogScreen(GenericErrorDialog)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        (primary as DialogHost).show(dialog)
                    }
                    // Skipped when no navigator was supplied.
                    qaform.Close -> nav?.d()
                    is qaform.CloseWithResult -> {
                        // Without a navigator the result is dropped and nothing is closed.
                        if (nav != null) {
                            val screenResult = effect.result
                            // The screen below the current one receives the result before this one is popped.
                            var previous: ResultScreen? = null
                            // Both branches read the entry at size minus 2: with 2 entries that is
                            // index 0, with 5 entries index 3; with 0 or 1 entry no screen is
                            // chosen and nav.d() still runs.
                            if (nav.b().size == 2) {
                                val candidate = nav.b().get(0)
                                if (candidate is ResultScreen) {
                                    previous = candidate
                                }
                            } else if (nav.b().size >= 3) {
                                val candidate = nav.b().get(nav.b().size - 2)
                                if (candidate is ResultScreen) {
                                    previous = candidate
                                }
                            }
                            me0.a_2.a.V("qa_NAVIGATOR")
                            Objects.toString(previous)
                            b0.l_2.o()
                            if (previous != null) {
                                // Only an entry implementing ResultScreen receives the result; any
                                // other screen below is passed over silently.
                                previous.setResult(screenResult)
                            }
                            // Runs after setResult, so the earlier screen holds the result when
                            // nav.d() is called.
                            nav.d()
                        }
                    }
                }
                Unit
            }
            7 -> {
                val dialogHost = primary as DialogHost
                val nav = navigator as w8.c_2
                when (val effect = event as app.myreview.MyReviewEffect) {
                    myreview.Close -> nav.d()
                    is myreview.ShowError -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        val viewModel = secondary as MyReviewViewModel
                        // Dismissing this error dialog runs a TaskDispatcher built on the
                        // MyReviewViewModel captured in secondary.
                        dialogHost.show(dialog, onDismiss = TaskDispatcher(viewModel, 29))
                    }
                    is myreview.ShowDialog -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        // ShowDialog also builds an ErrorBottomSheetDialogScreen from the event's
                        // dialog type, but its dismiss action does not involve the view model.
                        dialogHost.show(dialog, onDismiss = DefaultValueProvider(29))
                    }
                    is review.ui.OpenProduct -> {
                        nav.e(r8.a_2.a(ProductScreen(ProductLink(effect.link))))
                    }
                    is myreview.OpenGallery -> {
                        // The gallery receives the raw value of the event's target.
                        nav.e(r8.a_2.a(GalleryScreen(effect.target.value)))
                    }
                }
                Unit
            }
            8 -> {
                val nav = navigator as w8.c_2
                when (event as chatbot.ChatbotEvent) {
                    chatbot.Close -> nav.d()
                    // Kind 8 opens the s8.a_2 captured in primary; its Context sits in secondary
                    // for the toast below.
                    chatbot.OpenScreen -> nav.f(primary as s8.a_2)
                    chatbot.OpenChatbot -> {
                        Toast.makeText(secondary as Context, "Open Chatbot Event", Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }
            9 -> {
                val nav = navigator as w8.c_2
                when (val effect = event as myreviews.MyReviewsEvent) {
                    myreviews.Close -> nav.d()
                    is myreviews.ShowError -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        val dialogHost = primary as DialogHost
                        val viewModel = secondary as MyReviewsViewModel
                        // Dismissal runs ViewModelAction on the MyReviewsViewModel with code 8.
                        dialogHost.show(dialog, onDismiss = ViewModelAction(viewModel, 8))
                    }
                    is myreviews.EditReview -> {
                        // Edits started here always carry ReviewSource.MY_REVIEW_DETAILS together
                        // with the event's product and review ids.
                        val edit = Edit(ReviewSource.MY_REVIEW_DETAILS, effect.productId, effect.reviewId)
                        nav.e(r8.a_2.a(AddOrEditUserReviewScreen(edit)))
                    }
                    is app.myreview.OpenDetails -> nav.e(r8.a_2.a(MyReviewScreen(effect.id)))
                    is review.ui.OpenProduct -> {
                        nav.e(r8.a_2.a(ProductScreen(ProductLink(effect.link))))
                    }
                }
                Unit
            }
            10 -> {
                val nav = navigator as w8.c_2?
                when (event as photopicker.PhotoPickerEvent) {
                    photopicker.Close -> nav?.d()
                    photopicker.PickPrimaryImage -> {
                        // The primary launcher serves the primary image and the secondary launcher
                        // the secondary image; each builds its own request.
                        val launcher = primary as d.j_2
                        val request = f.j_2()
                        request.a = g.b_2
                        request.a = g.c_2
                        launcher.T(request)
                    }
                    photopicker.PickSecondaryImage -> {
                        val launcher = secondary as d.j_2
                        val request = f.j_2()
                        request.a = g.b_2
                        request.a = g.c_2
                        launcher.T(request)
                    }
                    photopicker.FinishWithSuccess -> {
                        if (nav != null) {
                            // The status sent back is always ResultStatus.SHOW_SUCCESS; the same
                            // index lookup as in the question form picks the receiving screen.
                            val status = ResultStatus.SHOW_SUCCESS
                            // The screen below the current one receives the result before this one is popped.
                            var previous: ResultScreen? = null
                            if (nav.b().size == 2) {
                                val candidate = nav.b().get(0)
                                if (candidate is ResultScreen) {
                                    previous = candidate
                                }
                            } else if (nav.b().size >= 3) {
                                val candidate = nav.b().get(nav.b().size - 2)
                                if (candidate is ResultScreen) {
                                    previous = candidate
                                }
                            }
                            me0.a_2.a.V("qa_NAVIGATOR")
                            Objects.toString(previous)
                            b0.l_2.o()
                            if (previous != null) {
                                previous.setResult(status)
                            }
                            nav.d()
                        }
                    }
                }
                Unit
            }
            else -> {
                val nav = navigator as w8.c_2
                when (val effect = event as productreviewevents.ProductReviewEffect) {
                    productreviewevents.Close -> nav.d()
                    is productreviewevents.ShowError -> {
                        val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                        val dialog = r8.a_2.a(provider)
                        if (dialog !is DialogScreen) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        val dialogHost = primary as DialogHost
                        val viewModel = secondary as ProductReviewViewModel
                        // Dismissal runs ViewModelAction on the ProductReviewViewModel with code
                        // 10.
                        dialogHost.show(dialog, onDismiss = ViewModelAction(viewModel, 10))
                    }
                    is review.ui.OpenProduct -> {
                        nav.e(r8.a_2.a(ProductScreen(ProductLink(effect.link))))
                    }
                    is userreview.AddOrEditUserReview -> {
                        // The event's mode is passed through unchanged, so this path can add or
                        // edit depending on what the event carries.
                        nav.e(r8.a_2.a(AddOrEditUserReviewScreen(effect.mode)))
                    }
                }
                Unit
            }
        }
    }
}
