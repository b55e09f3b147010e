package c0

import androidx.camera.core.impl.Observable

/**
 * Stands for androidx.camera.core.impl.Observable.Observer (R8 name c0.g1_2), whose onNewData R8 calls f:
 * an implementer is a real Observer, and onNewData hands on to its f.
 */
interface g1_2<T> : Observable.Observer<T> {
    fun f(value: T)

    @Suppress("UNCHECKED_CAST")
    override fun onNewData(value: T?) = f(value as T)
}
