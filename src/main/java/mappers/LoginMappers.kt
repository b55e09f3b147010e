package mappers

import app.analytics.LabeledValue
import app.analytics.Origin
import app.auth.EmailSignIn
import app.auth.ProviderSignIn
import login.LoginInfo
import login.LoginSource

/** The e-mail code sign-in, as the login events' "type". */
object EmailLoginOrigin : Origin("email")

/** The sign-in with a provider's token, as the login events' "type". */
object ProviderLoginOrigin : Origin("provider")

/** The login events' "type": the sign-in method's label. */
fun LoginInfo.toOrigin(): Origin = when (this) {
    EmailSignIn -> EmailLoginOrigin
    ProviderSignIn -> ProviderLoginOrigin
    else -> throw IllegalArgumentException("not a sign-in method: $this")
}

/** A sign-in source as the login events' "source" label (the source's name in lower case). */
class LoginSourceValue(source: LoginSource) : LabeledValue(source.name.lowercase())

fun LoginSource.toLabeledValue(): LabeledValue = LoginSourceValue(this)
