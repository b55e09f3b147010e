package app.tasks2

import app.bridge2.TaggedDelegate
import support.MultiHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IngredientRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val ingredientLocalDataSource: MultiHandler,
    private val ingredientRemoteDataSource: TaggedDelegate,
) {
    /** The local ingredient source, under the name the ingredient-saving task reads it by. */
    val dataSource: MultiHandler get() = ingredientLocalDataSource

    /**
     * Loads the ingredient on the IO dispatcher.
     */
    suspend fun fetchIngredient(id: Int, languageCode: String): Result<String> = withContext(ioDispatcher) {
        // The remote source takes the id first, then the language code.
        ingredientRemoteDataSource.loadIngredient(id, languageCode)
    }
}
