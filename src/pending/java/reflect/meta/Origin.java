/*
 * Marks something as coming from SOURCE or BINARY, keeping its entries list private.
 */
package reflect.meta;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

public enum Origin {
    SOURCE,
    BINARY;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());
}
