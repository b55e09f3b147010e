/*
 * Holds the evaluation state for one app's filters, keyed by integer filter id: two bit sets for
 * boolean results and whether they were assigned, the latest timestamp per id, and a list of event
 * timestamps per id. The two-argument constructor starts empty and marks the state partial. The
 * seven-argument one adopts existing bit sets and maps, and wraps each single timestamp in a
 * one-element list. applyResult merges one FilterResult into these structures, dividing each
 * timestamp by 1000 before storing it.
 */
package app.sync;

import com.google.android.gms.internal.measurement.zzfy;
import com.google.android.gms.internal.measurement.zzoe;

import collection.ArrayMap2;
import collection.EventDataMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class FilterState {
    public final String appId;
    public zzfy.zzm audienceFilter;
    public final ArrayMap2 latestTimestamps;
    public final ArrayMap2 eventTimestampLists;
    public final BitSet boolValues;
    public final BitSet boolAssigned;
    /**
     * True only for state built by the empty constructor.
     */
    public final boolean partial;
    public final AudienceEvaluator owner;

    public FilterState(AudienceEvaluator owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.partial = true;
        this.boolValues = new BitSet();
        this.boolAssigned = new BitSet();
        this.latestTimestamps = new ArrayMap2(0);
        this.eventTimestampLists = new ArrayMap2(0);
    }

    public final void applyResult(FilterResult result) {
        AnalyticsRuntime runtime = (AnalyticsRuntime) owner.runtime;
        int id = result.filterId();
        Boolean boolVal = result.assigned;
        if (boolVal != null) {
            // set(id, boolean) both sets and clears, so a later false overwrites an earlier true.
            boolAssigned.set(id, boolVal.booleanValue());
        }
        Boolean boolResult = result.value;
        if (boolResult != null) {
            boolValues.set(id, boolResult.booleanValue());
        }
        if (result.timestamp != null) {
            Integer key = id;
            EventDataMap map = latestTimestamps;
            Long currentValue = (Long) map.get(key);
            long milliseconds = result.timestamp / 1000;
            // Keeps only the largest value. For example, 5000999 stores 5000, and a later 4999000
            // gives 4999, which is not greater, so 5000 stays.
            if (currentValue == null || milliseconds > currentValue) {
                map.put(key, milliseconds);
            }
        }
        if (result.eventTimestamp != null) {
            Integer key2 = id;
            EventDataMap listMap = eventTimestampLists;
            List list = (List) listMap.get(key2);
            if (list == null) {
                list = new ArrayList();
                listMap.put(key2, list);
            }
            // The clear comes before the add, so the list ends up holding only this result's
            // timestamp.
            if (result.shouldClear()) {
                list.clear();
            }
            if (zzoe.zza() && runtime.config.isFeatureEnabled(appId, FeatureFlags.eventTimestampDedup) && result.shouldClearForSequence()) {
                list.clear();
            }
            // Without the flag every timestamp is kept; with it, duplicates are skipped.
            if (zzoe.zza() && runtime.config.isFeatureEnabled(appId, FeatureFlags.eventTimestampDedup)) {
                long dateInSeconds = result.eventTimestamp / 1000;
                // The boxed Long is compared by equals, so a value already present is not added a
                // second time.
                if (!list.contains(dateInSeconds)) {
                    list.add(dateInSeconds);
                    return;
                }
                return;
            }
            list.add(result.eventTimestamp / 1000);
        }
    }

    public FilterState(AudienceEvaluator owner, String appId, zzfy.zzm audienceFilter, BitSet boolValues, BitSet boolAssigned, ArrayMap2 latestTimestamps, ArrayMap2 timestamps) {
        this.owner = owner;
        this.appId = appId;
        this.boolValues = boolValues;
        this.boolAssigned = boolAssigned;
        this.latestTimestamps = latestTimestamps;
        this.eventTimestampLists = new ArrayMap2(0);
        // Each key's single value becomes a one-element list, so a later applyResult can append to
        // it.
        for (Integer num : (Iterable<Integer>) timestamps.keySet()) {
            List timestampList = new ArrayList();
            timestampList.add((Long) timestamps.get(num));
            eventTimestampLists.put(num, timestampList);
        }
        this.partial = false;
        this.audienceFilter = audienceFilter;
    }
}
