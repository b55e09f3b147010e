/*
 * Wraps an email string in its own type, printed as UserEmail(value=...).
 */
package app.user

@JvmInline
value class UserEmail(val email: String) {

    override fun toString(): String {
        return "UserEmail(value=$email)"
    }
}
