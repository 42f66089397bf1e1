/*
 * Holds a zone format created through a lazy factory and one zone default instance created
 * eagerly.
 */
package eld.codec;

import compose.ComposeHelpersKt;
import lazy.LazyValue;

public abstract class ZoneDefaults {
    public static final LazyValue zoneFormat = ComposeHelpersKt.lazy(StartSyncCoroutine.zoneFormatFactory);

    public static final ZoneDefaultImpl zoneDefault = new ZoneDefaultImpl();
}
