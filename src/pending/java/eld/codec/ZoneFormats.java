/*
 * Three zone formats, short, long and offset, each built through its own lazy factory, plus a
 * defaults object whose four fields all start null.
 */
package eld.codec;

import compose.ComposeHelpersKt;
import lazy.LazyValue;

public abstract class ZoneFormats {
    public static final LazyValue zoneShort = ComposeHelpersKt.lazy(StartSyncCoroutine.zoneShortFactory);

    public static final LazyValue zoneLong = ComposeHelpersKt.lazy(StartSyncCoroutine.zoneLongFactory);

    public static final LazyValue zoneOffset = ComposeHelpersKt.lazy(StartSyncCoroutine.zoneOffsetFactory);

    public static final ZoneFormatsImpl zoneDefaults = new ZoneFormatsImpl(null, null, null, null);
}
