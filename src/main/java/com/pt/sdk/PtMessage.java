/*
 * Wraps a protocol frame as a message, either by copying a received frame or by building a new
 * request or response from a command code. A built message gets a version field of 1. Values are
 * read from the inherited map t using the one-letter codes of RequestField and ResponseField.
 */
package com.pt.sdk;

import frame.FileTransfer;


public class PtMessage extends FileTransfer
{

    // Wraps a frame without requiring a status code
    public PtMessage(FileTransfer frame, int variant)
    {
        super(frame);
    }

    public PtMessage(FileTransfer frame)
    {
        super(frame);
        
        // A received frame without field "S" is rejected, while the two-argument constructor skips
        // this check.
        if (frame.t.get(ResponseField.STATUS.value()) == null)
        {
            throw new IllegalArgumentException("Status code not found!");
        }
    }

    public PtMessage(RequestCommand cmd)
    {
        super(cmd.value());
        this.t.put(RequestField.REQ_VERSION.value(), Integer.valueOf(1).toString());
    }

    public PtMessage(ResponseCommand cmd, Integer responseStatus)
    {
        super(cmd.value());
        this.t.put(ResponseField.STATUS.value(),responseStatus.toString());
        this.t.put(ResponseField.RESP_VERSION.value(),Integer.valueOf(1).toString());
    }


    public Integer getStatusCode()
    {
        // Throws NumberFormatException if the status is absent or not a decimal integer.
        return Integer.valueOf(this.getResponseValue(ResponseField.STATUS));
    }


    /**
     * Both getters read the same map and only the enum picks the key, so RequestField.DATE and
     * ResponseField.DATE return the same value.
     */
    public String getRequestValue(RequestField rf)
    {
        return this.t.get(rf.value());
    }


    public String getResponseValue(ResponseField rf)
    {
        return this.t.get(rf.value());
    }
    
}
