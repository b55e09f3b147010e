/*
 * Small stateless helpers for building option objects, filling maps and concatenating strings.
 * None of them keeps state between calls. Options come from a builder that is given an int with
 * zza and then built with zzb. The map helpers write a value into a caller-owned HashMap, keyed by
 * the annotation class of another value.
 */
package app.tasks2

import androidx.datastore.preferences.protobuf.m_2
import bindings.Binding
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_common.zzai
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zznr
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzbu
import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzby
import com.google.android.gms.internal.mlkit_vision_text_common.zzct
import com.google.android.gms.internal.mlkit_vision_text_common.zzcx
import com.google.android.gms.internal.play_billing.zzep
import components.AppComponent
import components.ComponentProvider
import data.OptionsBuilder
import detection.DetectorOptions
import factories.Factories
import factories.Factory
import reflection.ClassInfo
import reflection.PropertyInfo
import reflection.Registry
import runtime.ClassResolver
import runtime.MemberReference
import state.OptionTarget
import java.util.Collections

object FactoryHelpers {
    @Suppress("CyclomaticComplexMethod")
    fun isSkippableStatus(i: Int): Boolean {
        return when (i) {
            1, 2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }
    }

    fun applyFloatOption(number: Number, o: OptionTarget, z: Boolean, i: Int): Float {
        // The number is converted first, then the flag and the int are applied to the target in
        // that order, and the converted float is returned unchanged.
        val floatValue = number.toFloat()
        o.applyFlag(z)
        o.applyInt(i)
        return floatValue
    }

    /**
     * Adds i2 and i3 to whatever zzep.zzC reports for i.
     */
    fun computeSerializedSize(i: Int, i2: Int, i3: Int): Int = zzep.zzC(i) + i2 + i3

    /**
     * Same as computeSerializedSize, but uses m_2.v0 for i and adds a fourth term.
     */
    fun computeSerializedSizeWithExtra(i: Int, i2: Int, i3: Int, i4: Int): Int = m_2.v0(i) + i2 + i3 + i4

    fun putAnnotationEntry(
        annotation: zzbc,
        crunchDecorateAnnotationInner: HashMap<Any, Any>,
        annotation2: zzbc,
        cpu: HashMap<Any, Any>,
        i: Int,
    ): zzbc? {
        // The key is the annotation class of the first argument, so a later call with an
        // annotation of the same class replaces this entry.
        crunchDecorateAnnotationInner[annotation.annotationClass.java] = annotation2
        Collections.unmodifiableMap(HashMap(cpu))
        // The returned options come from a fresh builder given only i, whatever the map arguments
        // hold.
        return zzay()
            .also { it.zza(i) }
            .zzb()
    }

    /**
     * Builds a default options object whose only input is i.
     */
    fun buildDefaultOptions(i: Int): zzai? =
        zzae()
            .also { it.zza(i) }
            .zzb()

    fun buildDetectorOptions(i: Int): zzby? =
        zzbu()
            .also { it.zza(i) }
            .zzb()

    @Suppress("MaxLineLength")
    fun putTextAnnotationEntry(
        zzcxVar: zzcx,
        ourTextAnnotation: HashMap<Any, Any>,
        zzcxVar2: zzcx,
        cpu: HashMap<Any, Any>,
        i: Int,
    ): zzcx? {
        // Same pattern as putAnnotationEntry, for the text annotation types.
        ourTextAnnotation[zzcxVar.annotationClass.java] = zzcxVar2
        Collections.unmodifiableMap(HashMap(cpu))
        return zzct()
            .also { it.zza(i) }
            .zzb()
    }

    fun createObservable(m: AppComponent, i: Int): Factory {
        // Wraps the component and index in a ComponentProvider and hands it to Factories.create.
        return Factories.create(
            ComponentProvider(
                m,
                i,
            ),
        )
    }

    fun appendClassName(resolver: ClassResolver, cls: Class<*>, sb: StringBuilder): String {
        // The builder is changed in place, and the result holds everything it held before plus the
        // resolved class.
        sb.append(resolver.classFor(cls))
        return sb.toString()
    }

    /**
     * The parts are joined as s, i, s2, i2, so ("a", 1, 2, "b") gives "a1b2".
     */
    fun concatWithNumbers(s: String, i: Int, i2: Int, s2: String): String = s + i + s2 + i2

    fun concatThree(s: String, s2: String, s3: String): String = s + s2 + s3

    fun concatBuilder(s: String, sb: StringBuilder): String = s + sb

    /**
     * For a builder holding "x", with 5 and ';', the builder becomes "x5;" and that string is
     * returned.
     */
    fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
        sb.append(i)
        sb.append(c)
        return sb.toString()
    }

    fun appendFourAndGet(
        sb: StringBuilder,
        s: String,
        s2: String,
        s3: String,
        s4: String,
    ): String {
        // The four strings are appended in argument order, and the full builder contents are
        // returned, not just the new part.
        sb.append(s)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
        return sb.toString()
    }

    /**
     * The builder starts with s, then i, then s2, so (7, "a", "b") gives "a7b".
     */
    fun newBuilderIntFirst(i: Int, s: String, s2: String): StringBuilder =
        StringBuilder(s).append(i).append(s2)

    /**
     * Same order as newBuilderIntFirst, with a Long: (7L, "a", "b") gives "a7b".
     */
    fun newBuilderLongFirst(l: Long, s: String, s2: String): StringBuilder =
        StringBuilder(s).append(l).append(s2)

    /**
     * Returns a mutable HashMap, so callers can add more class-keyed entries later.
     */
    fun singletonClassMap(key: Class<*>, value: Binding): HashMap<Any, Any> =
        hashMapOf<Any, Any>(key to value)

    fun singletonStringMap(k: String, v: String): Map<String, String> =
        mapOf(k to v)

    /**
     * The lookup goes through Registry using only the class c.
     */
    fun requireNonNullNamed(c: Class<*>, name: String, bytes: String, i: String): ClassInfo =
        Registry.classInfo(c)

    fun resolveClassEntry(
        key: Class<*>,
        k2: String,
        namespace: String,
        classId: Int,
        m: ClassResolver,
    ): PropertyInfo =
        m.propertyFor(MemberReference(key, k2, namespace, classId))

    fun buildAndSubmitOptions(i: Int, aVar: OptionsBuilder): DetectorOptions {
        // Builds the detector options from i, sets them on the caller's builder, then builds, so
        // any options set on that builder earlier are replaced.
        val options = zzbu().also { it.zza(i) }
            .zzb()
        aVar.setOptions(options)
        return aVar.build()
    }

    fun putFeatureEntry(
        annotation: zzfe,
        crunchDecorateAnnotationInner: HashMap<Any, Any>,
        annotation2: zzfe,
        f: HashMap<Any, Any>,
    ) {
        // Keys the entry by the first annotation's class and stores the second annotation as the
        // value.
        crunchDecorateAnnotationInner[annotation.annotationClass.java] = annotation2
        Collections.unmodifiableMap(HashMap(f))
    }

    fun putDetectorEntry(
        annotation: zznr,
        crunchDecorateAnnotationInner: HashMap<Any, Any>,
        annotation2: zznr,
        f: HashMap<Any, Any>,
    ) {
        crunchDecorateAnnotationInner[annotation.annotationClass.java] = annotation2
        Collections.unmodifiableMap(HashMap(f))
    }

    /**
     * Like appendFourAndGet, but leaves the caller to read the builder.
     */
    fun appendFour(sb: StringBuilder, s: String, s2: String, s3: String, s4: String) {
        sb.append(s)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
    }
}
