/*
 * Supplies the current State through a single getter.
 */
package app.state;

import app.http2.State;

public interface StateProvider {
    State getState();
}
