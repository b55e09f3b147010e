// Stands for the crash reporter's HTTP response (R8 name n50.a_2, after Crashlytics' HttpResponse): a is the body, b the status code.
package n50

class a_2(@JvmField val b: Int, @JvmField val a: String?)
