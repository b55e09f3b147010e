// Stands for an owner class under an R8 name (f70.d_2) that a merged delegate keeps.
package f70

open class d_2
