package app.navigation

import app.navigation5.CommunityPopularScreen as PopularProvider
import app.navigation5.CommunitySavedScreen as SavedProvider
import app.navigation5.CommunityTopicScreen as TopicProvider

/** The community tab's segment destinations (app.navigation5's providers) under the names the tab looks them up by. */
object ScreenModule {
    @JvmField
    val CommunityPopularScreen: PopularProvider = PopularProvider.INSTANCE

    @JvmField
    val CommunitySavedScreen: SavedProvider = SavedProvider.INSTANCE

    @JvmField
    val CommunityTopicScreen: TopicProvider = TopicProvider.INSTANCE
}
