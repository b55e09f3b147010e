package c0

import androidx.camera.core.impl.CameraCaptureMetaData

// androidx.camera.core.impl names under their R8 names (package c0): the real types.

/** Stands for androidx.camera.core.impl.CameraCaptureMetaData.AfState (R8 name c0.n_2). */
typealias n_2 = CameraCaptureMetaData.AfState

/** Stands for androidx.camera.core.impl.CameraCaptureMetaData.AeState (R8 name c0.m_2). */
typealias m_2 = CameraCaptureMetaData.AeState

/** Stands for androidx.camera.core.impl.CameraCaptureMetaData.AwbState (R8 name c0.o_2). */
typealias o_2 = CameraCaptureMetaData.AwbState

/** Stands for androidx.camera.core.impl.TagBundle (R8 name c0.d2_2). */
typealias d2_2 = androidx.camera.core.impl.TagBundle

/** Stands for androidx.camera.core.impl.Quirks (R8 name c0.p1_2). */
typealias p1_2 = androidx.camera.core.impl.Quirks

/** Stands for androidx.camera.core.impl.CameraInternal (R8 name c0.z_2). */
typealias z_2 = androidx.camera.core.impl.CameraInternal

/** Stands for androidx.camera.core.impl.DeferrableSurface (R8 name c0.p0_2); c() is its getSurface(). */
typealias p0_2 = androidx.camera.core.impl.DeferrableSurface

fun androidx.camera.core.impl.DeferrableSurface.c(): com.google.common.util.concurrent.ListenableFuture<android.view.Surface> = surface

/** Stands for androidx.camera.core.impl.CaptureStage (R8 name c0.i0_2); a() is its getId(). */
typealias i0_2 = androidx.camera.core.impl.CaptureStage

fun androidx.camera.core.impl.CaptureStage.a(): Int = id
