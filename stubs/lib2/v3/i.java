package v3;

import androidx.compose.ui.text.font.FontFamily;

/**
 * Stands for androidx.compose.ui.text.font.FontFamily's companion families (R8 made them static fields): each field
 * is the real FontFamily. From its caller app/preview/TextStyles: a = Default, the family of the heading, body and
 * label styles that name neither bundled font (pt_serif_bold, roboto_flex).
 */
public final class i {
    public static final FontFamily a = FontFamily.Companion.getDefault();

    private i() {
    }
}
