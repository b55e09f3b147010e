package z7

/**
 * Marks the app's Application class, the object that App Startup, WorkManager and the Hilt entry points
 * receive as the application context. It asks for no members.
 */
interface ApplicationHooks
