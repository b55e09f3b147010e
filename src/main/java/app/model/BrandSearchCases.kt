package app.model

/** The brand search screen's actions besides UpdateSearchQueryAction. */
object BackClickAction : UiStateBase() {
    override fun toString(): String = "BackClickAction"
}

object ClearQueryAction : UiStateBase() {
    override fun toString(): String = "ClearQueryAction"
}

object HideKeyboardAction : UiStateBase() {
    override fun toString(): String = "HideKeyboardAction"
}

object ConfirmBrandAction : UiStateBase() {
    override fun toString(): String = "ConfirmBrandAction"
}

object RetryClickAction : UiStateBase() {
    override fun toString(): String = "RetryClickAction"
}

object AddBrandClickAction : UiStateBase() {
    override fun toString(): String = "AddBrandClickAction"
}

object KeyboardDoneAction : UiStateBase() {
    override fun toString(): String = "KeyboardDoneAction"
}

/** A brand of the result list was tapped. */
data class BrandClickAction(val brand: Any) : UiStateBase()

/** The brand list failed to load (the paging observer sends it). */
data class SendErrorAction(val throwable: Throwable) : UiStateBase()

/** Leave the brand search. */
data object CloseScreenEffect : BrandSearchEffect

/** Hide the keyboard. */
data object HideKeyboardEffect : BrandSearchEffect

/** Open the "add a new brand" screen. */
data object OpenAddBrandEffect : BrandSearchEffect
