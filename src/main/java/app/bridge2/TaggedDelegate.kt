package app.bridge2

import app.data.AuthorizationSessionDao
import app.sync.DaoCallable
import auth2.AuthorizationSession

/**
 * The authorization-session role of the R8-merged TaggedDelegate (tag 12: app.tasks2.ItemRepository's local
 * source, the stored sign-in tokens over the `authorization_session` DAO). The fields and the constructor are the
 * class's own, moved here from TaggedDelegateRest.kt, which holds the class whole with its other roles; the
 * session steps run the DAO's callables (DaoCallable 4 and 5), as the anonymous-token step does.
 */
class TaggedDelegate {

    /**
     * Each constructor fixes this value, but only accept() branches on it: 22 takes its own path
     * and any other value takes the default one.
     */
    @JvmField
    val tag: Int

    @JvmField
    val delegate: Any?

    constructor(authorizationSessionDao: AuthorizationSessionDao) {
        tag = 12
        delegate = authorizationSessionDao
    }

    /** The brand local source's role (tag 21, app.tasks2.BrandRepository's): the brands DAO. */
    constructor(brandDao: app.data.BrandDao) {
        tag = 21
        delegate = brandDao
    }

    /** Stores [session] (user id and type are its key). */
    suspend fun insertSession(session: AuthorizationSession) {
        val dao = delegate as AuthorizationSessionDao
        uv.e_2.K(dao.database, DaoCallable(5, dao, session))
    }

    /** Deletes the signed-in session of [userId]; an anonymous session of the same id stays. */
    suspend fun deleteSession(userId: String) {
        val dao = delegate as AuthorizationSessionDao
        uv.e_2.K(dao.database, DaoCallable(4, dao, userId))
    }

    /** Deletes every stored session. */
    suspend fun clearSessions() {
        val dao = delegate as AuthorizationSessionDao
        uv.e_2.K(dao.database) { dao.database.openHelper.writableDatabase.execSQL("DELETE FROM authorization_session") }
    }
}
