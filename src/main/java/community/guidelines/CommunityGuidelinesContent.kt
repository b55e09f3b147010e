/*
 * Renders one piece of community guidelines UI, chosen by caseIndex each time f is called with a
 * composer. Cases 0 to 2 hand a whole section to UiHelpers, while cases 3, 4 and the fallback
 * build an annotated string from string resources, add clickable links tagged APPEAL, REPORT, TOU
 * or PP, and show it with UiHelpers.AnnotatedText. linkHandler is the one shared value, passed to
 * every section and link call. Every branch returns Unit.
 */
package community.guidelines

import app.ui.ActionDispatcher
import app.chat.list.UiHelpers
import fa0.l_2
import app.util4.s_2
import app.fold.n_2
import links.ClickableLinkTag
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import x1.o_2
import q3.c
import q3.h

/**
 * Both constructor values are read only inside f; any caseIndex other than 0 to 4, negatives
 * included, falls through to the terms text.
 */
class CommunityGuidelinesContent(
    @JvmField val linkHandler: ActionDispatcher,
    @JvmField val caseIndex: Int
) : l_2 {
  // Each index selects one composable body; when nothing changed and the composer may skip, the group is skipped.
  override fun f(receiver: Any?, composerArg: Any?, changed: Any?): Any {
    when (caseIndex) {
      0 -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        // The flags arrive boxed as a Number: 16 masked with 0x11 stays 16, so the skip path
        // depends on composer.y(), while 17 or 0 always run the body.
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          // Cases 0 to 2 build the same value from n_2.a with 16f as the second float and differ
          // only in which UiHelpers section gets it; 48 is passed as the last argument each time.
          val scrollable = androidx.compose.foundation.layout.a_2.l(n_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
          UiHelpers.ReportGuidelinesSection(linkHandler, scrollable, composer, 48)
        }
        return Unit
      }
      1 -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          val scrollable = androidx.compose.foundation.layout.a_2.l(n_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
          UiHelpers.AppealGuidelinesSection(linkHandler, scrollable, composer, 48)
        }
        return Unit
      }
      2 -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          val scrollable = androidx.compose.foundation.layout.a_2.l(n_2.a, 0.0f, 16f, 0.0f, 0.0f, 13)
          UiHelpers.TermsGuidelinesSection(linkHandler, scrollable, composer, 48)
        }
        return Unit
      }
      3 -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          // The label is emitted before the d1.c_2.a call and the linked paragraph.
          UiHelpers.SectionLabel(s_2.Q(R.string.community_guidelines_appeal_text1, composer), null, composer, 0)
          d1.c_2.a(androidx.compose.foundation.layout.f_2.e(n_2.a, 16f), composer)
          // Each R call is matched by the p(false) after h(), with a different number per case;
          // keep the pair together when editing.
          composer.R(1752742428)
          val spannedBuilder = q3.c_2()
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_appeal_text2, composer))
          // The APPEAL-tagged support link sits between text2 and text3, and gets linkHandler.
          UiHelpers.appendLink(spannedBuilder, s_2.Q(R.string.community_guidelines_appeal_support_link, composer), ClickableLinkTag.APPEAL, linkHandler)
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_appeal_text3, composer))
          val text = spannedBuilder.h()
          composer.p(false)
          UiHelpers.AnnotatedText(text, null, composer, 0)
        }
        return Unit
      }
      4 -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          composer.R(-468525279)
          val spannedBuilder = q3.c_2()
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_report_text1, composer))
          UiHelpers.appendLink(spannedBuilder, s_2.Q(R.string.community_guidelines_report_support_link, composer), ClickableLinkTag.REPORT, linkHandler)
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_report_text2, composer))
          val text = spannedBuilder.h()
          composer.p(false)
          UiHelpers.AnnotatedText(text, null, composer, 0)
        }
        return Unit
      }
      else -> {
        val composer = (composerArg as o_2)
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.y()) {
          composer.L()
        } else {
          // This fallback is the only branch with two links: TOU after text1 and PP after text2.
          composer.R(1207507081)
          val spannedBuilder = q3.c_2()
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_terms_text1, composer))
          UiHelpers.appendLink(spannedBuilder, s_2.Q(R.string.community_guidelines_terms_tou_link, composer), ClickableLinkTag.TOU, linkHandler)
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_terms_text2, composer))
          UiHelpers.appendLink(spannedBuilder, s_2.Q(R.string.community_guidelines_terms_pp_link, composer), ClickableLinkTag.PP, linkHandler)
          spannedBuilder.c(s_2.Q(R.string.community_guidelines_terms_text3, composer))
          val text = spannedBuilder.h()
          composer.p(false)
          UiHelpers.AnnotatedText(text, null, composer, 0)
        }
        return Unit
      }
    }
  }
}
