/*
 * Runs review fetching, cleanup and message syncing in the coroutine context taken from client.a.
 */
package app.tasks2

import com.google.firebase.messaging.s_2
import kotlinx.coroutines.withContext
import product3.ProductId

public suspend fun fetchReviews(productId: ProductId, client: s_2): Any? {
  return withContext(
      client.a,
      ReviewFetchAction(client, productId.value, null, 5)
)
}

public suspend fun cleanupReviews(productId: ProductId, client: s_2): Unit {
  // Uses the same action as fetchReviews with final argument 6 instead of 5, and its result is
  // discarded.
  withContext(client.a, ReviewFetchAction(client, productId.value, null, 6))
}

public suspend fun syncReviews(messages: List<ConversationMeta>, client: s_2): Unit {
  withContext(client.a, ReviewMessageSyncer(messages, client, null))
}
