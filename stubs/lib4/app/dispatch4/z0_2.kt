package app.dispatch4

import androidx.compose.material3.DividerDefaults

/** Stands for androidx.compose.material3.DividerDefaults (R8 name app.dispatch4.z0_2): a is Thickness, in dp. */
object z0_2 {
    @JvmField val a: Float = DividerDefaults.Thickness.value
}
