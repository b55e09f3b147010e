// Stands for io.ktor.client.request.HttpRequestData (R8 name s80.d_2): the real class.
package s80

typealias d_2 = io.ktor.client.request.HttpRequestData
