package community.guidelines

import app.render.Indication

/**
 * The guidelines page's own list items as composable lambdas, in page order (app.ui.ActionDispatcher adds them
 * around the report / appeal / terms blocks): the header, the eight rule sections, then the closing text.
 */
object GuidelineSections {
    val first = Indication(CommunityGuidelinesContent2.spacerItem, false, 1_000_100)
    val second = Indication(CommunityGuidelinesContent2.dividerItem, false, 1_000_102)
    val third = Indication(CommunityGuidelinesContent2.spacerSmallItem, false, 1_000_103)
    val fourth = Indication(CommunityGuidelinesContent2.paddedItem, false, 1_000_104)
    val fifth = Indication(CommunityGuidelinesContent2.headingItem, false, 1_000_105)
    val sixth = Indication(CommunityGuidelinesContent2.textItem, false, 1_000_106)
    val seventh = Indication(CommunityGuidelinesContent2.iconItem, false, 1_000_107)
    val eighth = Indication(CommunityGuidelinesContent2.noteItem, false, 1_000_108)
    val ninth = Indication(CommunityGuidelinesContent2.paragraphItem, false, 1_000_109)
    val tenth = Indication(CommunityGuidelinesContent2.footerItem, false, 1_000_101)
}
