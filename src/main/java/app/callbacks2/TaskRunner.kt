package app.callbacks2

/**
 * The token cleaner that the authorization remote source (amplitude.identity.AnalyticsDataSource) keeps in its
 * third slot; no member of that role reads it. The name's other, R8-merged roles (a future resolver, a canvas
 * runner, a preference-flow step) belong to files still out of the build.
 */
class TaskRunner
