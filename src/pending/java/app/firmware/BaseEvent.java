package app.firmware;

import app.cognito.serialization.AppUtils;

/**
 * Base type for events that carry no shared state.
 */
public abstract class BaseEvent extends AppUtils {
}
