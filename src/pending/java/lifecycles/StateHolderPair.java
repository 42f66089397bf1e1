/*
 * Pairs a LifecycleState with a CreateEvent in an immutable holder whose two fields are set once
 * by the constructor.
 */
package lifecycles;

import states.LifecycleState;

public final class StateHolderPair {
    public final LifecycleState state;
    public final CreateEvent event;

    public StateHolderPair(LifecycleState lifecycleState, CreateEvent createEvent) {
        this.state = lifecycleState;
        this.event = createEvent;
    }
}
