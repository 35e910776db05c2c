package com.zalrelin.daq.utils.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ProtoDaq {
  public interface DaqOrBuilder extends
      MessageLiteOrBuilder {

    Daq.Dot getDot(int index);

    int getDotCount();

    List<Daq.Dot> getDotList();

    Daq.Risk getRisk(int index);

    int getRiskCount();

    List<Daq.Risk> getRiskList();
  }

  public  static final class Daq extends
      GeneratedMessageLite<
          Daq, Daq.Builder> implements
      DaqOrBuilder {
    public static final class Dot extends
        GeneratedMessageLite<
            Dot, Dot.Builder> implements
        DotOrBuilder {
      private String os_ = "";

      private void setOs(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        os_ = value;
      }
      private void clearOs() {

        os_ = getDefaultInstance().getOs();
      }
      private void setOsBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        os_ = value.toStringUtf8();
      }

      private String osVersion_ = "";
      @Override
      public String getOsVersion() {
        return osVersion_;
      }
      @Override
      public ByteString
          getOsVersionBytes() {
        return ByteString.copyFromUtf8(osVersion_);
      }
      private void setOsVersion(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        osVersion_ = value;
      }
      private void clearOsVersion() {

        osVersion_ = getDefaultInstance().getOsVersion();
      }
      private void setOsVersionBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        osVersion_ = value.toStringUtf8();
      }

      private String net_ = "";
      @Override
      public String getNet() {
        return net_;
      }
      @Override
      public ByteString
          getNetBytes() {
        return ByteString.copyFromUtf8(net_);
      }
      private void setNet(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        net_ = value;
      }
      private void clearNet() {

        net_ = getDefaultInstance().getNet();
      }
      private void setNetBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        net_ = value.toStringUtf8();
      }

      private String mno_ = "";
      @Override
      public String getMno() {
        return mno_;
      }
      @Override
      public ByteString
          getMnoBytes() {
        return ByteString.copyFromUtf8(mno_);
      }
      private void setMno(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        mno_ = value;
      }
      private void clearMno() {

        mno_ = getDefaultInstance().getMno();
      }
      private void setMnoBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        mno_ = value.toStringUtf8();
      }

      private int cityId_;
      @Override
      public int getCityId() {
        return cityId_;
      }
      private void setCityId(int value) {

        cityId_ = value;
      }
      private void clearCityId() {

        cityId_ = 0;
      }

      private int areaId_;
      @Override
      public int getAreaId() {
        return areaId_;
      }
      private void setAreaId(int value) {

        areaId_ = value;
      }
      private void clearAreaId() {

        areaId_ = 0;
      }

      private String latitude_ = "";
      @Override
      public String getLatitude() {
        return latitude_;
      }
      @Override
      public ByteString
          getLatitudeBytes() {
        return ByteString.copyFromUtf8(latitude_);
      }
      private void setLatitude(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        latitude_ = value;
      }
      private void clearLatitude() {

        latitude_ = getDefaultInstance().getLatitude();
      }
      private void setLatitudeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        latitude_ = value.toStringUtf8();
      }

      private String longitude_ = "";
      @Override
      public String getLongitude() {
        return longitude_;
      }
      @Override
      public ByteString
          getLongitudeBytes() {
        return ByteString.copyFromUtf8(longitude_);
      }
      private void setLongitude(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        longitude_ = value;
      }
      private void clearLongitude() {

        longitude_ = getDefaultInstance().getLongitude();
      }
      private void setLongitudeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        longitude_ = value.toStringUtf8();
      }

      private String params_ = "";
      @Override
      public String getParams() {
        return params_;
      }
      @Override
      public ByteString
          getParamsBytes() {
        return ByteString.copyFromUtf8(params_);
      }
      private void setParams(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        params_ = value;
      }
      private void clearParams() {

        params_ = getDefaultInstance().getParams();
      }
      private void setParamsBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        params_ = value.toStringUtf8();
      }

      private String extra_ = "";
      @Override
      public String getExtra() {
        return extra_;
      }
      @Override
      public ByteString
          getExtraBytes() {
        return ByteString.copyFromUtf8(extra_);
      }
      private void setExtra(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        extra_ = value;
      }
      private void clearExtra() {

        extra_ = getDefaultInstance().getExtra();
      }
      private void setExtraBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        extra_ = value.toStringUtf8();
      }

      private String seqId_ = "";
      @Override
      public String getSeqId() {
        return seqId_;
      }
      @Override
      public ByteString
          getSeqIdBytes() {
        return ByteString.copyFromUtf8(seqId_);
      }
      private void setSeqId(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        seqId_ = value;
      }
      private void clearSeqId() {

        seqId_ = getDefaultInstance().getSeqId();
      }
      private void setSeqIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        seqId_ = value.toStringUtf8();
      }

      private String sessionId_ = "";
      @Override
      public String getSessionId() {
        return sessionId_;
      }
      @Override
      public ByteString
          getSessionIdBytes() {
        return ByteString.copyFromUtf8(sessionId_);
      }
      private void setSessionId(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sessionId_ = value;
      }
      private void clearSessionId() {

        sessionId_ = getDefaultInstance().getSessionId();
      }
      private void setSessionIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        sessionId_ = value.toStringUtf8();
      }

      private String referId_ = "";
      @Override
      public String getReferId() {
        return referId_;
      }
      @Override
      public ByteString
          getReferIdBytes() {
        return ByteString.copyFromUtf8(referId_);
      }
      private void setReferId(
          String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        referId_ = value;
      }
      private void clearReferId() {

        referId_ = getDefaultInstance().getReferId();
      }
      private void setReferIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        referId_ = value.toStringUtf8();
      }

      public static Dot parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dot parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Dot parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dot parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Dot parseFrom(java.io.InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dot parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Dot parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Dot parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Dot parseFrom(
          CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dot parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Dot parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dot parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Dot prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Dot();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            // Field names in field-number order, paired with the encoded schema below
            Object[] objects = new Object[] {
              "event_",
              "buId_",
              "appId_",
              "deviceId_",
              "tid_",
              "uid_",
              "appVersion_",
              "appRuntime_",
              "type_",
              "spm_",
              "pageId_",
              "ts_",
              "tsOffset_",
              "sdkVer_",
              "appSystem_",
              "openId_",
              "passportId_",
              "sn_",
              "url_",
              "referrer_",
              "os_",
              "osVersion_",
              "net_",
              "mno_",
              "cityId_",
              "areaId_",
              "latitude_",
              "longitude_",
              "params_",
              "extra_",
              "seqId_",
              "sessionId_",
              "referId_",
            };
            String info =
                "\u0000!\u0000\u0000\u0001!!\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003" +
                "\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0208\t\u0004\n\u0208" +
                "\u000b\u0004\f\u0002\r\u0002\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0002" +
                "\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018" +
                "\u0208\u0019\u0004\u001a\u0004\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208" +
                "\u001f\u0208 \u0208!\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Dot> parser = PARSER;
            if (parser == null) {
              synchronized (Dot.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Dot>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Dot DEFAULT_INSTANCE = new Dot();

      public static Dot getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Dot> PARSER;

      public static Parser<Dot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    private static final Daq DEFAULT_INSTANCE = new Daq();

    private static volatile Parser<Daq> PARSER;
  }

}
