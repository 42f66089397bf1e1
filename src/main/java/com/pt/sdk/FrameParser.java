/*
 * Pulls complete frames, from '$' through '\r', out of an accumulating character buffer, returning
 * one FileTransfer per call or null when none is complete. inFrame and frameStart persist between
 * calls, so a frame split over several reads is found once its end arrives. reset clears both the
 * buffer and that state.
 */
package com.pt.sdk;

import frame.FileTransfer;

/**
    Extracts frames delimited by '$' and '\r' from the receive buffer.
 */

public final class FrameParser
{
    
    public final synchronized FileTransfer nextFrame() 
    {
        FileTransfer                                         message = null;
        // Resuming after a stored start avoids rescanning it; a later '$' before any '\r' moves
        // the start forward.
        final int         INITIAL_INDEX = inFrame ? (frameStart + 1) : 0;
        int                                            scanIndex = INITIAL_INDEX;
        
        while (scanIndex < this.buffer.length())
        {
            final char c = this.buffer.charAt(scanIndex);
                
            // A '$' always restarts the frame, while a '\r' outside a frame is skipped and stays
            // in the buffer until a later frame completes.
            if (c == '$')
            {
                this.frameStart = scanIndex;
                this.inFrame = true;
            }
            else
            if (c == '\r' && this.inFrame == true)
            {
                this.frameEnd = scanIndex;
                final StringBuffer frame = new StringBuffer(this.buffer.substring(this.frameStart, scanIndex + 1));
                // Everything up to and including the '\r' is removed, junk before the '$'
                // included, so "xx$A\r$B" yields "$A\r" and leaves "$B".
                this.buffer.delete(0, (this.frameEnd + 1));
                this.inFrame = false;
                message = new FileTransfer(frame);
                    
                break;
            }
            
            scanIndex++;

            // Stops at the buffer end, with inFrame and frameStart keeping any partial frame for
            // the next call.
            if (scanIndex > (this.buffer.length() - 1))
            {
                break;
            }
        }
            
        return message;
    }    
    
    public final void reset()
    {

        this.inFrame = false;
        this.frameStart = 0;
        this.frameEnd = 0;
        
        this.buffer.setLength(0);
    }
    
    public boolean inFrame;
    
    public int frameStart;
    public int frameEnd;
    
    /**
     * Must be assigned by the owner before nextFrame or reset is called, since this class never
     * creates it.
     */
    public StringBuffer buffer;
};
