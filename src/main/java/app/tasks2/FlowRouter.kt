/*
 * Adapts an upstream flow to a downstream collector in one of nineteen ways chosen by caseIndex:
 * cases 0 to 17, plus a catch-all. The first constructor stores a single upstream, a case-specific
 * payload and the case number. The second fixes case 6 and stores an array of upstreams with a
 * transform. collect casts source and payload back to the types its case expects, wraps the
 * downstream collector (mostly in a CaseCollector) and collects the upstream into that wrapper.
 * The result is always either the suspension marker or Unit.
 */
package app.tasks2

import app.coroutines.FlowCollector
import app.coroutines.FlowCollector2
import coroutine3.SuspendLambda
import app.dispatch4.AppHelpers
import app.shared.FlowCombiner
import home.FlowMapper

public final class FlowRouter : FlowCollector {
    /**
     * Typed Any because case 6 keeps an Array<FlowCollector> here, while every other case keeps
     * one upstream object.
     */
    private val source: Any
    private val payload: Any
    private val caseIndex: Int

    /**
     * Nothing is checked here. If source or payload is not the type that caseIndex requires,
     * collect fails with ClassCastException; for example, case 0 needs a ListenerHolder source.
     */
    public constructor(source: FlowCollector, payload: Any, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.source = source
        this.payload = payload
    }

    // Combines several sources through one transform; always routed through case 6
    public constructor(sources: Array<FlowCollector>, transform: BooleanTransform) {
        caseIndex = 6
        source = sources
        // A transform that is not a SuspendLambda fails here with ClassCastException; case 6 later
        // casts the same object to BooleanTransform.
        payload = transform as SuspendLambda
    }

    override suspend fun collect(collector: FlowCollector2, continuation: Continuation2): Any? {
        val target: FlowCollector2 = collector
        val completion: Continuation2 = continuation
        when (caseIndex) {
            0 -> {
                val result: Any? = (source as ListenerHolder).collect(CaseCollector(0, target, payload as TrackingRepositoryEvent), completion)
                // The suspension marker must be returned as is, so the caller waits for
                // resumption; any completed result is replaced by Unit.
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            1 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(1, target, payload as ItemUpdateHandler), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            2 -> {
                // Wrapper tags differ from case numbers: case 2 tags its CaseCollector 3 and case
                // 16 tags 25, so the two numberings must not be mixed up when adding or moving a
                // case.
                val result: Any? = (source as SourceFlow).collect(CaseCollector(3, target, payload as ProductFlowCollector), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            3 -> {
                AppHelpers.throwIfFailure(Unit)
                // A null outcome goes straight to Unit without calling the handler.
                val error: Throwable? =
                    AwaitAllHelper.awaitAll(source as FlowCollector, target, completion) as Throwable?
                if (error != null) {
                    val handler: RequestTransformCoroutine = payload as RequestTransformCoroutine
                    // A non-null error is passed, together with the downstream collector, to the
                    // payload handler; only a suspension marker from the handler is propagated.
                    val handled: Any? = handler.invoke(target, error, completion)
                    if (handled == CoroutineSingletons.COROUTINE_SUSPENDED) return handled
                }
                return Unit
            }

            4 -> {
                // A new Counter starting at 0 is made for each collect call, so counts never carry
                // over between separate collections of this router.
                val counter: Counter = Counter(0)
                val result: Any? = (source as SuspendFlow).collect(CountingCollector(counter, target, payload as FlowBuilder), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            5 -> {
                val result: Any? = (source as FlowStepCollector).collect(CaseCollector(6, target, payload as HitResult), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            6 -> {
                // The combining itself is done by FlowCombiner.collectAll over the stored upstream
                // array, with the transform wrapped in a SuspendMapper and ZeroHolder passed
                // along.
                val result: Any? = FlowCombiner.collectAll(SuspendMapper(null, payload as BooleanTransform), target, ZeroHolder, completion, source as Array<FlowCollector>)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            7 -> {
                val result: Any? = (source as FlowMapper).collect(CaseCollector(8, target, payload as MatchTypeIngredientViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            8 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(10, target, payload as UserReviewViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            9 -> {
                // The upstream here is another FlowRouter, so routers can nest, and the downstream
                // goes into a SwitchSuspendFunction instead of a CaseCollector.
                val result: Any? = (source as FlowRouter).collect(SwitchSuspendFunction(target, payload as ResultMapper), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            10 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(16, target, payload as CommunityQuestionViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            11 -> {
                val result: Any? = (source as SuspendFlow).collect(CaseCollector(17, target, payload as ProductViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            12 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(18, target, payload as UiStateHolder), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            13 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(19, target, payload as DataEntryHandler), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            14 -> {
                val result: Any? = (source as SuspendFlow).collect(CaseCollector(21, target, payload as CommunityMessageViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            15 -> {
                val result: Any? = (source as SourceFlow).collect(CaseCollector(22, target, payload as ScanViewModel), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            16 -> {
                val result: Any? = (source as FlowCollector).collect(CaseCollector(25, target, payload as PagingHandler), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            17 -> {
                val result: Any? = (source as ListenerHolder).collect(CaseCollector(27, target, payload as ContentHandler), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }

            else -> {
                // Covers caseIndex 18 and every unlisted value, negative ones included; all of
                // them tag CaseCollector 28 with a ResultScreenHandler payload.
                val result: Any? = (source as FlowCollector).collect(CaseCollector(28, target, payload as ResultScreenHandler), completion)
                return if (result != CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result
            }
        }
    }
}
