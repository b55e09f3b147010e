/*
 * Turns the current paging load state of a list into UI updates for one of several screens, chosen
 * by the integer kind. The class is itself a suspend function of CoroutineScope, so an instance
 * can be passed wherever such a lambda is expected. Each call of invoke looks at either the
 * refresh or the append state and then does four things: it sets the shared MutableState flag that
 * drives a loading indicator, records an analytics tag, calls LocalComponentDelegate.refresh and,
 * in many states, hands a screen-specific event object to callback. The flag and the callback come
 * from the caller, and this class only writes to them.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.item2.Analytics
import kotlinx.coroutines.CoroutineScope

/**
 * Reacts to the paging load state of [brandList]: updates [loadingState], logs the state
 * and forwards the matching events to [callback]. [kind] selects the screen being observed.
 */
class LoadStateObserver(
    private val brandList: LazyPagingItems<*>,
    private val callback: (Any) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call runs exactly one branch: the when on kind picks a screen, then an if-chain picks
     * the load phase. Nothing is remembered between calls, so invoking twice with an unchanged
     * state repeats the same flag write, analytics record, delegate refresh and event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 2, 4, 7 and 10 watch loadState.append, the loading of further pages. Kinds 0, 1,
        // 3, 5, 6, 8, 9, 11 and every other value, negatives included, watch loadState.refresh.
        when (kind) {
          // Kind 0 sends app.chat events. Unlike the other kinds, its Loading branch fires its
          // event before logging, and its Error branch emits two events in a row.
          0 -> {
          // Loading is compared with == because it is a single object, while Error and NotLoading
          // are tested with is because they are classes carrying data: the Throwable and the
          // endOfPaginationReached flag.
          if (brandList.loadState.refresh == LoadState.Loading) {
              // loadingState is a Compose MutableState, so this write is what makes composables
              // that read it show the loading indicator.
              this.loadingState.value = true
              this.callback(app.chat.events.RefreshCompleteEvent)
              // The analytics tag depends only on the kind, never on the phase, so Loading, Error
              // and NotLoading of one kind are all recorded under the same tag.
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              // LocalComponentDelegate.refresh is called in every branch of every kind, whatever
              // the phase, after the analytics call.
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              // error is the Throwable stored in LoadState.Error. It is passed unchanged into the
              // screen's error event, so receivers get the original exception type and message.
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
            // The order here is SendError first, then the flag is cleared, then
            // RefreshCompleteEvent. A receiver of the second event therefore already sees
            // loadingState as false, while a receiver of SendError still sees true.
            this.callback(app.chat.events.SendError(message))
              this.loadingState.value = false
              this.callback(app.chat.events.RefreshCompleteEvent)
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              // UpdateRefresh is always built with false here, and it is sent after the flag has
              // already been cleared.
              this.callback(app.chat.events.UpdateRefresh(false))
          } else {
              // LoadState is a sealed class with only Loading, NotLoading and Error, so the three
              // tests above cover every value it can take, and the throw makes any other value
              // fail loudly.
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 1 tags analytics as USER_REVIEW and sends UserReviewRefresh only after logging.
          // Its NotLoading branch sends no event, so the screen learns that loading ended only
          // through loadingState.
          1 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(userreview.UserReviewRefresh)
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              // This error branch clears loadingState, as the NotLoading branch does.
              this.loadingState.value = false
              // Example: refresh becomes Error wrapping an IOException. The flag turns false, then
              // OnSendError holding that same IOException is passed to callback.
              this.callback(userreview.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 2 is the append counterpart of kind 1. It uses the same USER_REVIEW tag and event
          // types, but loadState.append drives it, so loading a later page also sets loadingState
          // to true and sends UserReviewRefresh.
          2 -> {
          if (brandList.loadState.append == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(userreview.UserReviewRefresh)
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.append is LoadState.Error) {
              val message = (brandList.loadState.append as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              message.message
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(userreview.OnSendError(message))
          } else if (brandList.loadState.append is LoadState.NotLoading) {
              Analytics.track(logging.LogSink.instance, "USER_REVIEW")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 3 follows the kind 0 pattern for qa.discussion events under the COMMUNITY tag:
          // QaRefresh on Loading, OnSendError on Error and QaUpdateRefresh(false) on NotLoading.
          3 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(qa.discussion.QaRefresh)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(qa.discussion.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(qa.discussion.QaUpdateRefresh(false))
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 4 is the append twin of kind 3. QaRefresh is sent whenever a next page starts
          // loading, so the same event marks both a first load and a next-page load.
          4 -> {
          if (brandList.loadState.append == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(qa.discussion.QaRefresh)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.append is LoadState.Error) {
              val message = (brandList.loadState.append as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(qa.discussion.OnSendError(message))
          } else if (brandList.loadState.append is LoadState.NotLoading) {
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 5 uses the PAGING tag and sends an event only on error,
          // app.model.SendErrorAction. Loading and NotLoading only change the flag, record
          // analytics and refresh the delegate.
          5 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              Analytics.track(logging.LogSink.instance, "PAGING")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "PAGING")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.model.SendErrorAction(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "PAGING")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kinds 6 and 7 use app.analytics2 events. AnalyticsAction is sent where kinds 3 and 4
          // send QaRefresh, and UpdateRefresh(false) closes a finished refresh.
          6 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.analytics2.AnalyticsAction)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.analytics2.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(app.analytics2.UpdateRefresh(false))
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 7 is the append version of kind 6. For example, when append turns Loading, the
          // flag becomes true and AnalyticsAction is sent. A later NotLoading clears the flag with
          // no event, and an Error clears it and sends OnSendError.
          7 -> {
          if (brandList.loadState.append == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.analytics2.AnalyticsAction)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.append is LoadState.Error) {
              val message = (brandList.loadState.append as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.analytics2.OnSendError(message))
          } else if (brandList.loadState.append is LoadState.NotLoading) {
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 8 uses app.topic2 events. AppendCompleteEvent is sent when refresh turns Loading,
          // at the same point where the other refresh kinds send their start-of-load event.
          8 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.topic2.AppendCompleteEvent)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.topic2.SendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(app.topic2.UpdateRefresh(false))
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kinds 9 and 10 pair up like 3 and 4, using app.navigation3 events. RetryAction is sent
          // when a refresh (kind 9) or an append (kind 10) starts loading.
          9 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.navigation3.RetryAction)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.navigation3.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(app.navigation3.UpdateRefresh(false))
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Append variant of kind 9. It has the same COMMUNITY tag and navigation3 events, and,
          // as with the other append kinds, no event on NotLoading.
          10 -> {
          if (brandList.loadState.append == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.navigation3.RetryAction)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.append is LoadState.Error) {
              val message = (brandList.loadState.append as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.navigation3.OnSendError(message))
          } else if (brandList.loadState.append is LoadState.NotLoading) {
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.append.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          // Kind 11 watches refresh only and uses app.actions5 events. EndOfListEvent is sent when
          // refresh turns Loading, and no numbered kind covers append with these events.
          11 -> {
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              this.callback(app.actions5.EndOfListEvent)
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              this.callback(app.actions5.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "COMMUNITY")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.callback(app.actions5.UpdateRefresh(false))
          } else {
              throw NoWhenBranchMatchedException()
          }
          }
          else -> {
          // Any unlisted kind, for example 12 or -1, lands here. It uses the PAGING tag, watches
          // refresh only, and sends one event, search.intent.OnSendError on failure. It matches
          // kind 5 except for the type of that error event.
          if (brandList.loadState.refresh == LoadState.Loading) {
              this.loadingState.value = true
              Analytics.track(logging.LogSink.instance, "PAGING")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else if (brandList.loadState.refresh is LoadState.Error) {
              val message = (brandList.loadState.refresh as LoadState.Error).error
              Analytics.track(logging.LogSink.instance, "PAGING")
              message.message
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
              this.loadingState.value = false
              // As in every Error branch, the flag is cleared before the error event is delivered,
              // so a handler that reads loadingState already sees false.
              this.callback(search.intent.OnSendError(message))
          } else if (brandList.loadState.refresh is LoadState.NotLoading) {
              this.loadingState.value = false
              Analytics.track(logging.LogSink.instance, "PAGING")
              brandList.loadState.refresh.toString()
              app.ui.LocalComponentDelegate.refresh()
          } else {
              // As above, the three sealed subtypes leave no other value, so this throw is reached
              // only by a value outside them.
              throw NoWhenBranchMatchedException()
          }
          }
        }
    }
}
