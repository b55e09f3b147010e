// Stands for the Kotlin reflection descriptors' KotlinType (R8 name mc0.x_2, in the app's copy of them).
package mc0

abstract class x_2
