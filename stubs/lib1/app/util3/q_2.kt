// Stands for the Kotlin reflection descriptors' DescriptorVisibility (R8 name app.util3.q_2, in the app's copy of them).
package app.util3

interface q_2
