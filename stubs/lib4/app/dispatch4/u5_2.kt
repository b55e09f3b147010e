@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.TopAppBarColors
import app.dispatch4.CompiledCalls.color

/** Stands for androidx.compose.material3.TopAppBarColors (R8 name app.dispatch4.u5_2): the real type, made from packed colors. */
typealias u5_2 = TopAppBarColors

fun u5_2(containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
         actionIconContentColor: Long): TopAppBarColors = TopAppBarColors(
    color(containerColor), color(scrolledContainerColor), color(navigationIconContentColor), color(titleContentColor),
    color(actionIconContentColor),
)
