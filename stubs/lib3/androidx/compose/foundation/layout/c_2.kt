// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope (R8 short name c_2).
package androidx.compose.foundation.layout

typealias c_2 = BoxWithConstraintsScope
