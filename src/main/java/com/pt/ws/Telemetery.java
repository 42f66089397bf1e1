/*
 * Serializable record of one telemetry sample: position, odometer, versions, vehicle details and
 * phone details. TelemeteryMgt serializes its public fields as Json through Gson. All fields are
 * final, so one of three constructors fills a record once: with defaults, with caller values plus
 * device details from android.os.Build, or as a copy of another record under a new id. Equality
 * and hash code depend on id alone.
 */
package com.pt.ws;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;

public class Telemetery implements Serializable {

   private static final long serialVersionUID = 1L;

   // Fields
   public final Long id;
   public final String bdMAC;
   public final String serial;
   public final BigDecimal latitude;
   public final BigDecimal longitude;
   public final Long heading;
   public final Long odometer;
   public final String createdOn;
   public final String extra;
   public final String type;
   public final String mvi;
   public final String bvi;
   public final String vIN;
   public final String vBus;
   public final String mobileAppId;
   public final String mobileDeviceOS;
   public final String mobileDeviceOSVersion;
   public final String mobileDeviceModel;
   public final String mobileDeviceManuf;

   // API SDK version string.
   public final String mobileSdkVersion;


   /**
    * Defaults to a zero position, heading and odometer, type PERIODIC and empty strings, with
    * createdOn set to the current time in java.sql.Timestamp text form yyyy-mm-dd
    * hh:mm:ss.fffffffff.
    */
   public Telemetery() {
      id = 0L;
      bdMAC = "";
      serial = "";
      latitude = new BigDecimal(0);
      longitude = new BigDecimal(0);
      heading = 0L;
      odometer = heading;
      extra = "";
      createdOn = (new Timestamp(Calendar.getInstance().getTime().getTime())).toString();
      type = "PERIODIC";
      // Version fields use the text,level form that VersionInfo.toString produces and its string
      // constructor parses; here that is text ? at level 0.
      mvi = "?,0";
      bvi = "?,0";
      vIN = "";
      vBus = "";
      mobileAppId = "";	 
      mobileDeviceOS = "Android";
      mobileDeviceOSVersion = "";
      mobileDeviceModel = "";
      mobileDeviceManuf = "";
      mobileSdkVersion = "6.9.2";
   }

   public Telemetery(Long id, 
                     String bdMAC, 
                     String serial, 
                     BigDecimal latitude, 
                     BigDecimal longitude, 
                     Long heading, 
                     Long odometer, 
                     String createdOn, 
                     String extra, 
                     String type, 
                     String mvi,
                     String bvi,
                     String vIN,
                     String vBus, 
                     String mobileAppId
                     ) 
   {
      this.id = id;
      this.bdMAC = bdMAC;
      this.serial = serial;
      this.latitude = latitude;
      this.longitude = longitude;
      this.heading = heading;
      this.odometer = odometer;
      this.extra = extra;
      this.createdOn = createdOn;
      this.type = type;
      this.mvi = mvi;
      this.bvi = bvi;
      this.vIN = vIN;
      this.vBus = vBus;
      this.mobileAppId = mobileAppId;
      // The phone fields are not parameters; they are taken from the running device, with the OS
      // version from Build.VERSION.RELEASE and the manufacturer field from Build.BRAND.
      this.mobileDeviceOS = "Android";
      this.mobileDeviceOSVersion = Build.VERSION.RELEASE;
      this.mobileDeviceModel = Build.MODEL;
      this.mobileDeviceManuf = Build.BRAND;
      this.mobileSdkVersion = "6.9.2";
   }

   /**
    * Copies every field from tmbase except id, sharing the same immutable String and BigDecimal
    * references; a null tmbase throws NullPointerException.
    */
   public Telemetery(Long id, Telemetery tmbase) 
   {
      this.id = id;
      this.bdMAC = tmbase.bdMAC;
      this.serial = tmbase.serial;
      this.latitude = tmbase.latitude;
      this.longitude = tmbase.longitude;
      this.heading = tmbase.heading;
      this.odometer = tmbase.odometer;
      this.extra = tmbase.extra;
      this.createdOn = tmbase.createdOn;
      this.type = tmbase.type;
      this.mvi = tmbase.mvi;
      this.bvi = tmbase.bvi;
      this.vIN = tmbase.vIN;
      this.vBus = tmbase.vBus;
      this.mobileAppId = tmbase.mobileAppId;
      this.mobileDeviceOS = tmbase.mobileDeviceOS;
      this.mobileDeviceOSVersion = tmbase.mobileDeviceOSVersion;
      this.mobileDeviceModel = tmbase.mobileDeviceModel;
      this.mobileDeviceManuf = tmbase.mobileDeviceManuf;
      this.mobileSdkVersion = tmbase.mobileSdkVersion;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof Telemetery)) {
         return false;
      }
      Telemetery that = (Telemetery) other;
      // Two records are equal when both ids are null or the ids are equal, whatever the other
      // fields hold, so new Telemetery(5L, a) equals new Telemetery(5L, b) for any a and b.
      return (this.id == null && that.id == null) || (this.id != null && this.id.equals(that.id));
   }

   @Override
   public int hashCode() {
      // Agrees with equals: a null id hashes to 0, otherwise the hash is Long.hashCode of the id.
      int hash = 0;
      hash += (id != null ? id.hashCode() : 0);
      return hash;
   }

}
