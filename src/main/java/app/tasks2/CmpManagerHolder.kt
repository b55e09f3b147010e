/*
 * Wraps a ConsentStore so it travels as cmpManager.
 */
package app.tasks2

import app.loading.ConsentStore

class CmpManagerHolder(
    val cmpManager: ConsentStore,
)
