/*
 * A multi-role holder whose kind, set by each constructor, chooses toString's output; the other
 * methods cast first, second and third to what their own constructor stored. One form is a stack
 * whose top is third and whose older items sit in the list in second. Another guards paging load
 * states with a lock and publishes refresh, prepend and append after each use. Others forward a
 * network result to a service, cancel a scheduled future when a task completes, link a surface
 * edge, or report a failure to a completer.
 */
package app.data

// The members of Holder's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that Holder builds as the OnSkinDatabase DAO; out of the build.

import android.graphics.Rect
import android.util.Size
import app.sync.m4_2
import app.sync.q4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

// Shared holder for several unrelated roles; [kind] records which constructor built it.
@Suppress("UNCHECKED_CAST")
public class HolderRest : f0.c_2<Any?>, b40.v0_2, OnCompleteListener<Any?> {

  @JvmField
  public val kind: Int

  @JvmField
  public val first: Any?

  @JvmField
  public val second: Any?

  @JvmField
  public var third: Any? = null

  public constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Kind 2, used by h, which hands the stored key and listener to the service in third.
   */
  public constructor(service: m4_2?, key: String?, listener: q4_2?) {
    kind = 2
    first = key
    second = listener
    third = service
  }

  /**
   * Kind 8, used by use: the lock in first guards the state in third, and the flow in second
   * receives the states it publishes.
   */
  public constructor() {
    kind = 8
    first = ReentrantLock()
    second = id0.w1_2.a(x6.a0_2.f)
    third = x6.d_2()
  }

  public constructor(camera: c0.z_2?, node: k0.e_2?) {
    kind = 5
    second = camera
    first = node
  }

  /**
   * second and third start at the same head entry. toString begins at the head's next entry, so
   * the head itself is never printed.
   */
  public constructor(name: String?) {
    kind = 6
    second = LinkedEntry(10)
    third = second
    first = name
  }

  /**
   * Kind 4 stack: the root is both the fixed bottom (first) and the current top (third), and the
   * list of older tops starts empty.
   */
  public constructor(root: h3.e0_2?) {
    kind = 4
    first = root
    second = ArrayList<Any?>()
    third = root
  }

  public constructor(source: i8.b_2) {
    kind = 7
    third = source
    second = AtomicBoolean(false)
    // first holds the ScheduledFuture of a task that runs 2000 ms later with this holder.
    first = (source.c as t.u_2).d.schedule(t.q_2(this, 0), 2000L, TimeUnit.MILLISECONDS)
  }

  /**
   * Drops every stacked item and makes the root the top again before calling N on it.
   */
  public fun reset() {
    val storedStack = second as ArrayList<Any?>
    storedStack.clear()
    this.third = first
    (first as h3.e0_2).N()
  }

  public fun linkEdge(edge: k0.m_2, entry: Map.Entry<*, *>) {
    val value = entry.value as k0.m_2
    val size: Size = edge.g.a
    val rect: Rect = (entry.key as m0.b_2).d
    // The camera goes in only when edge.c is set; otherwise null is passed.
    val camera = if (edge.c) second as c0.z_2? else null
    val format = (entry.key as m0.b_2).f
    val mirroring = (entry.key as m0.b_2).g
    val info = a0.i(size, rect, camera, format, mirroring)
    val rotation = (entry.key as m0.b_2).c
    na0.h0_2.i()
    value.a()
    // j is checked against the "linked once" message and then set, so a second call for the same
    // consumer reaches that check with j already true.
    fb0.h_2.A("Consumer can only be linked once.", !value.j)
    value.j = true
    val surface = value.l
    val chain = f0.k_2.f(surface.c(), k0.g_2(value, surface, rotation, info, null), na0.h0_2.K())
    val callback = EdgeCallback(8, this, value, false)
    val executor = na0.h0_2.K()
    chain.a(f0.j_2(0, chain, callback), executor)
  }

  /**
   * The current top is saved before the item replaces it: with top r, push(a) gives list [r] and
   * top a, and pop() restores r.
   */
  public fun push(item: Any?) {
    (second as ArrayList<Any?>).add(third)
    third = item
  }

  public fun peek(): Any? {
    return third
  }

  public fun stopWork() {
    val overlayJobFuture = (first as h3.e0_2).w
    if (overlayJobFuture != null) {
      (overlayJobFuture as i3.u_2).s()
    }
  }

  public fun pop() {
    val storedStack = second as ArrayList<Any?>
    // The root never sits in the list, so popping when only the root remains logs "empty stack"
    // and throws.
    if (storedStack.isEmpty()) {
      x1.u_2.E("empty stack")
      throw NullPointerException()
    }
    val top = storedStack.removeAt(storedStack.size - 1)
    third = top
  }

  // Runs the block under the lock, then publishes the refresh/prepend/append states.
  public fun use(block: (Any?) -> Any?): Any? {
    val state = this.third as x6.d_2
    val lock = this.first as ReentrantLock
    return try {
      lock.lock()
      val result = block(state)
      val flow = second as id0.v1_2
      val refresh = state.b(x6.b0_2.REFRESH)
      val append = state.b(x6.b0_2.APPEND)
      val prepend = state.b(x6.b0_2.PREPEND)
      // The states are read in refresh, append, prepend order but passed as (refresh, prepend,
      // append).
      val states = x6.a0_2(refresh, prepend, append)
      flow.n(null, states)
      result
    } finally {
      lock.unlock()
    }
  }

  override fun h(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
    (third as m4_2).s(first as String?, status, error, body, second as q4_2?)
  }

  /**
   * The key is removed under registry.a's lock before the scheduled future is cancelled without
   * interrupting it; third must hold a future.
   */
  override fun onComplete(task: Task<Any?>) {
    val registry = first as e30.b_2
    val key = second as String?
    val future: Future<*>? = third as ScheduledFuture<*>?
    synchronized(registry.a) {
      registry.a.remove(key)
    }
    future!!.cancel(false)
  }

  override fun onFailure(e: Throwable) {
    val completer = second as i4.i
    // A cancellation reaches completer.b as an exception built from third and " cancelled."; any
    // other failure calls completer.a(null), and the throwable is not passed on.
    if (e is CancellationException) {
      fb0.h_2.A(null, completer.b(a0.x1_2(a0.t_2.m(StringBuilder(), third as String?, " cancelled."), e)))
      return
    }
    completer.a(null)
  }

  override fun onSuccess(result: Any?) {
    f0.k_2.e(true, first as r40.b_2?, second as i4.i?, na0.h0_2.p())
  }

  override fun toString(): String {
    when (kind) {
      6 -> {
        val builder = StringBuilder(32)
        builder.append(first as String?)
        builder.append('{')
        var entry = (second as LinkedEntry).next as LinkedEntry?
        var separator = ""
        while (entry != null) {
          val value = entry.value
          builder.append(separator)
          // Array values are printed with deepToString on a one-element wrapper with the outer
          // brackets cut off, so intArrayOf(1, 2) shows as [1, 2]. A name "cfg" with entries 1 and
          // "x" prints cfg{1, x}.
          if (value != null && value.javaClass.isArray) {
            val text = Arrays.deepToString(arrayOf(value))
            builder.append(text, 1, text.length - 1)
          } else {
            builder.append(value)
          }
          entry = entry.next as LinkedEntry?
          separator = ", "
        }
        return builder.append('}').toString()
      }
      else -> return super.toString()
    }
  }
}
