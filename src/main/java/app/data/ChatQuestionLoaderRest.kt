/*
 * Serves one of two unrelated roles, depending on the constructor. Built with a context,
 * dispatcher, data sources and location utilities, it exposes a location state flow and a question
 * flow, both moved onto the I/O dispatcher; it also runs fetches there and starts a location
 * request from the idle state. Built with an annotation loader, it acts as an annotation argument
 * visitor: the same fields then hold the loader, class model, annotation class id, result list and
 * source, and ioDispatcher holds the argument map. The visit calls fill that map, and visitEnd
 * turns it into one AnnotationEntry unless the annotation is a container.
 */
package app.data

// The members of ChatQuestionLoader's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that ChatQuestionLoader builds as the OnSkinDatabase DAO; out of the build.

import android.content.Context
import annotations.AnnotationLoader
import capture.Threads
import com.google.firebase.messaging.s_2
import constants.ClassLiteral
import constants.ClassLiteralConst
import constants.ConstValue
import constants.EnumConst
import constants.NormalClassRef
import descriptors.AnnotationEntry
import jvm.SpecialAnnotations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import location.LocationFailureHandler
import location.LocationProviderUtils
import location.LocationResultHandler
import locationapi.LocationClient
import locationstate.Idle
import locationstate.Requesting
import logging.Logger
import model.ClassModel
import model.Source
import names.ClassReference
import names.Identifier
import remote.RemoteDataSource
import repository.DaoFlow
import repository.LocationStateMapper
import repository.QuestionDao
import repository.RepositoryCall
import request.FetchRequest
import tasks.SuccessListenerAdapter
import tracing.Tracer
import util.Support
import visitor.ArgumentVisitor
import visitor.ArrayVisitor

class ChatQuestionLoaderRest : ArgumentVisitor {
    @JvmField
    val context: Any?

    @JvmField
    val ioDispatcher: Any?

    @JvmField
    val localDataSource: Any?

    @JvmField
    val remoteDataSource: Any?

    @JvmField
    val locationProviderUtils: Any?

    @JvmField
    val locationFlow: Any?

    @JvmField
    val questionFlow: Any?

    constructor(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        localDataSource: LocalDataSource,
        remoteDataSource: RemoteDataSource,
        locationProviderUtils: LocationProviderUtils,
    ) {
        this.context = context
        this.ioDispatcher = ioDispatcher
        this.localDataSource = localDataSource
        this.remoteDataSource = remoteDataSource
        this.locationProviderUtils = locationProviderUtils
        val updates = locationProviderUtils.locationUpdates
        // Location updates are mapped to states with this loader, and the flow is collected on the
        // I/O dispatcher.
        locationFlow = Support.flowOn(LocationStateMapper(updates, this, 1), ioDispatcher)
        // The local source's dao must be a QuestionDao, or construction fails with a
        // ClassCastException.
        val dao = localDataSource.dao as QuestionDao
        questionFlow = Support.flowOn(DaoFlow(dao, 6), ioDispatcher)
    }
    constructor(
        loader: AnnotationLoader,
        descriptor: ClassModel,
        annotationClassId: ClassReference,
        result: MutableList<Any?>,
        source: Source,
    ) {
        // The fields keep the first role's names; here context and localDataSource both hold the
        // loader, and ioDispatcher becomes an empty argument map keyed by name.
        localDataSource = loader
        remoteDataSource = descriptor
        locationProviderUtils = annotationClassId
        locationFlow = result
        questionFlow = source
        context = loader
        ioDispatcher = HashMap<Identifier?, ConstValue>()
    }
    /**
     * Only works on an instance from the first constructor, where ioDispatcher holds a dispatcher;
     * the request runs there as a RepositoryCall.
     */
    suspend fun fetch(request: FetchRequest): Result<Any?> =
        withContext(ioDispatcher as CoroutineDispatcher, RepositoryCall(this, request, null, 12))

    fun requestLocation() {
        val utils = locationProviderUtils as LocationProviderUtils
        Tracer.tag(Logger.root, "LOCATION")
        val state = utils.requestState
        state.value == Idle
        Threads.checkThread()
        // A new request is only started from the idle state
        if (state.value == Idle) {
            // The state becomes Requesting before the asynchronous lookup starts, so further calls
            // start nothing new until the state is Idle again.
            state.update { Requesting }
            // Reading the Lazy creates the location client on the first request.
            val lastLocation = ((utils.locationClient as Lazy<*>).value as LocationClient).lastLocation
            val onLocation = LocationResultHandler(utils, 1)
            // Both the success handler and the failure handler are built on the same location
            // utilities.
            lastLocation.addOnSuccessListener(SuccessListenerAdapter(onLocation, 9))
                .addOnFailureListener(LocationFailureHandler(utils, 1))
        }
    }

    fun putArgument(name: Identifier?, value: ConstValue) {
        (ioDispatcher as HashMap<Identifier?, ConstValue>).put(name, value)
    }

    override fun visitEnd() {
        val loader = localDataSource as AnnotationLoader
        val annotationClassId = locationProviderUtils as ClassReference
        val arguments = ioDispatcher as HashMap<Identifier?, ConstValue>
        var isContainer = false
        // For the container marker, the argument named value decides: only a class literal of a
        // normal class is checked with the loader, and anything else leaves isContainer false.
        if (annotationClassId == SpecialAnnotations.containerMarker) {
            val argument = arguments.get(Identifier.of("value"))
            val classLiteral = argument as? ClassLiteralConst
            if (classLiteral != null) {
                val normalClass = classLiteral.value as? NormalClassRef
                if (normalClass != null) {
                    isContainer = loader.isContainerAnnotation(normalClass.literal.classId)
                }
            }
        }
        // Container annotations, and markers naming one, add nothing to the result list.
        if (isContainer || loader.isContainerAnnotation(annotationClassId)) {
            return
        }
        (locationFlow as MutableList<Any?>).add(
            AnnotationEntry((remoteDataSource as ClassModel).defaultType(), arguments, questionFlow as Source)
        )
    }

    override fun visitEnumEntry(name: Identifier?, enumClassId: ClassReference, enumEntryName: Identifier) {
        putArgument(name, EnumConst(enumClassId, enumEntryName))
    }

    override fun visitValue(name: Identifier?, value: Any?) {
        // A plain value becomes a constant through the loader, for this argument name.
        putArgument(name, AnnotationLoader.createConstant(context as AnnotationLoader, name, value))
    }

    override fun visitArray(name: Identifier?): ArrayVisitor {
        val loader = context as AnnotationLoader
        // The array visitor receives the loader, the argument name, this visitor and a new empty
        // list.
        val arrayVisitor = s_2()
        arrayVisitor.b = loader
        arrayVisitor.c = name
        arrayVisitor.d = this
        arrayVisitor.a = ArrayList<Any?>()
        return arrayVisitor
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        putArgument(name, ClassLiteralConst(value))
    }

    override fun visitAnnotation(classId: ClassReference, name: Identifier?): ArgumentVisitor {
        val result = ArrayList<Any?>()
        val loader = context as AnnotationLoader
        val source = Source.NO_SOURCE
        // A nested annotation is loaded without a source into its own result list; the returned
        // visitor gets that result, this visitor, the argument name and the list.
        val nested = loader.loadAnnotation(classId, source, result)
        return NestedAnnotationVisitor(nested, this, name, result)
    }
}
