/*
 * Bundles many small one-argument callbacks into one Function1 type, and the id given to the
 * constructor picks which branch invoke runs. Each branch first casts its argument to the type it
 * expects, so passing the wrong type for an id throws ClassCastException. Ids 7 and 27 only
 * register further instances: they store instances with ids 8 and 28 as screen factories, which
 * are later called with the screen key. Branches without their own return fall through to return
 * Unit.
 */
package app.ui2

import app.callbacks2.HookPoints
import app.callbacks2.PluginBuilder
import app.community6.ChatAction
import app.community6.ClickAction
import app.community6.CommunityQuestionLoading
import app.community6.ItemLayoutSpec
import app.content2.IdFormatter
import app.content2.LongResult
import app.content2.MessageId
import app.content2.QuestionId
import app.effect.ManualSearchScreen
import app.lootbox.LootBoxAnimation
import app.navigation3.CommunityTopicsState
import app.navigation5.HomeTab
import app.navigation5.SearchScreen
import app.serialization5.Flags
import app.text2.TextResourceSource
import app.topic2.TopicItem
import events.ScreenAction
import home.HomeScreen
import mysterybox.state.MysteryLootBoxState
import negotiation.ContentNegotiationConfig
import negotiation.NegotiationEntry
import negotiation.RequestBlock
import negotiation.ResponseBlock
import product3.ProductItemWithScore
import registry.ScreenModule
import requests.HttpRequestBuilder
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The id is the only state, so two instances with the same id behave alike.
 */
class DispatchFunction1(
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 6, 10 and 11 and the else branch only check the argument's type and return
        // Unit; ids 1 and 4 use nullable casts and so also accept null.
        when (id) {
            0 -> {
                val p1 = p1 as MessageId
            }
            1 -> {
                val p1 = p1 as LongResult?
            }
            2 -> {
                val p1 = p1 as ChatAction
            }
            3 -> {
                val p1 = p1 as QuestionId
            }
            4 -> {
                val p1 = p1 as IdFormatter?
            }
            5 -> {
                val p1 = p1 as ChatAction
            }
            6 -> {
                val p1 = p1 as ClickAction
            }
            7 -> {
                // The cast is the only use of the argument; the registration goes into the shared
                // screens table under the SearchScreen class key, so a later lookup for that key
                // gets the id 8 factory.
                val p1 = p1 as ScreenModule
                val factory = DispatchFunction1(8)
                ScreenModule.screens[SearchScreen::class] = factory
            }
            8 -> {
                val p1 = p1 as SearchScreen
                // Carries the screen's openFrom value into the ManualSearchScreen it builds.
                return ManualSearchScreen(p1.openFrom)
            }
            9 -> {
                val p1 = p1 as HttpRequestBuilder
                // Returns true for every request builder, whatever its contents.
                return true
            }
            10 -> {
                val p1 = p1 as String
            }
            11 -> {
                val p1 = p1 as TopicItem
            }
            // Ids 12 and 13 yield a CommunityQuestionLoading item's questionId and runtime class,
            // and ids 14 and 15 do the same with depth for ItemLayoutSpec.
            12 -> {
                val p1 = p1 as CommunityQuestionLoading
                return p1.questionId
            }
            13 -> {
                val p1 = p1 as CommunityQuestionLoading
                return p1.javaClass
            }
            14 -> {
                val p1 = p1 as ItemLayoutSpec
                return p1.depth
            }
            15 -> {
                val p1 = p1 as ItemLayoutSpec
                return p1.javaClass
            }
            16 -> {
                val p1 = p1 as MysteryLootBoxState
                return p1.copy()
            }
            17 -> {
                val p1_cast = p1 as MysteryLootBoxState
                // Keeps every other field and sets the shake animation, the shake title and
                // description texts, and shows the stars.
                return p1_cast.copy(
                    animationType = LootBoxAnimation.SHAKE,
                    title = TextResourceSource(R.string.mystery_product_lootbox_shake_title),
                    description = TextResourceSource(R.string.mystery_product_lootbox_shake_description),
                    isNeedToShowStars = true
                )
            }
            18 -> {
                val p1 = p1 as PluginBuilder
                // Throws ClassCastException if the plugin's config is not a
                // ContentNegotiationConfig.
                val config = p1.config as ContentNegotiationConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                // Both hooks receive the same registrations and ignoredTypes, so request and
                // response handling work from one converter setup.
                p1.on(
                    HookPoints.REQUEST,
                    RequestBlock(registrations, ignoredTypes, p1, null)
                )
                p1.on(
                    HookPoints.RESPONSE,
                    ResponseBlock(registrations, ignoredTypes, p1, null)
                )
            }
            19 -> {
                val p1 = p1 as NegotiationEntry<*>
                return p1.converter.toString()
            }
            20 -> {
                val p1 = p1 as ProductItemWithScore
                // The bound is inclusive: a score of 0.7 passes and 0.69 fails.
                return p1.score >= 0.7
            }
            21 -> {
                val p1 = p1 as ProductItemWithScore
                // True only when the wrapped product item is not hidden.
                return p1.productItem.isHidden.not()
            }
            22 -> {
                val p1 = p1 as ProductItemWithScore
                return p1.productItem
            }
            23 -> {
                val p1 = p1 as Flags
                // Changes three flags on the passed object in place and returns Unit.
                p1.flagB = true
                p1.flagD = true
                p1.flagC = true
            }
            24 -> {
                val p1 = p1 as CommunityTopicsState
                // Ids 24 to 26 each return a copy that differs only in one refresh flag.
                return p1.copy(isNeedToStartRefreshManually = false)
            }
            25 -> {
                val p1 = p1 as CommunityTopicsState
                return p1.copy(isNeedToStartRefreshAutomatically = false)
            }
            26 -> {
                val p1 = p1 as CommunityTopicsState
                return p1.copy(isNeedToStartRefreshAutomatically = true)
            }
            27 -> {
                val p1 = p1 as ScreenModule
                val factory = DispatchFunction1(28)
                ScreenModule.screens[HomeTab::class] = factory
            }
            28 -> {
                val p1 = p1 as HomeTab
                // Returns the same HomeScreen object whatever the tab's contents.
                return HomeScreen
            }
            else -> {
                // Any id outside 0 to 28 lands here and expects a ScreenAction.
                val p1 = p1 as ScreenAction
            }
        }
        // Reached only by branches that have no return of their own.
        return Unit
    }
}
