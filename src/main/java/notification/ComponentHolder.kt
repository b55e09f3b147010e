package notification

/**
 * The entry point the notification-click receiver asks the app's singleton component for
 * (SkinCareUtils.entryPoint); the receiver casts what comes back to the app component and takes its
 * notification click handler from there.
 */
interface ComponentHolder
