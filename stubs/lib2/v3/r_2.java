package v3;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Stands for the weights of androidx.compose.ui.text.font.FontWeight (its companion's constants, which R8 made
 * static fields): each field is the real FontWeight. From their callers: w = Bold (the bold serif font), d = W600
 * (the weight from which Android fakes bold), v = Normal (body styles), i = Medium (label styles), f = W400.
 */
public final class r_2 {
    public static final FontWeight d = FontWeight.Companion.getW600();
    public static final FontWeight f = FontWeight.Companion.getW400();
    public static final FontWeight i = FontWeight.Companion.getMedium();
    public static final FontWeight v = FontWeight.Companion.getNormal();
    public static final FontWeight w = FontWeight.Companion.getBold();

    private r_2() {
    }
}
