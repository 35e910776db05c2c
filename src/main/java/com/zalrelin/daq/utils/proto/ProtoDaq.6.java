package com.zalrelin.daq.utils.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * Holder for the Daq message types. It is final and all content lives in nested static types, so
 * it is never instantiated or extended for its own sake.
 */
public final class ProtoDaq {

  /**
   * Read side of Daq, shared by the message and its builder so readers can accept either. Each
   * repeated field has three views: the whole list, one element by index, and the count.
   */
  public interface DaqOrBuilder extends
      MessageLiteOrBuilder {

    List<Daq.Risk> 
        getRiskList();
    /**
     * Valid indexes run from 0 to getRiskCount() - 1. With an empty list there is no valid index.
     */
    Daq.Risk getRisk(int index);
    int getRiskCount();

    List<Daq.Dot> 
        getDotList();
    /**
     * Valid indexes run from 0 to getDotCount() - 1. Risk and Dot are separate lists, so an index
     * into one says nothing about the other.
     */
    Daq.Dot getDot(int index);
    int getDotCount();
  }
  /**
   * Top-level message with two repeated fields, Risk entries and Dot entries. Like Dot, it follows
   * the lite pattern of an immutable message changed only through its Builder.
   */
  public  static final class Daq extends
      GeneratedMessageLite<
          Daq, Daq.Builder> implements
      DaqOrBuilder {
    /**
     * Single shared empty Daq, used as the starting point the same way Dot's default is. It must
     * never be changed in place.
     */
    private static final Daq DEFAULT_INSTANCE = new Daq();

    /**
     * One Dot record made of flat int, long and string fields with no nested messages. Readers go
     * through DotOrBuilder, writers through Dot.Builder.
     */
    public static final class Dot extends
        GeneratedMessageLite<
            Dot, Dot.Builder> implements
        DotOrBuilder {
      /**
       * Shared empty Dot. Every Builder starts out pointing at this object, so no Builder may
       * write to it before copyOnWrite has run.
       */
      private static final Dot DEFAULT_INSTANCE = new Dot();

      // Every mutator copies the underlying Dot before changing it.
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Dot, Builder> implements
          DotOrBuilder {
        /**
         * Private, so builders come only from Dot itself. The builder starts with the shared
         * default as its instance rather than a copy. Creating one therefore allocates no message
         * until the first write.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * Getters read the current instance without copying. A builder reports the values set on
         * it so far, and the default value for any field never set.
         */
        @Override
        public int getEvent() {
          return instance.getEvent();
        }
        public Builder setEvent(int value) {
          // This must come before the write. Until it runs, instance may still be the shared
          // DEFAULT_INSTANCE or a message already returned by build(). Writing to it then would
          // change that object for everyone who holds it.
          copyOnWrite();
          instance.setEvent(value);
          // Returning the builder lets calls chain, e.g. setEvent(1).setBuId(2).setAppId(3).
          return this;
        }
        /**
         * Clearing is a write too. It takes the same copy step even when the field already holds
         * its default.
         */
        public Builder clearEvent() {
          copyOnWrite();
          instance.clearEvent();
          return this;
        }

        @Override
        public int getBuId() {
          return instance.getBuId();
        }
        public Builder setBuId(int value) {
          copyOnWrite();
          instance.setBuId(value);
          return this;
        }
        public Builder clearBuId() {
          copyOnWrite();
          instance.clearBuId();
          return this;
        }

        @Override
        public int getAppId() {
          return instance.getAppId();
        }
        public Builder setAppId(int value) {
          copyOnWrite();
          instance.setAppId(value);
          return this;
        }
        public Builder clearAppId() {
          copyOnWrite();
          instance.clearAppId();
          return this;
        }

        /**
         * Each string field has a String getter and a ByteString getter over the same value. The
         * bytes form is UTF-8, so sizes differ for non-ASCII text: "é" is one char but two bytes.
         */
        @Override
        public String getDeviceId() {
          return instance.getDeviceId();
        }
        @Override
        public com.google.protobuf.ByteString
            getDeviceIdBytes() {
          return instance.getDeviceIdBytes();
        }
        /**
         * The String setter and the Bytes setter write the same field, so whichever is called last
         * wins.
         */
        public Builder setDeviceId(
            String value) {
          copyOnWrite();
          instance.setDeviceId(value);
          return this;
        }
        public Builder clearDeviceId() {
          copyOnWrite();
          instance.clearDeviceId();
          return this;
        }
        /**
         * Takes the value already encoded as UTF-8 bytes, for the same field setDeviceId writes.
         */
        public Builder setDeviceIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setDeviceIdBytes(value);
          return this;
        }

        @Override
        public String getTid() {
          return instance.getTid();
        }
        @Override
        public com.google.protobuf.ByteString
            getTidBytes() {
          return instance.getTidBytes();
        }
        public Builder setTid(
            String value) {
          copyOnWrite();
          instance.setTid(value);
          return this;
        }
        public Builder clearTid() {
          copyOnWrite();
          instance.clearTid();
          return this;
        }
        public Builder setTidBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setTidBytes(value);
          return this;
        }

        @Override
        public int getUid() {
          return instance.getUid();
        }
        /**
         * Uid is a 32-bit int. A long passed in needs an explicit cast, which keeps only the low
         * 32 bits: (int) 4294967297L becomes 1.
         */
        public Builder setUid(int value) {
          copyOnWrite();
          instance.setUid(value);
          return this;
        }
        public Builder clearUid() {
          copyOnWrite();
          instance.clearUid();
          return this;
        }

        @Override
        public String getAppVersion() {
          return instance.getAppVersion();
        }
        @Override
        public com.google.protobuf.ByteString
            getAppVersionBytes() {
          return instance.getAppVersionBytes();
        }
        public Builder setAppVersion(
            String value) {
          copyOnWrite();
          instance.setAppVersion(value);
          return this;
        }
        public Builder clearAppVersion() {
          copyOnWrite();
          instance.clearAppVersion();
          return this;
        }
        public Builder setAppVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppVersionBytes(value);
          return this;
        }

        @Override
        public String getAppRuntime() {
          return instance.getAppRuntime();
        }
        @Override
        public com.google.protobuf.ByteString
            getAppRuntimeBytes() {
          return instance.getAppRuntimeBytes();
        }
        public Builder setAppRuntime(
            String value) {
          copyOnWrite();
          instance.setAppRuntime(value);
          return this;
        }
        public Builder clearAppRuntime() {
          copyOnWrite();
          instance.clearAppRuntime();
          return this;
        }
        public Builder setAppRuntimeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppRuntimeBytes(value);
          return this;
        }

        @Override
        public int getType() {
          return instance.getType();
        }
        public Builder setType(int value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        @Override
        public String getSpm() {
          return instance.getSpm();
        }
        @Override
        public com.google.protobuf.ByteString
            getSpmBytes() {
          return instance.getSpmBytes();
        }
        public Builder setSpm(
            String value) {
          copyOnWrite();
          instance.setSpm(value);
          return this;
        }
        public Builder clearSpm() {
          copyOnWrite();
          instance.clearSpm();
          return this;
        }
        public Builder setSpmBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSpmBytes(value);
          return this;
        }

        @Override
        public int getPageId() {
          return instance.getPageId();
        }
        public Builder setPageId(int value) {
          copyOnWrite();
          instance.setPageId(value);
          return this;
        }
        public Builder clearPageId() {
          copyOnWrite();
          instance.clearPageId();
          return this;
        }

        /**
         * Ts is 64-bit. Narrowing it to int anywhere on the way in drops the high bits without any
         * error.
         */
        @Override
        public long getTs() {
          return instance.getTs();
        }
        public Builder setTs(long value) {
          copyOnWrite();
          instance.setTs(value);
          return this;
        }
        public Builder clearTs() {
          copyOnWrite();
          instance.clearTs();
          return this;
        }

        /**
         * TsOffset is also 64-bit and is set independently of Ts. Nothing here ties the two values
         * together.
         */
        @Override
        public long getTsOffset() {
          return instance.getTsOffset();
        }
        public Builder setTsOffset(long value) {
          copyOnWrite();
          instance.setTsOffset(value);
          return this;
        }
        public Builder clearTsOffset() {
          copyOnWrite();
          instance.clearTsOffset();
          return this;
        }

        @Override
        public String getSdkVer() {
          return instance.getSdkVer();
        }
        @Override
        public com.google.protobuf.ByteString
            getSdkVerBytes() {
          return instance.getSdkVerBytes();
        }
        public Builder setSdkVer(
            String value) {
          copyOnWrite();
          instance.setSdkVer(value);
          return this;
        }
        public Builder clearSdkVer() {
          copyOnWrite();
          instance.clearSdkVer();
          return this;
        }
        public Builder setSdkVerBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSdkVerBytes(value);
          return this;
        }

        @Override
        public String getAppSystem() {
          return instance.getAppSystem();
        }
        @Override
        public com.google.protobuf.ByteString
            getAppSystemBytes() {
          return instance.getAppSystemBytes();
        }
        public Builder setAppSystem(
            String value) {
          copyOnWrite();
          instance.setAppSystem(value);
          return this;
        }
        public Builder clearAppSystem() {
          copyOnWrite();
          instance.clearAppSystem();
          return this;
        }
        public Builder setAppSystemBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppSystemBytes(value);
          return this;
        }

        @Override
        public String getOpenId() {
          return instance.getOpenId();
        }
        @Override
        public com.google.protobuf.ByteString
            getOpenIdBytes() {
          return instance.getOpenIdBytes();
        }
        public Builder setOpenId(
            String value) {
          copyOnWrite();
          instance.setOpenId(value);
          return this;
        }
        public Builder clearOpenId() {
          copyOnWrite();
          instance.clearOpenId();
          return this;
        }
        public Builder setOpenIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setOpenIdBytes(value);
          return this;
        }

        /**
         * PassportId is 64-bit, unlike Uid. Code that copies one into the other must use the wider
         * type.
         */
        @Override
        public long getPassportId() {
          return instance.getPassportId();
        }
        public Builder setPassportId(long value) {
          copyOnWrite();
          instance.setPassportId(value);
          return this;
        }
        public Builder clearPassportId() {
          copyOnWrite();
          instance.clearPassportId();
          return this;
        }

        @Override
        public String getSn() {
          return instance.getSn();
        }
        @Override
        public com.google.protobuf.ByteString
            getSnBytes() {
          return instance.getSnBytes();
        }
        public Builder setSn(
            String value) {
          copyOnWrite();
          instance.setSn(value);
          return this;
        }
        public Builder clearSn() {
          copyOnWrite();
          instance.clearSn();
          return this;
        }
        public Builder setSnBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSnBytes(value);
          return this;
        }

        @Override
        public String getUrl() {
          return instance.getUrl();
        }
        @Override
        public com.google.protobuf.ByteString
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        public Builder setUrl(
            String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }
        public Builder setUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }

        @Override
        public String getReferrer() {
          return instance.getReferrer();
        }
        @Override
        public com.google.protobuf.ByteString
            getReferrerBytes() {
          return instance.getReferrerBytes();
        }
        public Builder setReferrer(
            String value) {
          copyOnWrite();
          instance.setReferrer(value);
          return this;
        }
        public Builder clearReferrer() {
          copyOnWrite();
          instance.clearReferrer();
          return this;
        }
        public Builder setReferrerBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setReferrerBytes(value);
          return this;
        }

        @Override
        public String getOs() {
          return instance.getOs();
        }
        @Override
        public com.google.protobuf.ByteString
            getOsBytes() {
          return instance.getOsBytes();
        }
        public Builder setOs(
            String value) {
          copyOnWrite();
          instance.setOs(value);
          return this;
        }
        public Builder clearOs() {
          copyOnWrite();
          instance.clearOs();
          return this;
        }
        public Builder setOsBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setOsBytes(value);
          return this;
        }

        @Override
        public String getOsVersion() {
          return instance.getOsVersion();
        }
        @Override
        public com.google.protobuf.ByteString
            getOsVersionBytes() {
          return instance.getOsVersionBytes();
        }
        public Builder setOsVersion(
            String value) {
          copyOnWrite();
          instance.setOsVersion(value);
          return this;
        }
        public Builder clearOsVersion() {
          copyOnWrite();
          instance.clearOsVersion();
          return this;
        }
        public Builder setOsVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setOsVersionBytes(value);
          return this;
        }

        @Override
        public String getNet() {
          return instance.getNet();
        }
        @Override
        public com.google.protobuf.ByteString
            getNetBytes() {
          return instance.getNetBytes();
        }
        public Builder setNet(
            String value) {
          copyOnWrite();
          instance.setNet(value);
          return this;
        }
        public Builder clearNet() {
          copyOnWrite();
          instance.clearNet();
          return this;
        }
        public Builder setNetBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setNetBytes(value);
          return this;
        }

        @Override
        public String getMno() {
          return instance.getMno();
        }
        @Override
        public com.google.protobuf.ByteString
            getMnoBytes() {
          return instance.getMnoBytes();
        }
        public Builder setMno(
            String value) {
          copyOnWrite();
          instance.setMno(value);
          return this;
        }
        public Builder clearMno() {
          copyOnWrite();
          instance.clearMno();
          return this;
        }
        public Builder setMnoBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMnoBytes(value);
          return this;
        }

        @Override
        public int getCityId() {
          return instance.getCityId();
        }
        public Builder setCityId(int value) {
          copyOnWrite();
          instance.setCityId(value);
          return this;
        }
        public Builder clearCityId() {
          copyOnWrite();
          instance.clearCityId();
          return this;
        }

        @Override
        public int getAreaId() {
          return instance.getAreaId();
        }
        public Builder setAreaId(int value) {
          copyOnWrite();
          instance.setAreaId(value);
          return this;
        }
        public Builder clearAreaId() {
          copyOnWrite();
          instance.clearAreaId();
          return this;
        }

        /**
         * Latitude is held as text, not as a number. Whatever format the caller writes is what
         * readers get back, and the builder applies no range or format check.
         */
        @Override
        public String getLatitude() {
          return instance.getLatitude();
        }
        @Override
        public com.google.protobuf.ByteString
            getLatitudeBytes() {
          return instance.getLatitudeBytes();
        }
        public Builder setLatitude(
            String value) {
          copyOnWrite();
          instance.setLatitude(value);
          return this;
        }
        public Builder clearLatitude() {
          copyOnWrite();
          instance.clearLatitude();
          return this;
        }
        public Builder setLatitudeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLatitudeBytes(value);
          return this;
        }

        /**
         * Same as Latitude: free text, no validation in the builder.
         */
        @Override
        public String getLongitude() {
          return instance.getLongitude();
        }
        @Override
        public com.google.protobuf.ByteString
            getLongitudeBytes() {
          return instance.getLongitudeBytes();
        }
        public Builder setLongitude(
            String value) {
          copyOnWrite();
          instance.setLongitude(value);
          return this;
        }
        public Builder clearLongitude() {
          copyOnWrite();
          instance.clearLongitude();
          return this;
        }
        public Builder setLongitudeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLongitudeBytes(value);
          return this;
        }

        @Override
        public String getParams() {
          return instance.getParams();
        }
        @Override
        public com.google.protobuf.ByteString
            getParamsBytes() {
          return instance.getParamsBytes();
        }
        public Builder setParams(
            String value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }
        public Builder setParamsBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setParamsBytes(value);
          return this;
        }

        @Override
        public String getExtra() {
          return instance.getExtra();
        }
        @Override
        public com.google.protobuf.ByteString
            getExtraBytes() {
          return instance.getExtraBytes();
        }
        public Builder setExtra(
            String value) {
          copyOnWrite();
          instance.setExtra(value);
          return this;
        }
        public Builder clearExtra() {
          copyOnWrite();
          instance.clearExtra();
          return this;
        }
        public Builder setExtraBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setExtraBytes(value);
          return this;
        }

        @Override
        public String getSeqId() {
          return instance.getSeqId();
        }
        @Override
        public com.google.protobuf.ByteString
            getSeqIdBytes() {
          return instance.getSeqIdBytes();
        }
        public Builder setSeqId(
            String value) {
          copyOnWrite();
          instance.setSeqId(value);
          return this;
        }
        public Builder clearSeqId() {
          copyOnWrite();
          instance.clearSeqId();
          return this;
        }
        public Builder setSeqIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSeqIdBytes(value);
          return this;
        }

        @Override
        public String getSessionId() {
          return instance.getSessionId();
        }
        @Override
        public com.google.protobuf.ByteString
            getSessionIdBytes() {
          return instance.getSessionIdBytes();
        }
        public Builder setSessionId(
            String value) {
          copyOnWrite();
          instance.setSessionId(value);
          return this;
        }
        public Builder clearSessionId() {
          copyOnWrite();
          instance.clearSessionId();
          return this;
        }
        public Builder setSessionIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSessionIdBytes(value);
          return this;
        }

        @Override
        public String getReferId() {
          return instance.getReferId();
        }
        @Override
        public com.google.protobuf.ByteString
            getReferIdBytes() {
          return instance.getReferIdBytes();
        }
        public Builder setReferId(
            String value) {
          copyOnWrite();
          instance.setReferId(value);
          return this;
        }
        public Builder clearReferId() {
          copyOnWrite();
          instance.clearReferId();
          return this;
        }
        public Builder setReferIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setReferIdBytes(value);
          return this;
        }
      }
    }

    /**
     * Getter-only view of Dot, implemented by both Dot and Dot.Builder, so code that only reads
     * fields can take either one. String fields appear twice, as String and as ByteString. Adding
     * a field means adding its getters here, in Dot, and as delegating overrides in the Builder.
     */
    public interface DotOrBuilder extends
        MessageLiteOrBuilder {

      int getAppId();

      String getAppRuntime();

      ByteString getAppRuntimeBytes();

      String getAppSystem();

      ByteString getAppSystemBytes();

      String getAppVersion();

      ByteString getAppVersionBytes();

      int getAreaId();

      int getBuId();

      int getCityId();

      String getDeviceId();

      ByteString getDeviceIdBytes();

      int getEvent();

      String getExtra();

      ByteString getExtraBytes();

      String getLatitude();

      ByteString getLatitudeBytes();

      String getLongitude();

      ByteString getLongitudeBytes();

      String getMno();

      ByteString getMnoBytes();

      String getNet();

      ByteString getNetBytes();

      String getOpenId();

      ByteString getOpenIdBytes();

      String getOs();

      ByteString getOsBytes();

      String getOsVersion();

      ByteString getOsVersionBytes();

      int getPageId();

      String getParams();

      ByteString getParamsBytes();

      long getPassportId();

      String getReferId();

      ByteString getReferIdBytes();

      String getReferrer();

      ByteString getReferrerBytes();

      String getSdkVer();

      ByteString getSdkVerBytes();

      String getSeqId();

      ByteString getSeqIdBytes();

      String getSessionId();

      ByteString getSessionIdBytes();

      String getSn();

      ByteString getSnBytes();

      String getSpm();

      ByteString getSpmBytes();

      String getTid();

      ByteString getTidBytes();

      long getTs();

      long getTsOffset();

      int getType();

      int getUid();

      String getUrl();

      ByteString getUrlBytes();
    }
  }
}
