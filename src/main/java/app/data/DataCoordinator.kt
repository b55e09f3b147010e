package app.data

import com.cyridex.database.OnSkinDatabase

/**
 * The slots hold different types for each constructor. Each method only works on an instance from
 * the constructor whose types it casts to.
 */
class DataCoordinator {
	@JvmField
	val first: Any?
	
	@JvmField
	val second: Any?
	
	@JvmField
	var third: Any? = null
	
	
	constructor(database: OnSkinDatabase) {
		first = database
		val insertQuery = InsertQuery(this, database, 24)
		val updateQuery = UpdateQuery(this, database, 23)
		second = UpsertAdapter(insertQuery, updateQuery)
		val secondInsertQuery = InsertQuery(database, 25)
		val secondUpdateQuery = UpdateQuery(database, 24)
		third = UpsertAdapter(secondInsertQuery, secondUpdateQuery)
	}
}