// Stands for an interface (R8 name f.b_2) that a merged class implements.
package f

interface b_2
