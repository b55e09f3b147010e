package q5

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

// The credential-retrieval exceptions of androidx.credentials under their R8 names (package q5): each
// name makes the real exception.

/** Stands for androidx.credentials.exceptions.GetCredentialException (R8 name q5.c_2). */
typealias c_2 = GetCredentialException

/** GetCredentialCancellationException (R8 name q5.a_2). */
fun a_2(message: CharSequence?): GetCredentialException = GetCredentialCancellationException(message)

/** NoCredentialException (R8 name q5.d_2). */
fun d_2(message: CharSequence?): GetCredentialException = NoCredentialException(message)

/** R8 merged these under q5.b_2: kind 1 is GetCredentialInterruptedException, any other GetCredentialUnknownException. */
fun b_2(message: CharSequence?, kind: Int): GetCredentialException =
    if (kind == 1) GetCredentialInterruptedException(message) else GetCredentialUnknownException(message)

/** GetPublicKeyCredentialDomException (R8 name q5.b_2). */
fun b_2(domError: DomError, message: CharSequence?): GetCredentialException =
    GetPublicKeyCredentialDomException(domError, message)

/** GetCredentialCustomException (R8 name q5.b_2). */
fun b_2(type: String, message: CharSequence?): GetCredentialException = GetCredentialCustomException(type, message)
