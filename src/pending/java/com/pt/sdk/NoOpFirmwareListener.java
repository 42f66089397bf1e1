package com.pt.sdk;

import chunk.ChunkData;
import listener.FirmwareListener;

/**
 * Listener that ignores every event, used where a FirmwareListener is required.
 */
public final class NoOpFirmwareListener implements FirmwareListener {

    @Override
    public final void onEvent(ChunkData event) {}
}
