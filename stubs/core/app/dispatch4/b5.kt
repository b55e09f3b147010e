/* androidx.compose.material3.TextFieldColors under its R8 name app.dispatch4.b5 (what h5_2.c builds). */
package app.dispatch4

typealias b5 = androidx.compose.material3.TextFieldColors
