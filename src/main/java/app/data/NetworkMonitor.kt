/*
 * Converts ActiveState values to and from the exact strings "ACTIVE" and "NOT_ACTIVE", and upserts
 * SkinEntity rows. The constructor keeps the database in first, an InsertAdapter in second and an
 * UpsertAdapter in third; upsert hands that adapter's work to runSuspending on the database.
 */
package app.data

import com.cyridex.database.OnSkinDatabase
import dbaccess.runSuspending
import persistence.BaseDatabase
import skinmodel.ActiveState
import skinmodel.SkinEntity
class NetworkMonitor {
	companion object {
		@JvmStatic
		fun activeStateToString(monitor: NetworkMonitor, activeState: ActiveState): String = when(activeState) {
			ActiveState.ACTIVE -> "ACTIVE"
			ActiveState.NOT_ACTIVE -> "NOT_ACTIVE"
			else -> throw IllegalArgumentException(
				"Can't convert enum to string, unknown enum value: $activeState"
			)
		}
	
		/** activeStateToString under the name EntityUpdateAdapter (kind 1, the `user` update) calls it by. */
		@JvmStatic
		fun statusToString(monitor: NetworkMonitor, activeState: ActiveState): String = activeStateToString(monitor, activeState)

		/**
		 * Matching is exact and case-sensitive, so "active" or an empty string throws
		 * IllegalArgumentException.
		 */
		@JvmStatic
		fun parseActiveState(monitor: NetworkMonitor, string: String): ActiveState = when(string) {
			"ACTIVE" -> ActiveState.ACTIVE
			"NOT_ACTIVE" -> ActiveState.NOT_ACTIVE
			else -> throw IllegalArgumentException(
				"Can't convert value to enum, unknown value: $string"
			)
		}
	}
	
	@JvmField
	val first: Any?
	
	@JvmField
	val second: Any?
	
	@JvmField
	var third: Any? = null

	/** The database (first) as UserListCallable, this DAO's user query callable, reads it. */
	val source: Any?
		get() = first
	
	
	/**
	 * Depends on the constructor having set first to a BaseDatabase and third to an UpsertAdapter;
	 * otherwise the casts throw.
	 */
	suspend fun upsert(entity: SkinEntity) = runSuspending(first as BaseDatabase) {
		(third as UpsertAdapter).upsert(entity)
	}
	
	
	constructor(database: OnSkinDatabase) {
		first = database
		second = InsertAdapter(database, 2)
		// The bindings receive this while it is still being constructed.
		third = UpsertAdapter(InsertBinding(this, database, 0), UpdateBinding(this, database, 1))
	}
}
