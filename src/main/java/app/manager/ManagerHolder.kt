/*
 * Wraps a single ManagerCompat in a holder with one read-only property.
 */
package app.manager

import v4.ManagerCompat

class ManagerHolder(val managerCompat: ManagerCompat)
