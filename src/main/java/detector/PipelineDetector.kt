/*
 * Builds, starts and caches a native text-recognition pipeline, and separately reads type
 * qualifiers and nullability from type trees. The three untyped fields hold different things
 * depending on which constructor ran, so each method works only on an instance built by the
 * matching constructor. initialize builds the pipeline config from RecognizerOptions once, keeps
 * it in pipeline, starts it and waits for it to go idle. It then sets initialized so later calls
 * return success at once; failures come back as an InitResult with code 1 instead of being thrown.
 * getTypeAnnotations and the companion helpers read qualifiers, qualified class names and
 * nullability from types, bounds and type parameters.
 */
package detector

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.data.LazyContext
import callbacks.CallbackHandler
import com.google.android.gms.common.internal.n0_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbix
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbki
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpg
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpk
import com.google.android.libraries.vision.visionkit.pipeline.AndroidAssetUtil
import com.google.android.libraries.vision.visionkit.pipeline.alt.PipelineException
import com.google.android.libraries.vision.visionkit.pipeline.b1_2
import com.google.android.libraries.vision.visionkit.pipeline.d0_2
import com.google.android.libraries.vision.visionkit.pipeline.l0_2
import com.google.android.libraries.vision.visionkit.pipeline.v_2
import common.ArgumentValidator
import components.ComponentContext
import containers.TypeContainer
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import enhancement.TypeEnhancer
import javatypes.LoadedTypeParameter
import lazyvalue.LazySensorManager
import names.QualifiedName
import naming.DescriptorNames
import qualifiers.ApplicabilityType
import qualifiers.ClassNameResolver
import textrecognition.InitResult
import textrecognition.RecognitionPipeline
import textrecognition.RecognizerOptions
import types.SimpleTypeInstance
import types.TypeCheckers
import types.TypeInstance
import types.refinement.HintNullable
import types.refinement.HitTestNode
import types.refinement.TypeWithQualifiers
import typesystem.TypeHandle

class PipelineDetector {
        /**
         * Text-recognition form: initialize later casts options to RecognizerOptions and context
         * to Context, and builds pipeline itself.
         */
        constructor(context: Context?, options: RecognizerOptions?) {
            this.enabled = true
            this.context = context
            this.options = options
        }
        /**
         * Qualifier form: options holds the LazyContext that getTypeAnnotations casts, and
         * pipeline holds the ApplicabilityType.
         */
        constructor(
            container: TypeContainer?,
            initialized: Boolean,
            containerContext: LazyContext,
            containerApplicabilityType: ApplicabilityType,
            enabled: Boolean
        ) {
            this.context = container
            this.initialized = initialized
            this.options = containerContext
            this.pipeline = containerApplicabilityType
            this.enabled = enabled
        }
        /**
         * Here options holds a name string and pipeline holds the callback handler.
         */
        constructor(context: Context, name: String?, callback: CallbackHandler, initialized: Boolean, enabled: Boolean) {
            this.context = context
            this.options = name
            this.pipeline = callback
            this.initialized = initialized
            this.enabled = enabled
        }
    /**
     * Typed Any? because each constructor stores a different kind of value in context, options and
     * pipeline.
     */
    @JvmField val context: Any?
    @JvmField val options: Any?
    @JvmField var pipeline: Any? = null
    /**
     * Set only by a successful initialize or by a constructor; once true, initialize returns
     * success without touching the pipeline.
     */
    @JvmField var initialized: Boolean = false
    @JvmField var enabled: Boolean = false

    //ML Kit API
    fun initialize(): InitResult {
        val recognizerOptions = options as RecognizerOptions
        if (initialized) {
            return InitResult(0, zbki.zbd())
        }
        // The config is built only when no pipeline is cached, so a pipeline kept from a failed
        // start is reused on the next call rather than rebuilt.
        if (pipeline == null) {
            // Set up the native asset manager.
            if (!AndroidAssetUtil.a(context as Context)) {
                // A failed asset-manager setup is only logged; building and starting the pipeline
                // still goes ahead.
                Log.d("PipelineManager", "Failed to initiate native asset manager.")
            }
            val textDetectorModel = recognizerOptions.textDetectorModel
            val pipelineConfig = recognizerOptions.pipelineConfig
            val additionalLanguages = recognizerOptions.additionalLanguages
            val enableQuantizedModels = recognizerOptions.enableQuantizedModels

            val pipelineConfigBuilder = v_2.b()
            // Only two values reach the mapping below: quantized models give 4, which becomes
            // adapter type 5; otherwise 0 becomes type 1.
            val recognitionEngine = if (enableQuantizedModels) 4 else 0
            val ocrEngineBuilder = l0_2.a()
            val textRecognizerConfig = zbbe.zba()
            textRecognizerConfig.zbd(pipelineConfig)
            textRecognizerConfig.zba(textDetectorModel)
            textRecognizerConfig.zbe(true)
            textRecognizerConfig.zbb(true)


            // The language-pack mapping is attached only when extra languages were requested; with
            // an empty list the recognizer config carries none.
            if (!additionalLanguages.isEmpty()) {
                val languagePackMappingBuilder = zbpg.zba()
                val languagePackBuilder = zbpk.zba()
                languagePackBuilder.zba(additionalLanguages)
                languagePackMappingBuilder.zba(languagePackBuilder)
                textRecognizerConfig.zbc(languagePackMappingBuilder)
            }
            ocrEngineBuilder.b(textRecognizerConfig)
            val mlEngineAdapter = d0_2.a()
            // Maps the recognition engine to the engine adapter type.
            val type = when (recognitionEngine) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
            mlEngineAdapter.a(type)
            ocrEngineBuilder.c(mlEngineAdapter)
            val coarseClassifier = zbix.zba()
            coarseClassifier.zba("PassThroughCoarseClassifier")
            ocrEngineBuilder.a(coarseClassifier)
            pipelineConfigBuilder.a(ocrEngineBuilder)
            val script_map_sh_spec =  b1_2.a()
            script_map_sh_spec.a()
            pipelineConfigBuilder.b(script_map_sh_spec)
            val builtConfig = pipelineConfigBuilder.zbk() as v_2
            pipeline = RecognitionPipeline(builtConfig)
        }
        try {
            val pipeline = this.pipeline as RecognitionPipeline
            n0_2.j(pipeline)
            val ImlThreadGate = pipeline.b
            val iml = pipeline.c
            // A native handle of 0 means there is no live pipeline; the code 9 exception is caught
            // by the outer handler and turned into a failed InitResult.
            if (iml == 0L) {
                throw PipelineException(
                    9, "Pipeline has been closed or was not initialized")
            }
            try {
                // Start and the idle wait share one handler, so if either throws, the pipeline is
                // stopped before rethrowing and is not left half started.
                ImlThreadGate.start(iml)
                ImlThreadGate.waitUntilIdle(pipeline.c)
            } catch (e: PipelineException) {
                ImlThreadGate.stop(pipeline.c)
                throw e
            }

        } catch (e: PipelineException) {
            val message = "Failed to initialize detector. ".plus(
                e.getRootCauseMessage().zbb("") as String)
            // Code 1 wraps the message in a RemoteException; initialized stays false, so a later
            // call retries with the cached pipeline.
            return InitResult(1, zbki.zbe(RemoteException(message)))
        }

        // Reached only after start and the idle wait both succeed.
        initialized = true
        return InitResult(0, zbki.zbd())
    }

    /**
     * Needs options to be a non-null LazyContext. Qualifiers for the root come from the type's own
     * annotations, resolved through the default-qualifier resolver. The root has no parent, and
     * typeArgumentsWith(this) expands each node. The list is in pre-order: a root with arguments A
     * and B, where A has argument C, gives root, A, C, B.
     */
    fun getTypeAnnotations(type: TypeHandle): ArrayList<TypeWithQualifiers> {
        val lazyContext  = options!! as LazyContext
        val child = (lazyContext.defaultQualifiers as LazySensorManager).value as ClassNameResolver
        val qualifierResolver = (lazyContext.components as ComponentContext).qualifierResolver
        val qualifiers = qualifierResolver.resolve(child,
            (type as TypeInstance).annotations
        )
        val root = TypeWithQualifiers(type, qualifiers, null)

        val result = ArrayList<TypeWithQualifiers>(1)
        collectRecursively(root, result) { it.typeArgumentsWith(this) }
        return result
    }

    companion object {

        @JvmStatic
        fun getClassDescriptor(type: SimpleTypeInstance): QualifiedName? {
            val typeChecker = TypeCheckers.instance
            val descriptor = type.typeConstructor().declarationDescriptor()
            val classDescriptor = descriptor as? ClassDescriptor
            if (classDescriptor != null) {
                return DescriptorNames.fqNameOf(classDescriptor)
            }
            return null
        }

        // Adds the node and, depth first, everything reachable through children.
        @JvmStatic
        fun <T> collectRecursively(
            node: T, result: ArrayList<T>, children: (T) -> Iterable<T>?
        ) {
            // The node is added before its children, which gives pre-order; a null child list ends
            // that branch, and recursion goes as deep as the tree.
            result.add(node)
            children(node)?.forEach { collectRecursively(it, result, children) }
        }

        @JvmStatic
        fun getNullabilityQualifier(type: TypeHandle): HintNullable? {
            val lowerBound = ArgumentValidator.asFlexible(type)?.let { ArgumentValidator.lowerBound(it) }
                ?: ArgumentValidator.asSimple(type)!!
            if (ArgumentValidator.isMarkedNullable(lowerBound)) return HintNullable.NULLABLE
            val upperBound = ArgumentValidator.asFlexible(type)?.let { ArgumentValidator.upperBound(it) }
                ?: ArgumentValidator.asSimple(type)!!
            if (!ArgumentValidator.isMarkedNullable(upperBound)) return HintNullable.NOT_NULL
            return null
        }

        @JvmStatic
        fun resolveBoundsNullability(typeParameter: TypeParameterDescriptor): HitTestNode? {
            if (typeParameter is LoadedTypeParameter) {
                val upperBounds = typeParameter.upperBounds
                if (upperBounds.all { ArgumentValidator.isIgnoredBound(it) }) {
                    return null
                }
                // Use the declared bounds when one carries a qualifier, else their enhanced forms.
                val bounds = when {
                    // If any single bound carries a qualifier, the whole original list is kept,
                    // including bounds without one.
                    upperBounds.any { getNullabilityQualifier(it) != null } -> upperBounds
                    upperBounds.any { TypeEnhancer.enhance(it) != null } ->
                        upperBounds.mapNotNull { TypeEnhancer.enhance(it) }
                    else -> return null
                }
                // One non-nullable bound is enough for NOT_NULL; for example, bounds T? and
                // Comparable give NOT_NULL. Only all-nullable bounds give NULLABLE.
                val qualifier = if (bounds.any { !ArgumentValidator.isNullable(it) }) HintNullable.NOT_NULL
                    else HintNullable.NULLABLE
                // The identity check is true only when mapNotNull produced a new list, so the flag
                // records that enhanced bounds were used.
                return HitTestNode(qualifier, bounds !== upperBounds)
            }
            return null
        }

    }


}
