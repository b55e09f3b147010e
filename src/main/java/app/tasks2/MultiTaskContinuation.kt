/*
 * Packs many unrelated coroutine bodies into one SuspendLambda and picks the body again on every
 * invokeSuspend call. A caller calls invoke with two arguments. invoke makes a fresh copy through
 * create and starts it with a Unit result. Within a body, label records the suspension point
 * reached: the body sets label just before a suspending call, returns COROUTINE_SUSPENDED if that
 * call suspended, and on resumption branches on label to skip the work already done. target holds
 * the object the body casts and works on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks2

import android.media.Image
import account.ui.AccountViewModel
import app.banner.BannerInteractorImpl
import app.barcode.BarcodeRepository
import app.barcode3.BarcodeScanViewModel
import app.base.BaseViewModel
import app.ui.providers.CertificationViewModel
import app.collect.ItemCollector
import app.community.CommunityState
import app.community.CommunityViewModel
import app.db.LocalDao
import app.data.ProductListCallable
import app.db.RecommendationDao
import app.db.SkinDao
import app.data.SkinRepository
import app.dbtasks.DaoTask
import app.dispatch.DispatchFunction
import app.imageloader.FunctionReferenceAdapter
import app.pipeline2.SwitchCollector
import app.holder.Holder
import app.holder.Initializer
import app.image.ImageConverter
import app.textinput.PendingInputHolder
import app.interactor.ScanFlowBlock
import app.items.ItemActionHolder
import app.lists.ListUpdate
import amplitude.identity.LocalDataSource
import app.job.continuation.ProductViewModel
import app.productsubmit.ProductSubmitViewModel
import app.ui.coroutine.ProfileViewModel
import app.resume.ResumeCollector
import app.review.UserReviewForProduct
import app.reviewsync.ReviewSync
import app.scan.ScanBlock
import app.scanner.ScanViewModel
import app.searchflow.SearchFlow
import app.skin.SkinDataSource
import app.base2.Initial
import app.storage.LocalStore
import app.pipeline.SubmitProductActionHandler
import app.submitdraft.SubmitDraftViewModel
import app.submitproduct.SubmitProductViewModel
import app.submitproductstate.SubmitProductFinished
import app.submitstate.SubmitFinished
import app.tasks.TaskHandler
import app.topics.TopicsState
import topics.TopicsViewModel
import app.topicsupdate.StateFunction
import app.di.modules.DiModuleFunction
import com.cyridex.cosmetics.worker.cases.DownloadFbBannerWorker
import com.cyridex.cosmetics.worker.cases.FetchAndUpdateUserReviewForProductFirstPage
import java.io.EOFException
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.OkHttpClient

/**
 * Suspend lambda shared by several coroutine bodies; [taskId] selects the body that runs.
 * For tasks 11, 26 and 28 [label] carries the body's int argument instead of a resume state.
 */
class MultiTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. The arity-only constructor sets 17, and the other two take the value
     * from the caller. Any value not matched by the when in invokeSuspend, including negatives and
     * values above 28, runs the final topics body.
     */
    val taskId: Int
    /**
     * Object each body casts to its own type. For task 17, create overwrites it with the first
     * invoke argument, and the body writes it back before every suspension so a resumed call finds
     * the same receiver.
     */
    var target: Any? = null
    /**
     * Starts at 0 for a fresh run, then holds the number of the suspension point set just before a
     * suspending call. Bodies with resume branches throw IllegalStateException for any label they
     * never set.
     */
    var label: Int = 0

    /**
     * Builds a task-17 instance with target still null; create fills in target right after
     * construction.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        taskId = 17
    }

    /**
     * Keeps the given label unchanged, which is how tasks 11, 26 and 28 receive their int
     * argument; the lambda arity is fixed at 2.
     */
    constructor(target: Any?, label: Int, completion: Continuation<Any?>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.target = target
        this.label = label
    }

    /**
     * Leaves label at 0, so the new instance starts its body from the first step.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.target = target
    }

    /**
     * Each invoke gets a new instance, so this instance's label and target stay untouched. The
     * value argument is used only for task 17, where it becomes the target. Tasks 11, 26 and 28
     * copy label because it holds their argument. All other tasks reuse the same target and start
     * again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (taskId) {
            11, 26, 28 -> MultiTaskContinuation(target, label, continuation, taskId)
            17 -> MultiTaskContinuation(2, continuation).also { it.target = value }
            else -> MultiTaskContinuation(target, continuation, taskId)
        }
    }

    /**
     * Runs the body synchronously on the new instance with a Unit result. If the body suspends,
     * that instance continues later through the completion passed as p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = (create(p1, p2 as Continuation<*>) as
            MultiTaskContinuation).invokeSuspend(Result.success(Unit))
        // the producer loop always reports suspension to its caller
        return if (taskId == 17) COROUTINE_SUSPENDED else value
    }

    /**
     * First entered with a Unit success, then with the outcome of whichever call suspended.
     * result.getOrThrow() rethrows a failure from that call, so an exception in a suspended step
     * surfaces in the branch for its label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val cr = COROUTINE_SUSPENDED

        when (taskId) {
            // Task 0: takes the SkinDao from the SkinRepository's data source and passes the dao's
            // database and DaoTask(dao, 4) to uv.e_2.K. It resumes at label 1 if that call
            // suspends.
            0 -> {
                if (label != 0) {
                    // Label 1 is the only resumption point this body sets; any other value means
                    // it was resumed in a state it never reached.
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val dataSource = (target as SkinRepository).dataSource as SkinDataSource
                    // Set before the call, so a later resumption lands in the label-1 branch
                    // instead of repeating the work.
                    label = 1
                    val dao = dataSource.dao as SkinDao
                    val o2 = uv.e_2.K(dao.database as h7.t_2, DaoTask(dao, 4), this)
                    // The inner if turns any non-suspended result into Unit, so the body returns
                    // Unit whether the call finished at once or later.
                    if ((if (o2 != cr) Unit else o2) == cr) return cr
                }
                return Unit
            }
            // Task 1: same pattern as task 0, using the LocalDao from the LocalDataSource store
            // and DaoTask(dao, 6).
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val store = (target as LocalDataSource).store as LocalStore
                    label = 1
                    val dao = store.dao as LocalDao
                    val o2 = uv.e_2.K(dao.database as h7.t_2, DaoTask(dao, 6), this)
                    if ((if (o2 != cr) Unit else o2) == cr) return cr
                }
                return Unit
            }
            // Task 2 awaits load on the submit interactor. It then passes the interactor's scope
            // and ScanFlowBlock(c1, null, 3) to a20.a_2.I and finally reports SubmitFinished to
            // the SubmitProductActionHandler.
            2 -> {
                val c = target as SubmitProductActionHandler
                val c1 = c.submitProductInteractor
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        c.onAction(SubmitFinished)
                        return Unit

                    } else {
                        // After load resumes, control falls through to the label-2 step below, so
                        // the handoff to a20.a_2.I still happens.
                        result.getOrThrow()

                    }
                } else {
                    result.getOrThrow()
                    label = 1
                    if (c1.load(this) == cr) return cr
                }
                // Set before the a20.a_2.I call, so a resumption at label 2 goes straight to
                // onAction(SubmitFinished).
                label = 2
                a20.a_2.I(c1.scope, null, null, ScanFlowBlock(c1, null, 3), 3)
                if (Unit == cr) return cr
                c.onAction(SubmitFinished)
                return Unit
            }
            // Task 3 reads the banner URL from the worker's input data and awaits download on the
            // banner interactor. A missing URL returns z7.p_2.a() at once, without calling the
            // interactor.
            3 -> {
                val c = target as DownloadFbBannerWorker
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resumption the download outcome arrives boxed inside the resume value.
                    // .value takes out what it stores, so it can be tested the same way as a
                    // direct return.
                    outcome = (result.getOrThrow() as Result<*>).value

                } else {
                    result.getOrThrow()
                    val url = c.inputData.getString("BANNER_URL_TO_DOWNLOAD_EXTRA") ?: return z7.p_2.a()
                    label = 1
                    outcome = (c.bannerInteractor as BannerInteractorImpl).download(url, this)
                    if (outcome == cr) return cr
                }
                // Any outcome other than Result.Failure returns z7.p_2.b(). A failure returns
                // z7.p_2.a(), the same value as a missing URL.
                return if (outcome !is Result.Failure) z7.p_2.b() else z7.p_2.a()
            }
            // Task 4 fetches user reviews for the product id in the worker input through h on the
            // review repository. It then writes product, reviews, review ids and ownership back
            // through ReviewSync.updateFirstPage. A missing id returns z7.p_2.a(), a failed fetch
            // returns z7.n_2(), and a finished update returns z7.p_2.b().
            4 -> {
                val c = target as FetchAndUpdateUserReviewForProductFirstPage
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return z7.p_2.b()

                    } else {
                        // Label 1 resumes with the fetch outcome and continues into the Failure
                        // check and update below.
                        outcome = (result.getOrThrow() as Result<*>).value

                    }
                } else {
                    result.getOrThrow()
                    val productId = c.inputData.getString("PRODUCT_ID_EXTRA") ?: return z7.p_2.a()
                    val userReviewRepository = c.userReviewRepository
                    label = 1
                    outcome = (userReviewRepository as com.google.firebase.messaging.s_2).h(productId, this)
                    if (outcome == cr) return cr
                }
                if (outcome is Result.Failure) return z7.n_2()
                val userReviews = outcome as UserReviewForProduct
                val userReviewRepository1 = c.userReviewRepository
                val product = userReviews.product
                val reviews = userReviews.reviews
                // Keeps the order of reviews. Example: reviews with ids 7 and 9 give reviewIds [7,
                // 9].
                val reviewIds = reviews.map { it.id }
                val ownership = userReviews.ownership
                // Set before the update, so its resumption returns z7.p_2.b() without fetching
                // again.
                label = 2
                if (ReviewSync.updateFirstPage(userReviewRepository1, product, reviews, reviewIds, ownership, this) == cr) return cr

                return z7.p_2.b()
            }
            // Task 5 invokes the value read from c.h0 with c itself and this continuation, then
            // returns Unit.
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val c = target as b3.l0_2
                    val block = c.h0
                    label = 1
                    if (block.invoke(c, this) == cr) return cr
                }
                return Unit
            }
            // Task 6 passes the holder's index to handle on its handler and finishes with Unit
            // once that call completes.
            6 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val c = target as ItemActionHolder
                    val onAction = c.handler
                    val index = c.index
                    label = 1
                    if (onAction.handle(index, this) == cr) return cr
                }
                return Unit
            }
            // Task 7 passes a SnapshotBlock to x1.u_2.C. It gives that result, together with
            // TaskHandler(c, null, 5) wrapped by bb.c1_2, to fb0.h_2.e0. It then calls b on the
            // returned object with a FunctionReferenceAdapter bound to the DispatchFunction, and
            // returns only after b completes.
            7 -> {
                val c = target as DispatchFunction
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val snapshots = x1.u_2.C(SnapshotBlock(c, 3))
                    val handler = TaskHandler(c, null, 5)
                    id0.k0_2.a
                    val latest = fb0.h_2.e0(snapshots, bb.c1_2(handler, null))
                    val collector = FunctionReferenceAdapter(c, 0)
                    label = 1
                    if (latest.b(collector, this) == cr) return cr
                }
                return Unit
            }
            // Task 8 calls n(null, Initial) on the state of the BarcodeRepository store and then
            // returns Unit; the body makes no suspending call.
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val store = (target as BarcodeRepository).store
                    label = 1
                    val state = store.state
                    state.n(null, Initial)
                    if (Unit == cr) return cr
                }
                return Unit
            }
            // Task 9 wraps the repository's userFlow in ListTransformer with argument 21 and
            // passes it through fb0.h_2.I. It then calls b with ItemCollector(c, 2), which is
            // bound to the AccountViewModel, and the body ends only when b returns.
            9 -> {
                val c = target as AccountViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val userFlow = (c.userRepository as UserRepositoryImpl).userFlow()
                    val distinctUsers = fb0.h_2.I(ListTransformer(userFlow, 21))
                    label = 1
                    if (distinctUsers.b(ItemCollector(c, 2), this) == cr) return cr

                }
                return Unit
            }
            // Task 10 awaits l on the target's n field, then calls c() only if c.a.l is true once
            // that wait finishes.
            10 -> {
                val c = target as e10.d_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val latest = c.n
                    label = 1
                    if (latest.l(this) == cr) return cr
                }
                if (c.a.l) c.c()
                return Unit
            }
            // Task 11 makes no suspending call, so label never acts as a state here. c.k.f() runs
            // when position.b.h() differs from the index or position.c.h() is not 0. For example,
            // index 3 with b.h() = 3 and c.h() = 0 skips it, while b.h() = 2 runs it. In both
            // cases position.a(index, 0) follows, e is set to null, and c.h, when not null,
            // receives k().
            11 -> {
                result.getOrThrow()
                val c = target as f1.x_2
                val index = label
                val position = c.b
                if (position.b.h() != index || position.c.h() != 0) c.k.f()
                position.a(index, 0)
                position.e = null
                c.h?.k()
                return Unit
            }
            // Task 12 passes the profile repository's profileFlow through fb0.h_2.I. It then calls
            // b with ItemCollector(c, 5) wrapped in SwitchCollector with argument 1, and the body
            // finishes when b returns.
            12 -> {
                val c = target as ProfileViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val profiles = fb0.h_2.I((c.peltaViaProfileInteractor.repository as ProfileRepositoryImpl).profileFlow())
                    val collector = ItemCollector(c, 5)
                    label = 1
                    val o2 = profiles.b(SwitchCollector(collector, 1), this)
                    if ((if (o2 != cr) Unit else o2) == cr) return cr

                }
                return Unit
            }
            // Task 13 awaits fb0.e0_2.q(150L) and then applies DiModuleFunction(13) to the
            // CommunityViewModel state. After that it passes the tag "COMMUNITY" to na0.h0_2.N and
            // calls b0.l_2.o().
            13 -> {
                val c: BaseViewModel = target as CommunityViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    label = 1
                    if (fb0.e0_2.q(150L, this) == cr) return cr
                }
                c.updateState(DiModuleFunction(13))
                na0.h0_2.N(me0.a_2.a, "COMMUNITY")
                // The string is discarded. The cast still throws ClassCastException if the current
                // state is not a CommunityState, and that stops the body before b0.l_2.o().
                Objects.toString(c.currentState() as CommunityState)
                b0.l_2.o()
                return Unit
            }
            // Task 14 passes the ProductSubmitViewModel interactor's scope and ScanFlowBlock(c1,
            // null, 5) to a20.a_2.I. Unlike tasks 2 and 24, it reports nothing afterwards.
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val c1 = (target as ProductSubmitViewModel).submitProductInteractor
                    label = 1
                    a20.a_2.I(c1.scope, null, null, ScanFlowBlock(c1, null, 5), 3)
                    if (Unit == cr) return cr
                }
                return Unit
            }
            // Task 15 builds the recommendations query for productId and passes it with
            // ProductListCallable and the table names product_favorite and recommendations to
            // uv.e_2.E. The result goes through ReviewSummary with argument 6, fb0.h_2.O with the
            // repository dispatcher, and fb0.h_2.I. Finally b is called with ItemCollector(c, 6)
            // inside SwitchCollector with argument 5.
            15 -> {
                val c = target as ProductViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val repository = c.productRepository as ProductRepositoryImpl
                    val productId = c.productId
                    val localSource = repository.localSource
                    val dao = localSource.dao as RecommendationDao
                    h7.x_2.w
                    val query = a8.t_2.n(1, "\n        SELECT * FROM recommendations\n        WHERE parent_product_id = ?\n    ")
                    // Binds productId at index 1, which is the single ? placeholder in the SQL
                    // text above.
                    query.l(1, productId)
                    val recommendations = uv.e_2.E(dao.database as h7.t_2, true, arrayOf("product_favorite", "recommendations"), ProductListCallable(dao, query, 1))
                    val distinctRecommendations = fb0.h_2.I(fb0.h_2.O(ReviewSummary(recommendations, 6), repository.dispatcher))
                    val collector = ItemCollector(c, 6)
                    label = 1
                    val o2 = distinctRecommendations.b(SwitchCollector(collector, 5), this)
                    if ((if (o2 != cr) Unit else o2) == cr) return cr

                }
                return Unit
            }
            // Task 16 passes its target, cast to id0.i, to fb0.h_2.C and returns Unit once that
            // call completes.
            16 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val flow = target as id0.i
                    label = 1
                    if (fb0.h_2.C(flow, this) == cr) return cr
                }
                return Unit
            }
            // Task 17 has three resume points. Label 1 follows the first q(1000L), label 2 follows
            // producer.d.e(Unit), and label 3 follows a later q(1000L). All three lead into the
            // do-while, and target is written back before every suspension so c is recovered on
            // resumption.
            17 -> {
                val c: hd0.y
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            c = target as hd0.y
                            result.getOrThrow()
                            target = c
                            label = 3
                            // After a send resumes, the q(1000L) call runs before the loop is
                            // entered again, which keeps the same send-then-wait order the loop
                            // itself follows.
                            if (fb0.e0_2.q(1000L, this) == cr) return cr

                        } else {
                            if (label != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            c = target as hd0.y
                            result.getOrThrow()

                        }
                    } else {
                        c = target as hd0.y
                        result.getOrThrow()

                    }
                } else {
                    result.getOrThrow()
                    c = target as hd0.y
                    target = c
                    label = 1
                    if (fb0.e0_2.q(1000L, this) == cr) return cr
                }
                // emits Unit once per second until the channel or the delay suspends
                do {
                    val producer = c as hd0.x_2
                    target = c
                    label = 2
                    if (producer.d.e(Unit, this) == cr) return cr
                    target = c
                    label = 3
                } while (fb0.e0_2.q(1000L, this) != cr)
                return cr
            }
            // Task 18 passes the certification repository's data source dispatcher and
            // ParameterBridge(dataSource, null, 0) to a20.a_2.R. It then stores the list in state
            // through ListUpdate(2, list). The list comes either as the direct return or as the
            // resume value at label 1.
            18 -> {
                val c = target as CertificationViewModel
                val list: List<*>
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    list = result.getOrThrow() as List<*>

                } else {
                    result.getOrThrow()
                    val userRepository = c.repository
                    label = 1
                    val dataSource = userRepository.dataSource
                    val o2 = a20.a_2.R(dataSource.dispatcher, ParameterBridge(dataSource, null, 0), this)
                    if (o2 == cr) return cr
                    list = o2 as List<*>
                }
                c.updateState(ListUpdate(2, list))
                return Unit
            }
            19 -> {
                val c = target as k80.e_2
                val metadata = c.v
                // Only labels 0 and 1 are accepted. For label 0 the initial result is checked
                // here, before the try block.
                if (label != 0 && label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                if (label == 0) result.getOrThrow()
                // the clients are released once the job completes or fails, not while it is suspended
                try {
                    if (label != 0) {
                        result.getOrThrow()

                    } else {
                        // The !! throws NullPointerException when c.f has no entry for fd0.d0_2.b.
                        // Since that happens inside the try, the clients are still released before
                        // the exception propagates.
                        val element = c.f[fd0.d0_2.b]!!
                        val job = element as fd0.k1_2
                        label = 1
                        if (job.join(this) == cr) return cr
                    }
                } catch (e: Throwable) {
                    // Each value in c.v is cast to OkHttpClient. For each client, client.b.a() is
                    // called and the ThreadPoolExecutor from client.a.a() is shut down, then the
                    // original exception is rethrown unchanged.
                    for ((_, value) in metadata) {
                        val client = value as OkHttpClient
                        client.b.a()
                        (client.a.a() as ThreadPoolExecutor).shutdown()
                    }
                    throw e
                }
                // Same release on the normal path, reached after join returns directly or after
                // resumption at label 1.
                for ((_, value) in metadata) {
                    val client = value as OkHttpClient
                    client.b.a()
                    (client.a.a() as ThreadPoolExecutor).shutdown()
                }
                return Unit
            }
            // Task 20 matches task 14 but uses the SubmitDraftViewModel interactor and
            // ScanFlowBlock(c1, null, 4).
            20 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val c1 = (target as SubmitDraftViewModel).submitProductInteractor
                    label = 1
                    a20.a_2.I(c1.scope, null, null, ScanFlowBlock(c1, null, 4), 3)
                    if (Unit == cr) return cr
                }
                return Unit
            }
            // Task 21 passes ScanBlock(holder, null, 10), built on the PendingInputHolder, to
            // d0.p_2.G and returns Unit whatever that call yields.
            21 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val holder = target as PendingInputHolder
                    label = 1
                    val o2 = d0.p_2.G(ScanBlock(holder, null, 10), this)
                    if ((if (o2 != cr) Unit else o2) == cr) return cr
                }
                return Unit
            }
            // Task 22 passes the tag "BARCODE" to na0.h0_2.N, calls b0.l_2.o(), awaits
            // scanner.stop, and then cancels and clears scanJob.
            22 -> {
                val c = target as ScanViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    na0.h0_2.N(me0.a_2.a, "BARCODE")
                    b0.l_2.o()
                    val scanner = c.scanner
                    label = 1
                    if (scanner.stop(this) == cr) return cr
                }
                // Cancel and clear run only after stop completes, so scanJob is still set while
                // the scanner is stopping. A null job is simply set to null again.
                c.scanJob?.cancel(null)
                c.scanJob = null
                return Unit
            }
            // Task 23 reads the holder's initializer value and awaits initialize on it. The cast
            // throws ClassCastException if the value is not an Initializer.
            23 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val holder = target as Holder
                    val initializer = holder.initializer.value as Initializer
                    label = 1
                    if (initializer.initialize(this) == cr) return cr
                }
                return Unit
            }
            // Task 24 passes the interactor's scope and ScanFlowBlock with argument 3 to
            // a20.a_2.I, as task 2 does but without awaiting load first. It then reports
            // SubmitProductFinished to the SubmitProductViewModel.
            24 -> {
                val c = target as SubmitProductViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val productSubmissionInteractor = c.submitProductInteractor
                    label = 1
                    a20.a_2.I(productSubmissionInteractor.scope, null, null, ScanFlowBlock(productSubmissionInteractor, null, 3), 3)
                    if (Unit == cr) return cr

                }
                c.onAction(SubmitProductFinished)
                return Unit
            }
            // Task 25 returns whatever a(1, this) on the target yields. The value is returned
            // directly if the call completes, or as the resume value at label 1 if it suspended.
            25 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val c = target as io.ktor.utils.io.t_2
                    label = 1
                    val read = c.a(1, this)
                    return if (read != cr) read else cr
                }
            }
            // Task 26 makes no suspending call. It keeps calling channel.T with buffer and
            // Long.MAX_VALUE while ly.b_2.L(buffer) is below label and the last read count is not
            // negative.
            26 -> {
                val c = target as p90.b_2
                val channel = c.b
                val buffer = c.e
                result.getOrThrow()
                var readCount = 0L
                // reads until the buffer holds the requested byte count or the source is exhausted
                while (ly.b_2.L(buffer) < label && readCount >= 0L) {
                    // Set before each read, so an EOFException ends the loop through the readCount
                    // >= 0 test.
                    readCount = -1L
                    try {
                        readCount = channel.T(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                        // end of input leaves readCount at -1
                    }
                }
                // Only a read count of -1 closes the channel, calls c.f.c0() and replaces c.d.
                // Leaving the loop through the label test skips this block. For example, a last
                // read of 10 leaves readCount at 10, and nothing is closed.
                if (readCount == -1L) {
                    channel.close()
                    c.f.c0()
                    c.d = io.ktor.utils.io.j0_2(null)
                }
                return Unit
            }
            // Task 27 passes the source's results through fb0.h_2.I, SearchFlow with argument 12,
            // and fb0.h_2.I again. It then calls b with ItemCollector(c, 15) wrapped in
            // ResumeCollector with argument 5.
            27 -> {
                val c = target as BarcodeScanViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    val source = c.source
                    val results = fb0.h_2.I(source.results)
                    val searches = fb0.h_2.I(SearchFlow(results, 12))
                    val collector = ItemCollector(c, 15)
                    label = 1
                    val o2 = searches.b(ResumeCollector(collector, 5), this)
                    if ((if (o2 != cr) Unit else o2) == cr) return cr

                }
                return Unit
            }
            // Task 28 makes no suspending call. It returns ImageConverter.convert for the Image
            // target, with label as the second argument.
            28 -> {
                result.getOrThrow()
                return ImageConverter.convert(target as Image, label)
            }
            else -> {
                // Every taskId not matched above runs this topics body. It awaits fb0.e0_2.q(150L)
                // as task 13 does, then applies StateFunction(26), passes the tag "COMMUNITY" to
                // na0.h0_2.N and calls b0.l_2.o().
                val c: BaseViewModel = target as TopicsViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()

                } else {
                    result.getOrThrow()
                    label = 1
                    if (fb0.e0_2.q(150L, this) == cr) return cr
                }
                c.updateState(StateFunction(26))
                na0.h0_2.N(me0.a_2.a, "COMMUNITY")
                // The string is discarded. The cast throws ClassCastException if the current state
                // is not a TopicsState, and that stops the body before b0.l_2.o().
                Objects.toString(c.currentState() as TopicsState)
                b0.l_2.o()
                return Unit
            }
        }
    }
}
