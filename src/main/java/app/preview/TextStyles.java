/*
 * Builds the shared n0_2 text styles once in the static block, then exposes TextStyle aliases that
 * read the style field of those built objects. Each style takes a size and a line height through
 * e_2.K, an r_2 constant, a font family, a fifth argument that is 0L or an e_2.J value, and a
 * trailing integer. Several aliases point at the same object, so editing a base style changes
 * every alias that reads it, including the derived styles in MysteryProductContent.
 */
package app.preview;

import app.tasks.e_2;

import text.n0_2;

import app.dispatch4.g1_2;

import v3.i;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import v3.r_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public abstract class TextStyles {

    public static final n0_2 serif36;

    public static final n0_2 serif26;

    public static final n0_2 heading26;

    public static final n0_2 heading22;

    public static final n0_2 serif22;

    public static final n0_2 heading20;

    public static final n0_2 heading18;

    public static final n0_2 body18;

    public static final n0_2 body16;

    public static final n0_2 label16;

    public static final n0_2 body14;

    public static final n0_2 roboto16;

    public static final n0_2 label15;

    public static final n0_2 body15;

    public static final n0_2 plain13;

    public static final n0_2 body13;

    public static final n0_2 body12;

    public static final n0_2 label12;

    public static final n0_2 label11;

    public static final n0_2 heading11;

    static {
        // In every style here the trailing integer tracks the other arguments. 16646105 goes with
        // a 0L fifth argument and a non-null r_2 constant, 16645977 with an e_2.J value, and
        // 16646109 only with serif22's 0L and null. Keep these in step when adding or copying a
        // style.
        serif36 = new n0_2(
                0L,
                e_2.K(36),
                r_2.w,
                a20.a_2.f(g1_2.c(R.font.pt_serif_bold, null, 14)),
                0L,
                0,
                e_2.K(42),
                16646105
        );

        // Same shape as serif36 with 26 and 32. Like serif36 and serif22, it builds its own
        // pt_serif_bold family instead of sharing one, unlike the Roboto local further down.
        serif26 = new n0_2(
                0L,
                e_2.K(26),
                r_2.w,
                a20.a_2.f(g1_2.c(R.font.pt_serif_bold, null, 14)),
                0L,
                0,
                e_2.K(32),
                16646105
        );

        // heading26 is the base that MysteryProductContent derives its large title typography
        // from, so a change here also reaches that screen.
        heading26 = new n0_2(
                0L,
                e_2.K(26),
                r_2.w,
                i.a,
                e_2.J(0.15),
                0,
                e_2.K(32),
                16645977
        );

        heading22 = new n0_2(
                0L,
                e_2.K(22),
                r_2.w,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(26),
                16645977
        );

        // This is the only style that passes null in the r_2 slot.
        serif22 = new n0_2(
                0L,
                e_2.K(22),
                null,
                a20.a_2.f(g1_2.c(R.font.pt_serif_bold, null, 14)),
                0L,
                0,
                e_2.K(28),
                16646109
        );

        heading20 = new n0_2(
                0L,
                e_2.K(20),
                r_2.w,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(25),
                16645977
        );

        heading18 = new n0_2(
                0L,
                e_2.K(18),
                r_2.w,
                i.a,
                e_2.J(0.15),
                0,
                e_2.K(22),
                16645977
        );

        // MysteryProductContent reads body18 as the base of a derived style and uses body16 as it
        // is.
        body18 = new n0_2(
                0L,
                e_2.K(18),
                r_2.v,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(22),
                16645977
        );

        body16 = new n0_2(
                0L,
                e_2.K(16),
                r_2.v,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(20),
                16645977
        );

        // label16, label15 and plain13 pass 0L as the fifth argument, while label12 and label11
        // pass e_2.J values, so the smaller sizes follow a different pattern.
        label16 = new n0_2(
                0L,
                e_2.K(16),
                r_2.i,
                i.a,
                0L,
                0,
                e_2.K(20),
                16646105
        );

        body14 = new n0_2(
                0L,
                e_2.K(14),
                r_2.v,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(20),
                16645977
        );

        // Built once and used only by roboto16. FontFamilies.robotoFlex builds its own family from
        // the same resource with the same arguments.
        final FontFamily robotoFontFamily = a20.a_2.f(g1_2.c(R.font.roboto_flex, null, 14));

        roboto16 = new n0_2(
                0L,
                e_2.K(16),
                r_2.f,
                robotoFontFamily,
                0L,
                0,
                e_2.K(22),
                16646105
        );

        label15 = new n0_2(
                0L,
                e_2.K(15),
                r_2.i,
                i.a,
                0L,
                0,
                e_2.K(22),
                16646105
        );

        body15 = new n0_2(
                0L,
                e_2.K(15),
                r_2.v,
                i.a,
                e_2.J(0.1),
                0,
                e_2.K(18),
                16645977
        );

        plain13 = new n0_2(
                0L,
                e_2.K(13),
                r_2.f,
                i.a,
                0L,
                0,
                e_2.K(17),
                16646105
        );

        // Among the body styles the e_2.J value stays at 0.1 from size 18 down to 14, then rises
        // to 0.2 at 13 and 0.5 at 12.
        body13 = new n0_2(
                0L,
                e_2.K(13),
                r_2.v,
                i.a,
                e_2.J(0.2),
                0,
                e_2.K(16),
                16645977
        );

        body12 = new n0_2(
                0L,
                e_2.K(12),
                r_2.v,
                i.a,
                e_2.J(0.5),
                0,
                e_2.K(16),
                16645977
        );

        label12 = new n0_2(
                0L,
                e_2.K(12),
                r_2.i,
                i.a,
                e_2.J(0.5),
                0,
                e_2.K(16),
                16645977
        );

        label11 = new n0_2(
                0L,
                e_2.K(11),
                r_2.i,
                i.a,
                e_2.J(0.3),
                0,
                e_2.K(15),
                16645977
        );

        // heading11 matches label11 in size, J value, line height and trailing integer, and
        // differs only in its r_2 constant.
        heading11 = new n0_2(
                0L,
                e_2.K(11),
                r_2.w,
                i.a,
                e_2.J(0.3),
                0,
                e_2.K(15),
                16645977
        );
    }

    // The names other screens read, each pointing at the built style of the nearest size and the same
    // weight kind (heading/title = bold, body = normal, label = medium; Roboto: roboto16). Source-form
    // Compose callers use them as TextStyle (style =, copy); labelMediumRoboto is read as n0_2 by Java code.
    public static final TextStyle displaySmall = serif36.style;
    /**
     * The aliases must stay below the static block, because they read fields that only the block
     * assigns, and Java rejects reading a blank static final before it is assigned. headlineLarge
     * and headlineMedium are one shared object.
     */
    public static final TextStyle headlineLarge = heading26.style;
    public static final TextStyle headlineMedium = heading26.style;
    public static final TextStyle headlineSmall = heading22.style;
    public static final TextStyle headline = heading22.style;
    public static final TextStyle titleLarge = heading22.style;
    public static final TextStyle heading = heading20.style;
    public static final TextStyle titleStyle = heading20.style;
    public static final TextStyle scoreValueStyle = heading20.style;
    public static final TextStyle title = heading18.style;
    public static final TextStyle compactTitleStyle = heading18.style;
    public static final TextStyle sectionTitle = heading18.style;
    /**
     * titleSmall and labelLarge both resolve to label15, while titleLarge resolves to heading22,
     * so the title aliases do not share one r_2 constant.
     */
    public static final TextStyle titleSmall = label15.style;
    public static final TextStyle subtitle = label16.style;
    public static final TextStyle button = label16.style;
    public static final TextStyle labelLarge = label15.style;
    public static final TextStyle labelMedium = label12.style;
    public static final TextStyle labelSmall = label11.style;
    public static final TextStyle overline = label11.style;
    public static final n0_2 labelMediumRoboto = roboto16;
    /**
     * bodyLarge maps to body16, while body, bodyMedium and bodyStyle below all share body14.
     */
    public static final TextStyle bodyLarge = body16.style;
    public static final TextStyle body = body14.style;
    public static final TextStyle bodyMedium = body14.style;
    public static final TextStyle bodyStyle = body14.style;
    /**
     * caption, captionStyle and scoreLabelStyle share body12. With scoreValueStyle on heading20,
     * the score pair differs in size, 12 against 20, and in r_2 constant.
     */
    public static final TextStyle caption = body12.style;
    public static final TextStyle captionStyle = body12.style;
    public static final TextStyle scoreLabelStyle = body12.style;
}
