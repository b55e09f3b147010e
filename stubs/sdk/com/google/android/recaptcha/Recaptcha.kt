// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha, served in no version
// tried): there is no reCAPTCHA service here, so asking for a client fails.
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** An action that a reCAPTCHA check is made for, by its name. */
class RecaptchaAction(val action: String)

interface RecaptchaTasksClient

object Recaptcha {
    @JvmStatic
    fun getTasksClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        Tasks.forException(IllegalStateException("no reCAPTCHA service for site key $siteKey"))
}
