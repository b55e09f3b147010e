package toggle

/** The owner of a toggled flag: told after the flag flips (app.ingredient.state.ToggleAction). */
interface ToggleViewModel {
    fun notifyChanged()
}
