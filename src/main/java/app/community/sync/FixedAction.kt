package app.community.sync

/**
 * Click actions that capture nothing, merged into one class and picked by kind. Kind 16 is the e-mail row of the
 * account section (app.settings.EmailLambda): the row only shows the signed-in address, so its click does nothing.
 */
class FixedAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            EMAIL_ROW -> Unit
        }
    }

    companion object {
        const val EMAIL_ROW = 16
    }
}
