/* structuralEqualityPolicy (androidx.compose.runtime) under an app-like name; see x1.p0_2. */
package runtime

object ComposerKey {
    @JvmField val DEFAULT: x1.p0_2 = x1.p0_2.f
    @JvmField val defaultPolicy: x1.p0_2 = x1.p0_2.f
    @JvmField val structural: x1.p0_2 = x1.p0_2.f
}
