// Stands for androidx.core.app.NotificationManagerCompat (as v4.d0_2) under the name app.manager.ManagerHolder uses: the real class.
package v4

typealias ManagerCompat = androidx.core.app.NotificationManagerCompat
