// Stands for androidx.camera.camera2.impl.Camera2ImplConfig.Builder (R8 name ic0.m_2), which a zoom implementation adds request options to.
package ic0

typealias m_2 = androidx.camera.camera2.impl.Camera2ImplConfig.Builder
