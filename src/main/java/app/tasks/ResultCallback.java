/*
 * Callback interface that receives a single Outcome through onResult.
 */
package app.tasks;

public interface ResultCallback {
    void onResult(Outcome outcome);
}
