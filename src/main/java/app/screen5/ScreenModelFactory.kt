package app.screen5

import q8.b_2
import q8.a

// Supplies the shared screen model store for a screen key.
class ScreenModelFactory : Function1<String, Any> {
    /**
     * The key is ignored, so every key gets the same object.
     */
    override fun invoke(key: String): Any = b_2.a

    companion object {
        /**
         * One shared instance that callers reuse instead of constructing new factories.
         */
        val instance = ScreenModelFactory()
    }
}
