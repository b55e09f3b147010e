/*
 * Contract for lifecycle states, each reporting through isActive whether it counts as active.
 */
package app.lifecycle2;

public interface LifecycleState {

    boolean isActive();
}
