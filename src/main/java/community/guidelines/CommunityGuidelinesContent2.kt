/*
 * Renders one of eighteen fixed pieces of the community guidelines screen, chosen by the integer
 * index each instance holds. The function f casts its receiver, p2 and p3, then dispatches on
 * index in a single when. Indexes 0 to 9 expect a LazyItemScope receiver and draw whole blocks,
 * such as the guideline sections and a footer. Index 10 and above expect a y receiver and draw
 * SectionLabel texts from string resources. Every branch first runs the same check on p3 and
 * p2.y(), and calls p2.L() instead of drawing when that check fails.
 */
package community.guidelines

import androidx.compose.foundation.lazy.LazyItemScope
import layout.c_2
import layout.y
import fa0.l_2
import app.util4.s_2
import app.fold.n_2
import app.dispatch4.r5_2
import sections.AgeGuidelinesSection
import sections.AskGuidelinesSection
import sections.DisclosingGuidelinesSection
import sections.FosterGuidelinesSection
import sections.LawsGuidelinesSection
import sections.MedicalGuidelinesSection
import sections.RespectGuidelinesSection
import sections.SectionLabel
import sections.SpamGuidelinesSection
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.preview.ColorPalette
import app.preview.TextStyles
import widgets.ContentContainer
import x1.o_2

/**
 * Acts as a callable item of the l_2 type. The index is fixed at construction and is the only
 * value f reads, so two instances with the same index draw the same content.
 */
class CommunityGuidelinesContent2(@JvmField val index: Int) : l_2 {
    /**
     * One shared instance for each index from 0 to 17, so callers can pass these rather than
     * construct new ones. What each instance draws is decided only by its index in f.
     */
    companion object {
        /**
         * Index 0 draws a ContentContainer whose modifier is built from n_2.a with 24f as the
         * fourth value.
         */
        @JvmField val spacerItem = CommunityGuidelinesContent2(0)
        /**
         * Index 1 draws the footer string in ColorPalette.textColor with
         * TextStyles.labelMediumRoboto.
         */
        @JvmField val footerItem = CommunityGuidelinesContent2(1)
        /**
         * Index 2 draws RespectGuidelinesSection. The next seven fields draw the foster, medical,
         * spam, laws, disclosing, age and ask sections, in that order.
         */
        @JvmField val dividerItem = CommunityGuidelinesContent2(2)
        @JvmField val spacerSmallItem = CommunityGuidelinesContent2(3)
        @JvmField val paddedItem = CommunityGuidelinesContent2(4)
        @JvmField val headingItem = CommunityGuidelinesContent2(5)
        @JvmField val textItem = CommunityGuidelinesContent2(6)
        @JvmField val iconItem = CommunityGuidelinesContent2(7)
        @JvmField val noteItem = CommunityGuidelinesContent2(8)
        @JvmField val paragraphItem = CommunityGuidelinesContent2(9)
        /**
         * Index 10 is the first that expects a y receiver instead of LazyItemScope. It and every
         * field after it draw SectionLabel text.
         */
        @JvmField val respectCard = CommunityGuidelinesContent2(10)
        @JvmField val fosterCard = CommunityGuidelinesContent2(11)
        @JvmField val medicalCard = CommunityGuidelinesContent2(12)
        @JvmField val topicCard = CommunityGuidelinesContent2(13)
        @JvmField val lawsCard = CommunityGuidelinesContent2(14)
        @JvmField val disclosingCard = CommunityGuidelinesContent2(15)
        @JvmField val ageCard = CommunityGuidelinesContent2(16)
        /**
         * Index 17 has no case of its own in f and is served by the else branch, which draws the
         * ask text.
         */
        @JvmField val askCard = CommunityGuidelinesContent2(17)
    }

    // Each branch skips to the group end when nothing changed and the composer is skipping.
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Cases 0 to 16 are listed explicitly. Index 17 and any unmatched value, such as -1 or 18,
        // fall to else and draw the ask label, so the index itself never causes a throw here.
        when (index) {
            0 -> {
                // The cast only checks the receiver type. A caller passing another type gets a
                // ClassCastException before anything is drawn, and the value is not used
                // otherwise.
                p1 as LazyItemScope
                // The cast lets p2.y(), p2.L() and the drawing calls below take p2 as o_2.
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Reached unless p3 masked with 0x11 equals 16 and p2.y() is true. For p3 = 16
                    // the mask gives 16, so the choice defers to p2.y(). For p3 = 17 or p3 = 0 the
                    // mask gives 17 or 0, and both draw. A null or non-Number p3 throws at the
                    // cast.
                    ContentContainer(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 0f, 0f, 24f, 7),
                        p2
                    )
                } ?: p2.L()
            }
            1 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // The footer text is resolved from the string resource through s_2.Q with p2.
                    // It is wrapped in three nested modifier calls around f_2.d(n_2.a, 1f), each
                    // adding its own spacing value.
                    r5_2.b(
                        s_2.Q(R.string.community_guidelines_footer_text, p2),
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.layout.f_2.d(n_2.a, 1f),
                                    16f,
                                    0f,
                                    2
                                ),
                                0f, 24f, 0f, 0f, 13
                            ),
                            0f, 0f, 0f, 20f, 7
                        ),
                        ColorPalette.textColor,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.labelMediumRoboto,
                        p2,
                        48,
                        0,
                        65528
                    )
                } ?: p2.L()
            }
            2 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Unlike the other section branches, this one passes 0 and null rather than 6
                    // and a built modifier.
                    RespectGuidelinesSection(0, null, p2)
                } ?: p2.L()
            }
            3 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Indexes 3 to 9 share this shape: the value 6 and a modifier with 16f as the
                    // second value. They differ only in which section they draw.
                    FosterGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            4 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    MedicalGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            5 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SpamGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            6 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    LawsGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            7 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    DisclosingGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            8 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    AgeGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            9 -> {
                p1 as LazyItemScope
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    AskGuidelinesSection(
                        6,
                        androidx.compose.foundation.layout.a_2.l(n_2.a, 0f, 16f, 0f, 0f, 13),
                        p2
                    )
                } ?: p2.L()
            }
            10 -> {
                // From index 10 on, the receiver must be y. Passing a LazyItemScope here throws
                // ClassCastException.
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Each label branch resolves one string resource through s_2.Q with p2. It
                    // hands that string to SectionLabel with null and 0 as the other arguments.
                    SectionLabel(s_2.Q(R.string.community_guidelines_respect_text, p2), null, p2, 0)
                } ?: p2.L()
            }
            11 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Four foster strings are drawn in order, with a c_2.a call given f_2.e(n_2.a,
                    // 16f) between each pair, so three separators for four labels.
                    SectionLabel(s_2.Q(R.string.community_guidelines_foster_text, p2), null, p2, 0)
                    c_2.a(androidx.compose.foundation.layout.f_2.e(n_2.a, 16f), p2)
                    SectionLabel(s_2.Q(R.string.community_guidelines_foster_text2, p2), null, p2, 0)
                    c_2.a(androidx.compose.foundation.layout.f_2.e(n_2.a, 16f), p2)
                    SectionLabel(s_2.Q(R.string.community_guidelines_foster_text3, p2), null, p2, 0)
                    c_2.a(androidx.compose.foundation.layout.f_2.e(n_2.a, 16f), p2)
                    SectionLabel(s_2.Q(R.string.community_guidelines_foster_text4, p2), null, p2, 0)
                } ?: p2.L()
            }
            12 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SectionLabel(s_2.Q(R.string.community_guidelines_medical_text, p2), null, p2, 0)
                } ?: p2.L()
            }
            13 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SectionLabel(s_2.Q(R.string.community_guidelines_topic_text, p2), null, p2, 0)
                } ?: p2.L()
            }
            14 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SectionLabel(s_2.Q(R.string.community_guidelines_laws_text, p2), null, p2, 0)
                } ?: p2.L()
            }
            15 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SectionLabel(s_2.Q(R.string.community_guidelines_disclosing_text, p2), null, p2, 0)
                } ?: p2.L()
            }
            16 -> {
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    // Two age strings are drawn, with one c_2.a call taking the same 16f argument
                    // between them.
                    SectionLabel(s_2.Q(R.string.community_guidelines_age_text, p2), null, p2, 0)
                    c_2.a(androidx.compose.foundation.layout.f_2.e(n_2.a, 16f), p2)
                    SectionLabel(s_2.Q(R.string.community_guidelines_age_text2, p2), null, p2, 0)
                } ?: p2.L()
            }
            else -> {
                // Serves index 17 and any other unmatched index, always with a y receiver.
                p1 as y
                p2 as o_2
                (p3 as Number).toInt().takeIf { (it and 0x11) != 16 || !p2.y() }?.let {
                    SectionLabel(s_2.Q(R.string.community_guidelines_ask_text, p2), null, p2, 0)
                } ?: p2.L()
            }
        }
        // f yields Unit whichever branch ran, including the skipped path, so callers cannot tell
        // from the result whether anything was drawn.
        return Unit
    }
}
