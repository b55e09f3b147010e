package app.email

import android.util.Patterns

/** What EmailViewModel accepts as an e-mail address: the platform's e-mail pattern, found anywhere in the trimmed input. */
internal val EMAIL_REGEX: Regex = Regex(Patterns.EMAIL_ADDRESS.pattern())
