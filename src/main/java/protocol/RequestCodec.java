/*
 * Reads one tracker event out of a PtMessage, all in the constructor, and keeps each value in a
 * public final field, so an instance never changes once built. Each field comes from one request
 * value or from an SDK helper that reads the same message.
 */
package protocol;

import com.pt.sdk.EventTimestamp;
import com.pt.sdk.EventType;
import com.pt.sdk.GeoLocation;
import com.pt.sdk.PtMessage;
import com.pt.sdk.RequestField;

/**
 * One tracker event (live or stored) read from its frame: type, sequence number, time, location
 * and the vehicle readings sent with it. A reading the frame does not carry is null.
 */
public final class RequestCodec {
    public final EventType eventType;
    public final Integer sequenceNumber;
    public final EventTimestamp timestamp;
    public final GeoLocation location;
    public final String odometer;
    public final String engineHours;
    public final String speed;

    public RequestCodec(PtMessage msg) {
        this.eventType = EventType.fromString(msg.getRequestValue(RequestField.EVENT));
        // Integer.valueOf throws NumberFormatException when the sequence value is missing or not a
        // number, so such a frame cannot be decoded at all.
        this.sequenceNumber = Integer.valueOf(msg.getRequestValue(RequestField.SEQ));
        this.timestamp = new EventTimestamp(msg);
        this.location = new GeoLocation(msg);
        this.odometer = msg.getRequestValue(RequestField.ODO);
        this.engineHours = msg.getRequestValue(RequestField.ENG_HOURS);
        this.speed = msg.getRequestValue(RequestField.VELO);
    }
}
