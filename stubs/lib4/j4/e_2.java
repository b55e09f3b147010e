package j4;

import androidx.constraintlayout.compose.CompositionSource;

/**
 * Stands for androidx.constraintlayout.compose.CompositionSource (R8 name j4.e_2; internal to Kotlin callers):
 * its real values.
 */
public final class e_2 {
    public static final Object Unknown = CompositionSource.Unknown;
    public static final Object Content = CompositionSource.Content;

    private e_2() {
    }
}
