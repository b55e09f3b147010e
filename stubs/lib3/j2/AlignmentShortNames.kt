// R8 short names of androidx.compose.ui types, each standing for the real one named here.
package j2

/** androidx.compose.ui.Alignment */
typealias d_2 = androidx.compose.ui.Alignment
/** androidx.compose.ui.Alignment.Vertical */
typealias h_2 = androidx.compose.ui.Alignment.Vertical
/** androidx.compose.ui.MotionDurationScale */
typealias s_2 = androidx.compose.ui.MotionDurationScale
