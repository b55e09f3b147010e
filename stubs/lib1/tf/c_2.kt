// Stands for cafe.adriel.voyager.core.model.ScreenModel under its R8 short name tf.c_2.
package tf

typealias c_2 = cafe.adriel.voyager.core.model.ScreenModel
