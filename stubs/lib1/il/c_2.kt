// Stands for a compiled lambda that takes each analysed camera frame (R8 name il.c_2): a Function1 on the ImageProxy.
package il

typealias c_2 = Function1<androidx.camera.core.ImageProxy, Unit>
