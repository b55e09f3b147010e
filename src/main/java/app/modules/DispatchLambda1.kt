/*
 * A single Function1 whose kind picks one small mapping: text lengths, an animated content
 * transform, integer negation, message ids or classes, state copies, and screen-to-content
 * mappings. Some kinds are setup steps that store new DispatchLambda1 instances in
 * ScreenModule.factories, keyed by screen class. The stored instances are the mapping kinds 16, 22
 * to 26 and 29, so running a setup kind is what makes those screen classes resolvable. Several
 * kinds only check the argument's type and return Unit.
 */
package app.modules

import android.net.Uri
import app.animation3.AnimationUtils
import app.animation3.ContentTransform
import app.animation3.ContentTransitionScope
import app.auth.actions.OnboardingState
import app.barcode.camera.FlashlightMessage
import app.camera22.CameraImage
import app.chat.events.ChatEvent
import app.community6.CommunityMessageUi
import app.community8.CommunityTab
import app.device2.DeviceScreen
import app.draw.DrawScope
import app.belnolin.LoginForm
import app.motion.OffsetLambda
import app.navigation5.CommunityGuidelinesScreen
import app.navigation5.CommunityPopularScreen
import app.navigation5.CommunitySavedScreen
import app.navigation5.CommunityScreen
import app.navigation5.CommunityTopicScreen
import app.navigation5.EditScreen
import app.navigation5.VelroVioScreen
import app.popular.PopularScreen
import app.dalmezo.VelroVioScreenContent
import qa.discussion.QaScreenState
import app.question.QuestionScreenRoute
import app.text.TextHolder
import topics.TopicsScreen
import app.ui.common2.ScreenModule
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Each kind selects an unrelated function. p1 is cast to the type that kind expects, so a wrong
 * argument throws ClassCastException. Any kind above 28 falls through to the VelroVioScreen
 * mapping.
 */
class DispatchLambda1(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> (p1 as CharSequence).let { it.length }
            1 -> (p1 as TextHolder).let { it.text.length }
            2 -> { (p1 as Float); Unit }
            // Enter and exit are built separately. The exit is given kind 4, which negates its Int
            // argument, so 120 passed to it comes back as -120.
            3 -> (p1 as ContentTransitionScope).let {
                val enter = AnimationUtils.enterTransition(null, OffsetLambda(17), 1)
                val exit = AnimationUtils.exitTransition(DispatchLambda1(4), 1)
                ContentTransform(enter, exit)
            }
            // Negating Int.MIN_VALUE overflows and returns Int.MIN_VALUE unchanged.
            4 -> -(p1 as Int)
            5 -> (p1 as FlashlightMessage).let { Unit }
            6 -> (p1 as FlashlightMessage).let { Unit }
            7 -> (p1 as ChatEvent).let { Unit }
            // Kinds 8 and 10 return the same id, and kinds 9 and 11 return the same runtime class.
            8 -> (p1 as CommunityMessageUi).let { it.message.id }
            9 -> (p1 as CommunityMessageUi).javaClass
            10 -> (p1 as CommunityMessageUi).let { it.message.id }
            11 -> (p1 as CommunityMessageUi).javaClass
            12 -> (p1 as String).let { Unit }
            13 -> (p1 as Uri).let { Unit }
            14 -> { (p1 as Boolean); Unit }
            15 -> (p1 as ScreenModule).let {
                // The module argument is only type-checked; the registration goes into the shared
                // factories on ScreenModule.
                ScreenModule.factories.put(EditScreen::class, DispatchLambda1(16))
                Unit
            }
            16 -> (p1 as EditScreen).let { QuestionScreenRoute(it.questionId) }
            // Copies the state with isNeedToStartRefresh set to false and every other field kept.
            17 -> (p1 as QaScreenState).let { it.copy(isNeedToStartRefresh = false) }
            18 -> { (p1 as DrawScope?); Unit }
            // Returns the argument itself; a null argument passes through the nullable cast.
            19 -> p1 as CameraImage?
            20 -> { (p1 as DrawScope?); Unit }
            21 -> (p1 as ScreenModule).let {
                // Registers the five community screen classes, each mapped to its own kind from 22
                // to 26.
                ScreenModule.factories.put(CommunityTopicScreen::class, DispatchLambda1(22))
                ScreenModule.factories.put(CommunityGuidelinesScreen::class, DispatchLambda1(23))
                ScreenModule.factories.put(CommunityPopularScreen::class, DispatchLambda1(24))
                ScreenModule.factories.put(CommunitySavedScreen::class, DispatchLambda1(25))
                ScreenModule.factories.put(CommunityScreen::class, DispatchLambda1(26))
                Unit
            }
            22 -> (p1 as CommunityTopicScreen).let { CommunityTab }
            23 -> (p1 as CommunityGuidelinesScreen).let { TopicsScreen() }
            24 -> (p1 as CommunityPopularScreen).let { PopularScreen() }
            25 -> (p1 as CommunitySavedScreen).let { LoginForm() }
            26 -> (p1 as CommunityScreen).let { DeviceScreen() }
            27 -> (p1 as OnboardingState).let { OnboardingState.copyWithDefaults(it, null, 3) }
            28 -> (p1 as ScreenModule).let {
                // Kind 29 has no branch of its own. So this factory, given a VelroVioScreen with
                // productId p, returns VelroVioScreenContent(p). Negative kinds also reach that
                // else branch.
                ScreenModule.factories.put(VelroVioScreen::class, DispatchLambda1(29))
                Unit
            }
            else -> (p1 as VelroVioScreen).let { VelroVioScreenContent(it.productId) }
        }
    }
}
