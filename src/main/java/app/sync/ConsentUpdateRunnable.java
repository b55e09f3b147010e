/*
 * Records a new default data-collection consent on the analytics runtime, logs how it relates to
 * the previous default and to the enabled state, and then asks the scheduler to refresh its
 * collection state. The enabled state is captured before the default is written so the two
 * readings can be compared afterwards.
 */
package app.sync;

public final class ConsentUpdateRunnable implements Runnable {
    public final Scheduler service;
    public final boolean consent;

    public ConsentUpdateRunnable(Scheduler service, boolean consent) {
        this.consent = consent;
        this.service = service;
    }

    @Override

    public final void run() {
        Scheduler scheduler = this.service;
        boolean currentlyEnabled = ((AnalyticsRuntime) scheduler.runtime).isDataCollectionEnabled();
        AnalyticsRuntime runtimeBefore = (AnalyticsRuntime) scheduler.runtime;
        Boolean existing = runtimeBefore.defaultDataCollection;
        // A null default counts as false. For example, with no default stored yet and consent
        // false, the two match and the debug line is logged.
        boolean hasExisting = existing != null && runtimeBefore.defaultDataCollection;
        AnalyticsRuntime runtimeToUpdate = (AnalyticsRuntime) scheduler.runtime;
        boolean effectiveConsent = consent;
        // The write happens after the first enabled reading and before the second one, so the
        // comparison below sees the state after the change.
        runtimeToUpdate.defaultDataCollection = effectiveConsent;
        if (hasExisting == effectiveConsent) {
            EventLog log = ((AnalyticsRuntime) scheduler.runtime).log;
            AnalyticsRuntime.checkInitialized(log);
            log.debug.logValue("Default data collection state already set to", effectiveConsent);
        }
        EventLog statusLog;
        // Compares the enabled state after the write with the one captured before it.
        if (((AnalyticsRuntime) scheduler.runtime).isDataCollectionEnabled() == currentlyEnabled) {
            statusLog = ((AnalyticsRuntime) scheduler.runtime).log;
            AnalyticsRuntime.checkInitialized(statusLog);
            statusLog.warning.logValues("Default data collection is different than actual status", effectiveConsent, currentlyEnabled);
        } else {
            boolean updatedEnabled = ((AnalyticsRuntime) scheduler.runtime).isDataCollectionEnabled();
            AnalyticsRuntime runtimeAfter = (AnalyticsRuntime) scheduler.runtime;
            Boolean updatedExisting = runtimeAfter.defaultDataCollection;
            boolean updatedHasExisting = false;
            // Given the write above, this is consent unless the field changes between the two
            // reads.
            if (updatedExisting != null && runtimeAfter.defaultDataCollection) {
                updatedHasExisting = true;
            }
            if (updatedEnabled != updatedHasExisting) {
                statusLog = ((AnalyticsRuntime) scheduler.runtime).log;
                AnalyticsRuntime.checkInitialized(statusLog);
                statusLog.warning.logValues("Default data collection is different than actual status", effectiveConsent, currentlyEnabled);
            }
        }
        // Runs last, whichever branch logged.
        scheduler.updateCollectionState();
    }
}
