/*
 * Exposes an analytics client as its public sender and declares nothing else.
 */
package app.analytics

import app.tracking.AnalyticsClient

class ReviewTracker(val sender: AnalyticsClient)
