/*
 * Draws the eight rule sections of the community guidelines page. Each public section function
 * picks one CommunityGuidelinesContent2 body and passes it to section. section calls the
 * guidelinesCard lambda, cast to a four-argument function, with the modifier, the body, the
 * caller's composer and 0. The lambda reaches GuidelinesCard, which lays out the card and runs the
 * body inside its Column.
 */
package sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.list.UiHelpers
import app.preview.ColorPalette
import community.guidelines.CommunityGuidelinesContent2
import fa0.l_2
import x1.o_2

/*
 * The rule sections of the community guidelines page (CommunityGuidelinesContent2 items 2-9), called in their
 * compiled form (changed flags, optional modifier, composer). Each is a card whose column holds the section's
 * labels: the ColumnScope bodies CommunityGuidelinesContent2.respectCard .. askCard.
 */

private val guidelinesCard: @Composable (Modifier, l_2) -> Unit = { modifier, body -> GuidelinesCard(modifier, body) }

@Composable
private fun GuidelinesCard(modifier: Modifier, body: l_2) {
    // Order matters. The first padding insets the card 16dp from the screen sides before the
    // background is drawn, and the second keeps the labels 16dp inside the rounded card.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color(ColorPalette.CardBackground.toULong()), RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        // The body gets the Column's scope, so its SectionLabel calls stack vertically, along with
        // the current composer and 0 as its changed flags.
        body.f(this, o_2.of(currentComposer), 0)
    }
}

private fun section(body: l_2, modifier: Modifier?, composer: Composer) {
    // A null modifier becomes the empty Modifier, and the changed flags are always 0, whatever the
    // caller passed.
    x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(guidelinesCard)(modifier ?: Modifier, body, composer, 0)
}

fun RespectGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.respectCard, modifier, composer)

fun FosterGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.fosterCard, modifier, composer)

fun MedicalGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.medicalCard, modifier, composer)

/**
 * This section's body is topicCard, not a card named after spam.
 */
fun SpamGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.topicCard, modifier, composer)

fun LawsGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.lawsCard, modifier, composer)

fun DisclosingGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.disclosingCard, modifier, composer)

fun AgeGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.ageCard, modifier, composer)

fun AskGuidelinesSection(changed: Int, modifier: Modifier?, composer: Composer) =
    section(CommunityGuidelinesContent2.askCard, modifier, composer)

/** A label line of a section: the shared section label (app.chat.list.UiHelpers.SectionLabel). */
fun SectionLabel(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    UiHelpers.SectionLabel(text, modifier, composer, changed)
