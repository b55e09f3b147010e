// Stands for the Kotlin reflection descriptors' ReceiverParameterDescriptor (R8 name za0.u_2, in the app's copy of them).
package za0

interface u_2 : wa0.l_2
