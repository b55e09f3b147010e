/*
 * Maps the current paging load state of a BrandList onto two BooleanState flags and an event for
 * the callback, with variant choosing one of five rule sets. Each call reads
 * source.state().loadState and takes exactly one of the Loading, Error or NotLoading branches.
 * Every branch logs to Analytics with a tag and calls ComponentDelegate.forwardArgsD. Variants 0,
 * 2 and 3 drive loadingState from the load itself and copy endOfPaginationReached into pagingState
 * once loading stops. Variant 1 and every other value do the reverse: pagingState tracks the load
 * and loadingState takes endOfPaginationReached. Only Loading and Error send events, and
 * NotLoading updates flags alone.
 */
package app.compose

import androidx.paging.LoadState
import app.actions5.EndOfListEvent
import app.actions5.OnSendError
import app.chat.events.RefreshCompleteEvent
import app.chat.events.SendError
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import app.model.LoadingEvent
import app.model.SendErrorAction
import app.topic2.AppendCompleteEvent
import logging.LogSink
import lookup.BrandList
import search.intent.PrependCompleteEvent
import state.BooleanState

/**
 * Follows the load state of [source], updates the two loading flags and reports
 * start, failure and completion to [callback]; [variant] picks the screen's events.
 */
internal class LoadStateObserver2(
  private val source: BrandList,
  private val callback: (Any) -> Unit,
  private val loadingState: BooleanState,
  private val pagingState: BooleanState,
  private val variant: Int = 0
) {
  /**
   * The outcome depends on variant and on the load state read when the method runs, so calling it
   * again after the state changes moves the flags to match.
   */
  suspend fun invokeSuspend(result: Any?) {
    when (variant) {
    0 -> {
      val loadState = source.state().loadState
      when (loadState) {
        // Loading is a singleton in the paging library, so it is matched by equality, while Error
        // and NotLoading, which carry data, are matched by type.
        LoadState.Loading -> {
          loadingState.value = true
          callback(RefreshCompleteEvent)
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
        }
        is LoadState.Error -> {
          // The state is read again here and cast, and the Throwable it carries is what the
          // callback receives inside SendError.
          val error = (source.state().loadState as LoadState.Error).error
          Analytics.log(LogSink, "COMMUNITY")
          val current = source.state().loadState
          error.message
          current.toString()
          ComponentDelegate.forwardArgsD()
          callback(SendError(error))
          // Only variant 0 sends RefreshCompleteEvent after the error, so the callback receives the
          // error first, then completion.
          loadingState.value = false
          callback(RefreshCompleteEvent)
        }
        is LoadState.NotLoading -> {
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
          loadingState.value = false
          // Worked case: NotLoading with endOfPaginationReached true leaves loadingState false and
          // pagingState true; with false, both flags end up false.
          pagingState.value = source.state().loadState.endOfPaginationReached
        }
      }
    }
    1 -> {
      // Set before the branch, so it applies to every outcome; the paging library gives Loading
      // and Error endOfPaginationReached false, so Loading ends with loadingState false,
      // pagingState true and a LoadingEvent sent.
      loadingState.value = source.state().loadState.endOfPaginationReached
      val loadState = source.state().loadState
      when (loadState) {
        LoadState.Loading -> {
          pagingState.value = true
          callback(LoadingEvent)
          Analytics.log(LogSink, "PAGING")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
        }
        is LoadState.Error -> {
          val error = (source.state().loadState as LoadState.Error).error
          Analytics.log(LogSink, "PAGING")
          val current = source.state().loadState
          error.message
          current.toString()
          ComponentDelegate.forwardArgsD()
          // A failure ends the load, so pagingState is reset as a NotLoading state resets it.
          pagingState.value = false
          callback(SendErrorAction(error))
        }
        is LoadState.NotLoading -> {
          Analytics.log(LogSink, "PAGING")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
          // When this variant stops loading, no event is sent and only the flag is cleared.
          pagingState.value = false
        }
      }
    }
    2 -> {
      val loadState = source.state().loadState
      when (loadState) {
        LoadState.Loading -> {
          loadingState.value = true
          // Variant 2 keeps variant 0's flag rules but sends AppendCompleteEvent on Loading, and
          // on failure sends only the error event, with no completion event after it.
          callback(AppendCompleteEvent)
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
        }
        is LoadState.Error -> {
          // As in variant 0, loadingState is cleared after a failure.
          val error = (source.state().loadState as LoadState.Error).error
          Analytics.log(LogSink, "COMMUNITY")
          val current = source.state().loadState
          error.message
          current.toString()
          ComponentDelegate.forwardArgsD()
          loadingState.value = false
          // Written with its full package because the imported SendError is the app.chat.events
          // one.
          callback(app.topic2.SendError(error))
        }
        is LoadState.NotLoading -> {
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
          loadingState.value = false
          pagingState.value = source.state().loadState.endOfPaginationReached
        }
      }
    }
    3 -> {
      val loadState = source.state().loadState
      when (loadState) {
        LoadState.Loading -> {
          loadingState.value = true
          // Variant 3 also keeps variant 0's flag rules, differing only in sending EndOfListEvent
          // and the app.actions5 OnSendError.
          callback(EndOfListEvent)
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
        }
        is LoadState.Error -> {
          val error = (source.state().loadState as LoadState.Error).error
          Analytics.log(LogSink, "COMMUNITY")
          val current = source.state().loadState
          error.message
          current.toString()
          ComponentDelegate.forwardArgsD()
          loadingState.value = false
          callback(OnSendError(error))
        }
        is LoadState.NotLoading -> {
          Analytics.log(LogSink, "COMMUNITY")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
          loadingState.value = false
          pagingState.value = source.state().loadState.endOfPaginationReached
        }
      }
    }
    else -> {
      // Any variant other than 0 to 3, negative values included, lands here and follows variant
      // 1's flag rules, with PrependCompleteEvent on Loading and search.intent.OnSendError on
      // failure.
      loadingState.value = source.state().loadState.endOfPaginationReached
      val loadState = source.state().loadState
      when (loadState) {
        LoadState.Loading -> {
          pagingState.value = true
          callback(PrependCompleteEvent)
          Analytics.log(LogSink, "PAGING")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
        }
        is LoadState.Error -> {
          val error = (source.state().loadState as LoadState.Error).error
          Analytics.log(LogSink, "PAGING")
          val current = source.state().loadState
          error.message
          current.toString()
          ComponentDelegate.forwardArgsD()
          pagingState.value = false
          // Written with its full package because the imported OnSendError is the app.actions5
          // one.
          callback(search.intent.OnSendError(error))
        }
        is LoadState.NotLoading -> {
          Analytics.log(LogSink, "PAGING")
          source.state().loadState.toString()
          ComponentDelegate.forwardArgsD()
          pagingState.value = false
        }
      }
    }
    }
  }

}
