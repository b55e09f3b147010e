/*
 * Holds many unrelated three-argument suspend bodies in one class: HTTP client pipeline
 * interceptors (receive, body saving, validation, redirects, request jobs, response
 * transformation), builders of paged or database-backed flows, and plain forwarding steps. The
 * [id] fixed at construction picks the body. [invoke] builds a fresh instance with the same body,
 * loads its arguments into [firstArg] and [secondArg], and starts it through [invokeSuspend].
 * [invokeSuspend] is a resumable state machine: [label] marks where to continue, and the three
 * fields carry locals across each suspension, so they must be written before the suspending call
 * and read back on re-entry.
 */
package app.community.sync

import app.pipeline.PipelineLambda
import android.content.Context
import attributes.Attributes
import blocks.BoundsBlock
import blocks.PassBlock
import body.NullBody
import app.coroutine.sync.BrandSearchViewModel
import cache.CachedPages
import call.HttpClientCall
import call.HttpResponse
import callbacks.CompletionCallback
import app.coroutines4.SubmitProductCategoryViewModel
import channels.Channels
import chat.ChatStore
import client.HttpClient
import config.PageConfig
import continuation.Resumable
import core.NoMatchingBranchException
import app.data.AnswerQueryTask
import app.data.ParameterBridge
import database.ProductDao
import database.ProductQueryCallable
import database.QuestionDao
import app.data.ReviewDao
import app.data.ReviewQueryCallable
import defaults.DefaultBlock
import dispatch.ContextSwitcher
import filters.GenderFilter
import flowutil.Flows
import functions.PentaFunction
import functions.TriFunction
import handlers.RemoteKeysBlock
import app.header.HeaderController
import intrinsics.SuspendState
import io.ktor.utils.io.ByteReadChannel
import jobs.ChildJob
import jobs.CompletableJobHandle
import jobs.DispatcherBase
import jobs.ExceptionalCompletion
import jobs.JobBase
import jobs.JobHandle
import jobs.JobKey
import jobs.JobSupportBase
import levels.LogLevel
import lists.ProductListType
import logging.LogForest
import logtree.LogTree
import mediator.CommunityMediator
import app.screen4.CommunityMessageViewModel
import messages.WelcomeMessage
import model.AnswerType
import app.content2.MessageId
import model.PrimaryAnswerType
import app.content2.QuestionId
import model.SecondaryAnswerType
import model.TertiaryAnswerType
import observe.QueryObserver
import pager.PageData
import pager.PageDataWrapper
import pager.PageLoader
import paging.SourceFactoryWrapper
import pipeline.PipelineContext
import plugins.Redirects
import plugins.ResponseValidation
import plugins.SaveBody
import products.ProductListFlow
import app.ingredient.state.ProductViewModel
import profile.SkinAndHairProfileRepository
import queries.QueryPool
import app.community7.CommunityQuestionViewModel
import repository.EntityFlow
import app.tasks2.FlowRouter
import repository.MappedFlow
import app.tasks2.ProductFlowCollector
import app.tasks2.ProductSyncRepository
import app.tasks2.SkinProfileRepository
import repository.SourceFactory
import repository.StaticFlow
import app.tasks2.SwitchingThunk
import request.HttpRequestBuilder
import response.HttpResponseContainer
import results.ResultSupport
import app.product4.ProductReviewViewModel
import reviews.ReviewDaoHolder
import selection.CategoryFilter
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.repository2.SkinHelperViewModel
import sql.Database
import streams.Stream
import streams.StreamCollector
import streams.ThrowingCollector
import suspension.BaseSuspendLambda
import tabs.HeaderTab
import tagging.TagHelper
import transport.ClientScope
import transport.Sender
import transport.TransformScope
import types.TypeInfo

/**
 * Several three-argument suspend lambdas sharing one class; [id] selects the body
 * that [invoke] and [invokeSuspend] run.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaRunner : BaseSuspendLambda, TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Resumption point of the current body: 0 on first entry, then set to 1 or 2 just before each
     * suspending call so that the next [invokeSuspend] continues after that call. Each body
     * handles only the label values it sets, and any other value throws IllegalStateException.
     */
    var label: Int = 0

    /** First lambda argument; also holds state kept across a suspension. */
    var firstArg: Any? = null

    /** Second lambda argument; also holds state kept across a suspension. */
    var secondArg: Any? = null

    /**
     * Picks the body and never changes after construction. Values 0 to 18 each have their own
     * branch, and any other value falls to the product-review metrics body in both [invoke] and
     * [invokeSuspend].
     */
    val id: Int

    /** Value captured by the lambda. */
    var captured: Any? = null

    /**
     * Used for the body-saving interceptor (id 7). Unlike the other constructors it takes the
     * arity from the caller and leaves [captured] empty, because [invoke] for that body puts the
     * response into [captured] itself.
     */
    constructor(arity: Int, completion: Resumable<Any?>?) : super(arity, completion) {
        id = 7
    }

    /**
     * Never runs a body on this instance. Each branch creates a new instance, copies [captured]
     * into it and stores the first two arguments. The third argument, the caller's continuation,
     * becomes the new instance's completion. The body then starts with Unit as its initial result.
     * The returned value is either the body's result or COROUTINE_SUSPENDED, and this instance's
     * own fields stay untouched, so the same lambda can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                // This constructor takes (captured, completion, id), while the branches that build
                // view-model bodies use (completion, captured, id). The two differ only in
                // argument order.
                val lambda = SuspendLambdaRunner(captured as ParameterBridge, p3 as Resumable<Any?>?, 0)
                lambda.firstArg = p1 as Int?
                lambda.secondArg = p2 as Int?
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as HeaderController, 1)
                // The first argument must be a StreamCollector, so a call with any other value, or
                // with null, fails at this cast before the body runs.
                lambda.firstArg = p1 as StreamCollector
                // Left untyped here. The body casts it to HeaderTab only when it runs.
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as BrandSearchViewModel, 2)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                // The captured client supplies the receive pipeline that body 3 runs the call's
                // response through.
                val lambda = SuspendLambdaRunner(captured as HttpClient, p3 as Resumable<Any?>?, 3)
                lambda.firstArg = p1 as PipelineContext
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as ProductViewModel, 4)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                // The two-argument constructor fixes the id to 5 and keeps the wrapped suspend
                // function as [captured].
                val lambda = SuspendLambdaRunner(
                    (captured as BaseSuspendLambda) as Function2<*, *, *>,
                    p3 as Resumable<Any?>?
                )
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                // Body 6 holds a response-replacing function. It receives the pipeline context and
                // the current response as its two inputs.
                val lambda = SuspendLambdaRunner(captured as Function2<*, *, *>, p3 as Resumable<Any?>?, 6)
                lambda.firstArg = p1 as PipelineContext
                lambda.secondArg = p2 as HttpResponse
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                // This body stores its inputs differently from the rest: the context goes in
                // [secondArg] and the response in [captured]. That leaves [firstArg] free to park
                // the call attributes while the save is suspended.
                val lambda = SuspendLambdaRunner(3, p3 as Resumable<Any?>?)
                lambda.secondArg = p1 as PipelineContext
                lambda.captured = p2 as HttpResponse
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                // The captured list holds the response validators that body 8 passes to
                // ResponseValidation.validate after the request executes.
                val lambda = SuspendLambdaRunner(captured as List<*>?, p3 as Resumable<Any?>?, 8)
                lambda.firstArg = p1 as Sender
                lambda.secondArg = p2 as HttpRequestBuilder
                return lambda.invokeSuspend(Unit)
            }
            9 -> {
                // Body 9 keeps the client scope so that, after execution, it can hand the client
                // to redirect handling.
                val lambda = SuspendLambdaRunner(captured as ClientScope, p3 as Resumable<Any?>?, 9)
                lambda.firstArg = p1 as Sender
                lambda.secondArg = p2 as HttpRequestBuilder
                return lambda.invokeSuspend(Unit)
            }
            10 -> {
                val lambda = SuspendLambdaRunner(captured as ClientScope, p3 as Resumable<Any?>?, 10)
                lambda.firstArg = p1 as HttpRequestBuilder
                // Body 10 receives the request builder and a one-argument suspend block, which it
                // runs inside a job tied to the client's job.
                lambda.secondArg = p2 as Function1<*, *>
                return lambda.invokeSuspend(Unit)
            }
            11 -> {
                // Only the pipeline context is kept, and the second argument is ignored. Body 11
                // reads the subject back from the context itself.
                val lambda = SuspendLambdaRunner(
                    captured as PentaFunction<*, *, *, *, *, *>,
                    p3 as Resumable<Any?>?,
                    11
                )
                lambda.secondArg = p1 as PipelineContext
                return lambda.invokeSuspend(Unit)
            }
            12 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as CommunityQuestionViewModel, 12)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            13 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as SkinAndHairProfileRepository, 13)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            14 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as SkinHelperViewModel, 14)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            15 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as CommunityMessageViewModel, 15)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            16 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as SubmitProductCategoryViewModel, 16)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            17 -> {
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as CachedPages, 17)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            18 -> {
                // Body 18 forwards both arguments unchanged to the captured PipelineLambda.
                val lambda = SuspendLambdaRunner(captured as PipelineLambda as Any?, p3 as Resumable<Any?>?, 18)
                lambda.firstArg = p1
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                // Any id outside 0 to 18 lands here. It always builds an instance with id 19,
                // which [invokeSuspend] routes to its default branch.
                val lambda = SuspendLambdaRunner(p3 as Resumable<Any?>?, captured as ProductReviewViewModel, 19)
                lambda.firstArg = p1 as StreamCollector
                lambda.secondArg = p2
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Runs one step of the body chosen by [id]. [result] is Unit on first entry and the callee's
     * outcome on each resumption. Every branch passes it to ResultSupport.throwOnFailure first, so
     * a failure in a suspended callee is rethrown inside the body. Before each suspending call the
     * body sets [label] and parks the locals it still needs. Values no longer needed are cleared
     * to null before the last suspension.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    // First entry: the body builds its work and makes the one suspending call this
                    // body has.
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val firstValue = firstArg as Int?
                        val secondValue = secondArg as Int?
                        val bridge = captured as ParameterBridge
                        // The bounds block runs on the bridge's own dispatcher, so the caller's
                        // context is switched for the duration of the work.
                        val dispatcher = bridge.dispatcher as DispatcherBase
                        // Both integers pass through unchanged, and either may be null.
                        val block = BoundsBlock(bridge, firstValue, secondValue, null, 28)
                        // Cleared because the value now lives in the block, while [secondArg] is
                        // left as it is.
                        firstArg = null
                        label = 1
                        // If withContext finishes without suspending, control falls through and
                        // returns Unit directly. Otherwise resumption enters with label 1, which
                        // only checks the outcome.
                        if (ContextSwitcher.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // The value returned by the bounds block is discarded.
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both paths end with Unit, whatever the block produced.
                return Unit
            }
            1 -> {
                val controller = captured as HeaderController
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        // Ordinal 0 selects the first tab flow and ordinal 1 the second. Any
                        // further tab value throws NoMatchingBranchException instead of emitting
                        // nothing.
                        val source = when ((secondArg as HeaderTab).ordinal) {
                            0 -> controller.firstTabFlow
                            1 -> controller.secondTabFlow
                            else -> throw NoMatchingBranchException(0)
                        }
                        label = 1
                        // The chosen flow is handed to the collector. On resumption the body only
                        // checks for failure and returns Unit.
                        if (Flows.emitAll(collector, source, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        // The query may be null and reaches the source factory unchanged.
                        val query = secondArg as String?
                        TagHelper.tag(LogForest.forest, "PAGING")
                        LogTree.log()
                        val repository = (captured as BrandSearchViewModel).repositories.brandRepository
                        val config = PageConfig(50, 50)
                        // A new source factory and pager are built on each invocation, so every
                        // new query pages from the start.
                        val factory = SourceFactory(0, repository, query)
                        val wrapper = SourceFactoryWrapper(factory, null, 1)
                        // No mediator is passed (null), so these pages come only from the brand
                        // repository's source.
                        val pages = PageLoader(wrapper, config, null).flow
                        // The mapped page flow is moved onto the repository's dispatcher before it
                        // is handed to the collector.
                        val stream = Flows.flowOn(MappedFlow(pages, 0), repository.dispatcher)
                        label = 1
                        if (Flows.emitAll(collector, stream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val subject: Any?
                val pipelineContext: PipelineContext
                val received: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        pipelineContext = firstArg as PipelineContext
                        subject = secondArg
                        // Any subject other than an HttpClientCall is rejected with a message
                        // naming both the value and its class. A null subject fails on the !!
                        // while that message is built.
                        if (subject !is HttpClientCall) {
                            throw IllegalStateException(
                                "Error: HttpClientCall expected, but found $subject(${subject!!::class})."
                            )
                        }
                        // The call's current response goes through the client's receive pipeline,
                        // and the pipeline's result becomes the call's new response.
                        val pipeline = (captured as HttpClient).receivePipeline
                        val response = subject.response
                        // Context and call are parked in the fields so that label 1 can rebuild
                        // them after the pipeline suspends.
                        firstArg = pipelineContext
                        secondArg = subject
                        label = 1
                        received = pipeline.execute(Unit, response, this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        // Restored from the fields written just before the receive pipeline
                        // suspended.
                        subject = secondArg
                        pipelineContext = firstArg as PipelineContext
                        ResultSupport.throwOnFailure(result)
                        received = result
                    }
                    2 -> {
                        // Reached after proceedWith resumes, so only the outcome needs checking.
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val response = received as HttpResponse
                val call = subject as HttpClientCall
                // The call is changed in place, so the same call object now carries the processed
                // response.
                call.response = response
                firstArg = null
                secondArg = null
                label = 2
                // The fields are cleared first because nothing is needed after proceedWith. The
                // same call then continues to the next interceptor.
                if (pipelineContext.proceedWith(subject, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            4 -> {
                // The repository is read on every entry, although only label 0 uses it.
                val repository = (captured as ProductViewModel).repository
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val listType = secondArg as ProductListType
                        val listFlow: ProductListFlow
                        // Ordinal 0 reads the recent-history table and ordinal 1 the favorites
                        // table. Any other list type throws NoMatchingBranchException.
                        when (listType.ordinal) {
                            0 -> {
                                val dao = repository.local.productDao as ProductDao
                                // The first argument matches the number of ? placeholders: 0 in
                                // both list queries here, and 1 in the queries below that bind a
                                // value.
                                val query = QueryPool.acquire(
                                    0,
                                    "\n            SELECT * FROM product_history_recent \n        ORDER BY timestamp DESC\n        "
                                )
                                // The history branch lists five tables, including
                                // product_history_recent. The favorites branch lists four, ending
                                // in product_favorite. Each list names the queried table plus the
                                // product and match tables.
                                val rows = QueryObserver.createFlow(
                                    dao.database as Database,
                                    true,
                                    arrayOf(
                                        "product", "product_favorite", "product_skin_match",
                                        "product_hair_match", "product_history_recent"
                                    ),
                                    ProductQueryCallable(dao, query, 0)
                                )
                                val stream = Flows.flowOn(EntityFlow(rows, 1), repository.dispatcher)
                                // The list type travels with the stream, so the collector receives
                                // flows that are still labelled with the list they came from.
                                listFlow = ProductListFlow(stream, listType, 0)
                            }
                            1 -> {
                                val dao = repository.local.productDao as ProductDao
                                val query = QueryPool.acquire(
                                    0,
                                    "\n        SELECT * FROM product_favorite\n        ORDER BY timestamp DESC\n    "
                                )
                                // The favorites branch mirrors the history branch, but with a
                                // different query, table list and integer arguments.
                                val rows = QueryObserver.createFlow(
                                    dao.database as Database,
                                    true,
                                    arrayOf("product", "product_skin_match", "product_hair_match", "product_favorite"),
                                    ProductQueryCallable(dao, query, 1)
                                )
                                val stream = Flows.flowOn(EntityFlow(rows, 0), repository.dispatcher)
                                listFlow = ProductListFlow(stream, listType, 1)
                            }
                            else -> throw NoMatchingBranchException(0)
                        }
                        label = 1
                        if (Flows.emitAll(collector, listFlow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val collector: StreamCollector
                val produced: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // Runs the captured suspend function on the incoming value and emits its
                        // result to the collector, one value per invocation.
                        collector = firstArg as StreamCollector
                        val value = secondArg
                        val block = captured as BaseSuspendLambda
                        // Only the collector has to survive the call, because the input value is
                        // consumed by it.
                        firstArg = collector
                        label = 1
                        // If the function suspends, label 1 later takes its result from the resume
                        // value. If it does not, the result is used straight away.
                        produced = (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                        if (produced === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = firstArg as StreamCollector
                        ResultSupport.throwOnFailure(result)
                        produced = result
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before emitting. After emit resumes, label 2 only checks for failure.
                firstArg = null
                label = 2
                if (collector.emit(produced, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            6 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val pipelineContext: PipelineContext
                val produced: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        // The context is kept across the call because proceedWith needs it
                        // afterwards.
                        pipelineContext = firstArg as PipelineContext
                        val response = secondArg as HttpResponse?
                        val block = captured as Function2<Any?, Any?, Any?>
                        firstArg = pipelineContext
                        label = 1
                        // The captured function receives the current response, which may be null,
                        // and may return a replacement.
                        produced = block.invoke(response, this)
                        if (produced === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pipelineContext = firstArg as PipelineContext
                        ResultSupport.throwOnFailure(result)
                        produced = result
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result returns Unit without calling proceedWith. A non-null response is
                // passed on to the next interceptor.
                val response = produced as HttpResponse?
                if (response != null) {
                    firstArg = null
                    label = 2
                    if (pipelineContext.proceedWith(response, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // The label is copied once, so the shared code after the when can tell a first
                // entry (0) from a resumption after saveCall (1).
                val state = label
                val pipelineContext: PipelineContext
                val response: HttpResponse
                val attributes: Attributes
                // Stays null on resumption, because only the state-0 path assigns it and later
                // reads it through call!!.
                var call: HttpClientCall? = null
                when (state) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        pipelineContext = secondArg as PipelineContext
                        response = captured as HttpResponse
                        call = response.call
                        attributes = call.attributes
                        // A call carrying the skip key is left untouched. The body logs at trace
                        // level and returns without saving and without calling proceedWith.
                        if (attributes.contains(SaveBody.skipKey)) {
                            val logger = SaveBody.logger()
                            if (LogLevel.isTraceEnabled(logger)) {
                                logger.trace("Skipping body saving for " + call.request.url)
                            }
                            return Unit
                        }
                    }
                    1 -> {
                        // Restored from the fields written just before saveCall suspended.
                        attributes = firstArg as Attributes
                        response = captured as HttpResponse
                        pipelineContext = secondArg as PipelineContext
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The original content is released whether saving succeeds or fails.
                val savedResponse = try {
                    val saved: Any?
                    if (state == 0) {
                        // Only reached on first entry, where call was assigned above, so the !!
                        // holds.
                        val pendingCall = call!!
                        val logger = SaveBody.logger()
                        if (LogLevel.isTraceEnabled(logger)) {
                            logger.trace("Saving body for " + pendingCall.request.url)
                        }
                        // All three values are parked in fields so that state 1 can rebuild them
                        // after saveCall resumes.
                        secondArg = pipelineContext
                        captured = response
                        firstArg = attributes
                        label = 1
                        // saveCall produces a new call, and its response replaces the original
                        // from here on.
                        saved = Flows.saveCall(pendingCall, this)
                        if (saved === suspended) {
                            return suspended
                        }
                    } else {
                        // On resumption, a failed save is rethrown here and then handled by the
                        // catch like a synchronous failure.
                        ResultSupport.throwOnFailure(result)
                        saved = result
                    }
                    (saved as HttpClientCall).response
                } catch (error: Throwable) {
                    // On any failure the original raw content is cancelled. An error from that
                    // cancel is only logged, and the original error is still rethrown.
                    val cancelFailure = runCatching { Channels.cancel(response.rawContent) }.exceptionOrNull()
                    if (cancelFailure != null) {
                        SaveBody.logger().error(cancelFailure)
                    }
                    throw error
                }
                // On success the original raw content is cancelled too, but only after the saved
                // response exists. A cancel error is again only logged.
                val cancelFailure = runCatching { Channels.cancel(response.rawContent) }.exceptionOrNull()
                if (cancelFailure != null) {
                    SaveBody.logger().error(cancelFailure)
                }
                // Written only after a successful save, because the failure path rethrows before
                // reaching it.
                attributes.put(SaveBody.savedKey, Unit)
                secondArg = null
                captured = null
                firstArg = null
                label = 2
                // The saved response, not the original, is what proceeds down the pipeline.
                if (pipelineContext.proceedWith(savedResponse, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val executed: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val sender = firstArg as Sender
                        val builder = secondArg as HttpRequestBuilder
                        firstArg = null
                        label = 1
                        // Executes the request through the sender's delegate. The resulting call
                        // is validated before it is returned.
                        executed = sender.delegate.execute(builder, this)
                        if (executed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        executed = result
                    }
                    2 -> {
                        // Validation suspended earlier, so the call parked in [firstArg] is
                        // returned once it resumes without failure.
                        val call = firstArg as HttpClientCall
                        ResultSupport.throwOnFailure(result)
                        return call
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = executed as HttpClientCall
                val validators = captured as List<*>
                val response = call.response
                firstArg = call
                label = 2
                // Validation runs with the captured validator list. If it completes at once, the
                // call is returned now. If it suspends, COROUTINE_SUSPENDED is returned and label
                // 2 later returns the parked call. A validation failure surfaces either as a
                // thrown exception or through throwOnFailure on resumption.
                return if (ResponseValidation.validate(validators, response, this) !== suspended) call else suspended
            }
            9 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val builder: HttpRequestBuilder
                val sender: Sender
                val executed: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        sender = firstArg as Sender
                        builder = secondArg as HttpRequestBuilder
                        // Sender and builder are both kept, because redirect handling needs them
                        // after execution.
                        firstArg = sender
                        secondArg = builder
                        label = 1
                        executed = sender.delegate.execute(builder, this)
                        if (executed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        builder = secondArg as HttpRequestBuilder
                        sender = firstArg as Sender
                        ResultSupport.throwOnFailure(result)
                        executed = result
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = executed as HttpClientCall
                // A call whose request method is not in Redirects.allowedMethods is returned as it
                // is, with no redirect handling.
                if (!Redirects.allowedMethods.contains(call.request.method)) {
                    return call
                }
                val client = (captured as ClientScope).client
                firstArg = null
                secondArg = null
                label = 2
                // The value from Redirects.follow, either the final call or COROUTINE_SUSPENDED,
                // is returned directly. On resumption label 2 returns the resumed value unchanged.
                return Redirects.follow(sender, builder, call, client, this)
            }
            10 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val job: CompletableJobHandle
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val builder = firstArg as HttpRequestBuilder
                        val block = secondArg as Function1<Any?, Any?>
                        // The request's current execution context becomes the parent of a new
                        // child job.
                        val parentContext = builder.executionContext
                        val childJob = ChildJob(parentContext)
                        // The client's context must hold a JobKey element. Without one, the !!
                        // fails with a NullPointerException before any job is wired.
                        val element = (captured as ClientScope).client.context.get(JobKey.key)
                        val parentJob = element!! as JobHandle
                        // Tie the request job to the client job in both directions.
                        val handle = parentJob.invokeOnCompletion(CompletionCallback(childJob, 15))
                        // The child's completion callback receives the handle returned by
                        // registering on the client job, so finishing the child can act on that
                        // registration.
                        childJob.invokeOnCompletion(CompletionCallback(handle, 16))
                        job = childJob
                        try {
                            // The builder's context is replaced before the block runs, so the
                            // block sees the child job as the request's execution context.
                            builder.executionContext = childJob
                            firstArg = childJob
                            label = 1
                            // A synchronous exception from the block is captured, not thrown, so
                            // the job can be finished before the error leaves.
                            if (block.invoke(this) === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            failure = error
                        }
                    }
                    1 -> {
                        // The job was parked in [firstArg] before suspending. A failed resume
                        // result is caught the same way as a synchronous failure.
                        job = firstArg as CompletableJobHandle
                        try {
                            ResultSupport.throwOnFailure(result)
                        } catch (error: Throwable) {
                            failure = error
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On failure the job is moved to an exceptional completion, the original error is
                // rethrown, and complete() still runs in finally. On success complete() is called
                // and Unit is returned.
                if (failure != null) {
                    try {
                        val jobSupport: JobSupportBase = job as JobBase
                        jobSupport.makeCompleting(ExceptionalCompletion(false, failure))
                        throw failure
                    } finally {
                        (job as JobBase).complete()
                    }
                }
                (job as JobBase).complete()
                return Unit
            }
            11 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val pipelineContext: PipelineContext
                val typeInfo: TypeInfo
                val transformed: Any?
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        pipelineContext = secondArg as PipelineContext
                        // The pipeline subject must be an HttpResponseContainer. Its type info and
                        // body drive the transform.
                        val container = pipelineContext.subject as HttpResponseContainer
                        typeInfo = container.typeInfo
                        val body = container.body
                        // Only raw ByteReadChannel bodies are transformed. Any other body makes
                        // the interceptor return Unit without calling proceedWith.
                        if (body !is ByteReadChannel) {
                            return Unit
                        }
                        val transform = captured as PentaFunction<Any?, Any?, Any?, Any?, Any?, Any?>
                        val scope = TransformScope()
                        val response = (pipelineContext.context as HttpClientCall).response
                        secondArg = pipelineContext
                        firstArg = typeInfo
                        label = 1
                        // The transform receives a fresh TransformScope, the call's response, the
                        // body channel and the requested type info.
                        transformed = transform.invoke(scope, response, body, typeInfo, this)
                        if (transformed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        typeInfo = firstArg as TypeInfo
                        pipelineContext = secondArg as PipelineContext
                        ResultSupport.throwOnFailure(result)
                        transformed = result
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result means the transform produced nothing, and nothing is forwarded.
                if (transformed == null) {
                    return Unit
                }
                // The result must be an instance of the requested type, with NullBody as the only
                // exception. For example, asking for String and getting an Int throws, with both
                // the value and the type info in the message.
                if (transformed !is NullBody && !typeInfo.type.isInstance(transformed)) {
                    throw IllegalStateException(
                        "transformResponseBody returned $transformed but expected value of type $typeInfo"
                    )
                }
                // The converted value is rewrapped with the same type info, so the next
                // interceptor sees the expected type.
                val container = HttpResponseContainer(typeInfo, transformed)
                secondArg = null
                firstArg = null
                label = 2
                if (pipelineContext.proceedWith(container, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            12 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val answerType = secondArg as AnswerType
                        val viewModel = captured as CommunityQuestionViewModel
                        val repository = viewModel.repository
                        // The view model's question id is wrapped once and shared by every block
                        // of the chosen branch.
                        val questionIdValue = viewModel.questionId
                        val questionId = QuestionId(questionIdValue)
                        val dataSource = repository.dataSource
                        val dispatcher = dataSource.dispatcher as DispatcherBase
                        val pagedAnswers: Stream
                        // All three answer types build the same chain: remote-key lookup, API
                        // request and upsert blocks, a mediator over them, and an answer source
                        // factory. Only the integer arguments passed to each piece differ. Any
                        // other answer type throws NoMatchingBranchException.
                        if (answerType == PrimaryAnswerType) {
                            val config = PageConfig(25, 25)
                            val remoteKeys = RemoteKeysLookup(dataSource, questionId, null, 1)
                            val apiRequest = ApiRequestBlock(dataSource, questionId, null, 1)
                            val upsert = UpsertBlock(dataSource, questionId, null, 1)
                            val mediator = CommunityMediator(remoteKeys, apiRequest, upsert)
                            val factory = AnswerSourceFactory(dataSource, questionId, 2)
                            val wrapper = SourceFactoryWrapper(factory, null, 1)
                            val pages = PageLoader(wrapper, config, mediator).flow
                            pagedAnswers = Flows.flowOn(MappedFlow(pages, 8), dispatcher)
                        } else if (answerType == SecondaryAnswerType) {
                            val config = PageConfig(25, 25)
                            val remoteKeys = RemoteKeysLookup(dataSource, questionId, null, 2)
                            val apiRequest = ApiRequestBlock(dataSource, questionId, null, 2)
                            val upsert = UpsertBlock(dataSource, questionId, null, 2)
                            val mediator = CommunityMediator(remoteKeys, apiRequest, upsert)
                            val factory = AnswerSourceFactory(dataSource, questionId, 0)
                            val wrapper = SourceFactoryWrapper(factory, null, 1)
                            val pages = PageLoader(wrapper, config, mediator).flow
                            pagedAnswers = Flows.flowOn(MappedFlow(pages, 10), dispatcher)
                        } else {
                            if (answerType != TertiaryAnswerType) {
                                throw NoMatchingBranchException(0)
                            }
                            val config = PageConfig(25, 25)
                            val remoteKeys = RemoteKeysLookup(dataSource, questionId, null, 0)
                            val apiRequest = ApiRequestBlock(dataSource, questionId, null, 0)
                            val upsert = UpsertBlock(dataSource, questionId, null, 0)
                            val mediator = CommunityMediator(remoteKeys, apiRequest, upsert)
                            val factory = AnswerSourceFactory(dataSource, questionId, 1)
                            val wrapper = SourceFactoryWrapper(factory, null, 1)
                            val pages = PageLoader(wrapper, config, mediator).flow
                            pagedAnswers = Flows.flowOn(MappedFlow(pages, 7), dispatcher)
                        }
                        // Applied after the per-branch dispatcher switch, so the same step covers
                        // all three answer types.
                        val distinctAnswers = Flows.distinctUntilChanged(pagedAnswers)
                        label = 1
                        if (Flows.emitAll(collector, distinctAnswers, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val genderFilter = secondArg as GenderFilter
                        // The repository is used through its SkinProfileRepository type for both
                        // the local store and the dispatcher.
                        val repository = (captured as SkinAndHairProfileRepository) as SkinProfileRepository
                        val local = repository.local
                        val ordinal = genderFilter.ordinal
                        val dao = local.dao as QuestionDao
                        // The LIKE pattern surrounds the bound value with %, so it matches any
                        // gender_division_ordinal that contains it. Ordinal 1 matches a stored '1'
                        // and also '12' or '01'.
                        val query = QueryPool.acquire(
                            1,
                            "\n        SELECT * FROM questions_skin_and_hair_profile\n        WHERE gender_division_ordinal LIKE '%' || ? || '%'\n        ORDER BY level\n    "
                        )
                        // SQLite bind indexes start at 1. The enum ordinal is bound as a long.
                        query.bindLong(1, ordinal.toLong())
                        val rows = QueryObserver.createFlow(
                            dao.database as Database,
                            true,
                            arrayOf("answers_skin_and_hair_profile", "questions_skin_and_hair_profile"),
                            AnswerQueryTask(dao, query, 0)
                        )
                        val stream = Flows.flowOn(EntityFlow(rows, 13), repository.dispatcher)
                        label = 1
                        if (Flows.emitAll(collector, stream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val helper = (captured as SkinHelperViewModel).helper
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val chatId = secondArg as Long?
                        val stream: Stream
                        // A null chat id produces a static list and needs no store query. A
                        // non-null id reads the stored messages for that chat.
                        if (chatId == null) {
                            // No chat yet: start with the welcome message only.
                            val string = ((helper.store as ChatStore).context as Context)
                                .getString(R.string.skin_helper_welcome_message)
                            // The welcome text comes from the Android Context held by the chat
                            // store, so this branch reads nothing from the database.
                            val list = listOf(WelcomeMessage(string))
                            stream = StaticFlow(list, 9)
                        } else {
                            val longValue: Long = chatId
                            // The message rows are mapped and passed through FlowRouter with the
                            // helper, on the helper's dispatcher.
                            val rows = (helper.store as ChatStore).messagesFor(longValue)
                            val mapped = EntityFlow(rows, 16)
                            stream = Flows.flowOn(FlowRouter(mapped, helper, 0), helper.dispatcher as DispatcherBase)
                        }
                        label = 1
                        if (Flows.emitAll(collector, stream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val viewModel = captured as CommunityMessageViewModel
                        val repository = viewModel.repository
                        val messageIdValue = viewModel.messageId
                        val messageId = MessageId(messageIdValue)
                        val dataSource = repository.dataSource
                        val config = PageConfig(25, 25)
                        // Unlike the question body, this remote-key step is a RemoteKeysBlock, and
                        // message ids take the place of question ids.
                        val remoteKeys = RemoteKeysBlock(dataSource, messageId, null, 1)
                        val apiRequest = ApiRequestBlock(dataSource, messageId, null, 3)
                        val upsert = UpsertBlock(dataSource, messageId, null, 3)
                        val defaultBlock = DefaultBlock(1, null, 3)
                        val firstPass = PassBlock(3, null, 7)
                        val secondPass = PassBlock(3, null, 8)
                        // This mediator takes six blocks: the default and two pass blocks sit
                        // between the API request and the upsert, where the question body's
                        // mediator takes three.
                        val mediator = CommunityMediator(remoteKeys, apiRequest, defaultBlock, firstPass, secondPass, upsert)
                        val factory = SourceFactory(4, dataSource, messageId)
                        val wrapper = SourceFactoryWrapper(factory, null, 1)
                        val pages = PageLoader(wrapper, config, mediator).flow
                        // Paging runs on the data source's dispatcher, and repeated values are
                        // filtered after that switch.
                        val stream = Flows.distinctUntilChanged(
                            Flows.flowOn(MappedFlow(pages, 9), dataSource.dispatcher as DispatcherBase)
                        )
                        label = 1
                        if (Flows.emitAll(collector, stream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                val viewModel = captured as SubmitProductCategoryViewModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        // A null filter passes a null value to the factory rather than failing.
                        val filter = secondArg as CategoryFilter?
                        val filterValue = filter?.value
                        val forest = LogForest.forest
                        TagHelper.tag(forest, "PAGING")
                        LogTree.log()
                        // The parent id comes from saved state under this key and is null when the
                        // key is absent.
                        val parentId = viewModel.savedStateHandle.get("PRODUCT_CATEGORY_PARENT_ID") as String?
                        TagHelper.tag(forest, "PAGING")
                        LogTree.log()
                        val useCase = viewModel.categoryUseCase
                        val repository = useCase.repository as ProductSyncRepository
                        val config = PageConfig(50, 50)
                        // The factory combines the repository, parent id and filter value. No
                        // mediator is passed to the pager.
                        val factory = SwitchingThunk(repository, parentId, filterValue, 0)
                        val wrapper = SourceFactoryWrapper(factory, null, 1)
                        val pages = PageLoader(wrapper, config, null).flow
                        val stream = Flows.flowOn(MappedFlow(pages, 3), repository.dispatcher)
                        label = 1
                        if (Flows.emitAll(collector, stream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        val pageData = secondArg as PageData
                        val cache = captured as CachedPages
                        // Each incoming page is wrapped with the captured cache and emitted once.
                        val wrapped = PageDataWrapper(cache, pageData)
                        label = 1
                        if (collector.emit(wrapped, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val first = firstArg
                        val second = secondArg
                        val action = captured as PipelineLambda
                        firstArg = null
                        label = 1
                        // The action's return value goes straight back, whether it is a result or
                        // COROUTINE_SUSPENDED. After a suspension, label 1 returns the resumed
                        // value.
                        return action.invoke(first, second, this)
                    }
                    1 -> {
                        ResultSupport.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val collector = firstArg as StreamCollector
                        // The page data may be null. It is given, with the downstream collector,
                        // to the wrapping collector.
                        val pageData = secondArg as PageData?
                        val viewModel = captured as ProductReviewViewModel
                        val useCase = viewModel.metricsUseCase
                        val productId = viewModel.productId
                        val source = useCase.source
                        val holder = source.b as ReviewDaoHolder
                        val dao = holder.dao as ReviewDao
                        // The single ? placeholder is bound to the product id as a string.
                        val query = QueryPool.acquire(
                            1,
                            "\n            SELECT * FROM user_review_product_metrics\n            WHERE product_id = ?\n        "
                        )
                        query.bindString(1, productId)
                        val rows = QueryObserver.createFlow(
                            dao.database,
                            false,
                            arrayOf("user_review_product_metrics"),
                            ReviewQueryCallable(dao, query, 5)
                        )
                        val stream = Flows.distinctUntilChanged(
                            Flows.flowOn(EntityFlow(rows, 17), source.a as DispatcherBase)
                        )
                        label = 1
                        // A ThrowingCollector is never collected into: its stored error is thrown
                        // instead.
                        if (collector is ThrowingCollector) {
                            throw collector.error
                        }
                        // The stream is collected instead of forwarded, so each value passes
                        // through ProductFlowCollector, which holds the downstream collector and
                        // the page data.
                        val collected = stream.collect(ProductFlowCollector(29, collector, pageData), this)
                        if (collected === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultSupport.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * General constructor: it fixes the arity at 3 and stores the captured value for the chosen
     * body.
     */
    constructor(captured: Any?, completion: Resumable<Any?>?, id: Int) : super(3, completion) {
        this.id = id
        this.captured = captured
    }

    /**
     * Builds body 5 around a two-argument suspend function. The cast means only a
     * BaseSuspendLambda is accepted.
     */
    constructor(function: Function2<*, *, *>, completion: Resumable<Any?>?) : super(3, completion) {
        id = 5
        captured = function as BaseSuspendLambda
    }

    /**
     * Same as the (captured, completion, id) constructor with the first two parameters swapped.
     * Both fix the arity at 3.
     */
    constructor(completion: Resumable<Any?>?, captured: Any?, id: Int) : super(3, completion) {
        this.id = id
        this.captured = captured
    }
}
