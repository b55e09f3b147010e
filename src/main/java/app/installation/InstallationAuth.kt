/*
 * Holds an installation id and an auth token as a value type whose equality and hash both use the
 * two nullable fields.
 */
package app.installation

class InstallationAuth(
    val fid: String?,
    val authToken: String?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is InstallationAuth) return false

        if (fid != o.fid) return false
        if (authToken != o.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; with both fields null the result is 31*0+0 = 0.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
