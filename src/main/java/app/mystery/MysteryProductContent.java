/*
 * Builds, once at class load, the fixed text specs for the mystery-product game: the title, the
 * description, the bingo and missed-up outcome texts, and two chosen-item lines. Each BoardTextUi
 * pairs a string resource with a ColorPalette colour and one of the two BoardTextTypographyUi
 * values built first. Those two values are shared, so editing one restyles every text that uses
 * it.
 */
package app.mystery;

import app.preview.ColorPalette;
import app.preview.TextStyles;

import app.text2.TextResourceSource;

import text.n0_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public abstract class MysteryProductContent {

    public static final TitleUi      gameTitle;
    public static final BoardTextUi gameDescription;
    public static final TitleUi bingoContent;
    public static final TitleUi missedUpContent;
    public static final BoardTextUi bingoChosenItem;
    public static final BoardTextUi missedChosenItem;

    static {
        // Both large entries come from heading26 through n0_2.a. They pass 24 and 28, then 34 and
        // 38, through a0.e_2.K, whereas heading26 itself was built with 26 and 32.
        n0_2 titleBase = TextStyles.heading26;
        BoardTextTypographyUi titleLargeTypography = new BoardTextTypographyUi(
                n0_2.a(titleBase, 0L, a0.e_2.K(24), null, null, a0.e_2.K(0), a0.e_2.K(28), null, 16646013),
                n0_2.a(titleBase, 0L, a0.e_2.K(34), null, null, a0.e_2.K(0), a0.e_2.K(38), null, 16646013)
        );
        // The small typography uses body16 as it is for its first entry and derives the second
        // from body18, passing 20 and 20 through K.
        BoardTextTypographyUi titleSmallTypography = new BoardTextTypographyUi(
                TextStyles.body16,
                n0_2.a(
                        TextStyles.body18,
                        0L,
                        a0.e_2.K(20),
                        null,
                        null,
                        a0.e_2.K(0),
                        a0.e_2.K(20),
                        null,
                        16646013
                )
        );

        // The title has no second text, so TitleUi receives null here, unlike the two outcome
        // titles.
        gameTitle = new TitleUi(
                new BoardTextUi(
                        new TextResourceSource(
                                R.string.mystery_product_game_title
                        ),
                        ColorPalette.textPrimary,
                        titleLargeTypography
                ),
                null
        );
        gameDescription = new BoardTextUi(
                new TextResourceSource(
                        R.string.mystery_product_game_description
                ),
                ColorPalette.textPrimary,
                titleSmallTypography
        );
        // The outcome titles differ only in string and colour, accentPositive for bingo and
        // accentNegative for missed-up. Both descriptions use textPrimary with the large
        // typography.
        bingoContent = new TitleUi(
                new BoardTextUi(
                        new TextResourceSource(R.string.mystery_product_bingo_title),
                        ColorPalette.accentPositive,
                        titleLargeTypography
                ),
                new BoardTextUi(
                        new TextResourceSource(R.string.mystery_product_bingo_description),
                        ColorPalette.textPrimary,
                        titleLargeTypography
                )
        );
        missedUpContent = new TitleUi(
                new BoardTextUi(new TextResourceSource(R.string.mystery_product_missed_up_title), ColorPalette.accentNegative, titleLargeTypography),
                new BoardTextUi(new TextResourceSource(R.string.mystery_product_missed_up_description), ColorPalette.textPrimary, titleLargeTypography)
        );
        bingoChosenItem = new BoardTextUi(new TextResourceSource(R.string.mystery_product_bingo_chosen), ColorPalette.textPrimary, titleSmallTypography);
        missedChosenItem = new BoardTextUi(new TextResourceSource(R.string.mystery_product_missed_chosen), ColorPalette.textPrimary, titleSmallTypography);
    }
}
