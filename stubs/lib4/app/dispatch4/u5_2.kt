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

/** TopAppBarColors.containerColor, packed (R8 field a). */
val TopAppBarColors.a: Long get() = containerColor.value.toLong()
/** TopAppBarColors.scrolledContainerColor, packed (R8 field b). */
val TopAppBarColors.b: Long get() = scrolledContainerColor.value.toLong()
/** TopAppBarColors.navigationIconContentColor, packed (R8 field c). */
val TopAppBarColors.c: Long get() = navigationIconContentColor.value.toLong()
/** TopAppBarColors.titleContentColor, packed (R8 field d). */
val TopAppBarColors.d: Long get() = titleContentColor.value.toLong()
/** TopAppBarColors.actionIconContentColor, packed (R8 field e). */
val TopAppBarColors.e: Long get() = actionIconContentColor.value.toLong()
