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
import java.util.Objects;

/**
 * Final holder that only groups the nested types; it keeps no state of its own.
 *
 * Final holder for the nested message types.
 *
 * This is a holder type. It is final and is used only to group the nested message types and
 * interfaces under one name.
 *
 * Holder for the Daq message types. It is final and all content lives in nested static types, so
 * it is never instantiated or extended for its own sake.
 */
public final class ProtoDaq {
  private ProtoDaq() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-side contract implemented by Daq. It lists only getters, so code holding this type
   * cannot change a message through it.
   *
   * Read-only view that Daq implements. Dots and risks are each exposed three ways: as a list, by
   * index, and as a count.
   *
   * Both the Daq message and its builder implement this interface. Code that only reads dots and
   * risks can therefore take either one without forcing a build().
   *
   * Read side of Daq, shared by the message and its builder so readers can accept either. Each
   * repeated field has three views: the whole list, one element by index, and the count.
   */
  public interface DaqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *点信息
     * </pre>
     */
    java.util.List<Daq.Dot>
        getDotList();
    /**
     * The index must be from 0 to getDotCount() - 1; with a count of 3, index 3 is already out
     * of range.
     *
     * The index must lie in 0 to getDotCount() - 1. With a count of 0, no index is valid.
     *
     * Valid indexes run from 0 to getDotCount() - 1. Risk and Dot are separate lists, so an index
     * into one says nothing about the other.
     */
    Daq.Dot getDot(int index);
    int getDotCount();

    /**
     * <pre>
     *采集信息
     * </pre>
     */
    java.util.List<Daq.Risk>
        getRiskList();
    /**
     * Same index rule as getDot, bounded by getRiskCount().
     *
     * The index must lie in 0 to getRiskCount() - 1. With a count of 0, no index is valid.
     *
     * Valid indexes run from 0 to getRiskCount() - 1. With an empty list there is no valid index.
     */
    Daq.Risk getRisk(int index);
    int getRiskCount();
  }
  /**
   * Message type built on the protobuf lite runtime. The self-referencing type arguments let
   * inherited methods return Daq and Daq.Builder instead of the base types.
   *
   * Top-level message carrying the Dot and Risk lists.
   *
   * <pre>
   *Daq
   * </pre>
   *
   * Top-level message with two repeated fields, Risk entries and Dot entries. Like Dot, it follows
   * the lite pattern of an immutable message changed only through its Builder.
   */
  public  static final class Daq extends
      com.google.protobuf.GeneratedMessageLite<
          Daq, Daq.Builder> implements
      DaqOrBuilder {
    private Daq() {
      dot_ = emptyProtobufList();
      risk_ = emptyProtobufList();
    }
    public static final int DOT_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Dot> dot_;
    @java.lang.Override
    public java.util.List<Dot> getDotList() {
      return dot_;
    }
    public java.util.List<? extends DotOrBuilder> 
        getDotOrBuilderList() {
      return dot_;
    }
    @java.lang.Override
    public int getDotCount() {
      return dot_.size();
    }
    @java.lang.Override
    public Dot getDot(int index) {
      return dot_.get(index);
    }
    public DotOrBuilder getDotOrBuilder(
        int index) {
      return dot_.get(index);
    }
    // Replaces a shared immutable list with a private mutable copy before any change.
    private void ensureDotIsMutable() {
      if (!dot_.isModifiable()) {
        dot_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(dot_);
       }
    }
    private void setDot(
        int index, Dot value) {
      java.util.Objects.requireNonNull(value);
  ensureDotIsMutable();
      dot_.set(index, value);
    }
    private void setDot(
        int index, Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.set(index, builderForValue.build());
    }
    private void addDot(Dot value) {
      java.util.Objects.requireNonNull(value);
  ensureDotIsMutable();
      dot_.add(value);
    }
    private void addDot(
        int index, Dot value) {
      java.util.Objects.requireNonNull(value);
  ensureDotIsMutable();
      dot_.add(index, value);
    }
    private void addDot(
        Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.add(builderForValue.build());
    }
    private void addDot(
        int index, Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.add(index, builderForValue.build());
    }
    private void addAllDot(
        java.lang.Iterable<? extends Dot> values) {
      ensureDotIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, dot_);
    }
    private void clearDot() {
      dot_ = emptyProtobufList();
    }
    private void removeDot(int index) {
      ensureDotIsMutable();
      dot_.remove(index);
    }

    public static final int RISK_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<Risk> risk_;
    @java.lang.Override
    public java.util.List<Risk> getRiskList() {
      return risk_;
    }
    public java.util.List<? extends RiskOrBuilder>
        getRiskOrBuilderList() {
      return risk_;
    }
    @java.lang.Override
    public int getRiskCount() {
      return risk_.size();
    }
    @java.lang.Override
    public Risk getRisk(int index) {
      return risk_.get(index);
    }
    public RiskOrBuilder getRiskOrBuilder(
        int index) {
      return risk_.get(index);
    }
    // Replaces a shared immutable list with a private mutable copy before any change.
    private void ensureRiskIsMutable() {
      if (!risk_.isModifiable()) {
        risk_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(risk_);
       }
    }
    private void setRisk(
        int index, Risk value) {
      java.util.Objects.requireNonNull(value);
  ensureRiskIsMutable();
      risk_.set(index, value);
    }
    private void setRisk(
        int index, Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.set(index, builderForValue.build());
    }
    private void addRisk(Risk value) {
      java.util.Objects.requireNonNull(value);
  ensureRiskIsMutable();
      risk_.add(value);
    }
    private void addRisk(
        int index, Risk value) {
      java.util.Objects.requireNonNull(value);
  ensureRiskIsMutable();
      risk_.add(index, value);
    }
    private void addRisk(
        Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.add(builderForValue.build());
    }
    private void addRisk(
        int index, Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.add(index, builderForValue.build());
    }
    private void addAllRisk(
        java.lang.Iterable<? extends Risk> values) {
      ensureRiskIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, risk_);
    }
    private void clearRisk() {
      risk_ = emptyProtobufList();
    }
    private void removeRisk(int index) {
      ensureRiskIsMutable();
      risk_.remove(index);
    }

    public static ProtoDaq.Daq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProtoDaq.Daq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoDaq.Daq parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProtoDaq.Daq parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoDaq.Daq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ProtoDaq.Daq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoDaq.Daq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoDaq.Daq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoDaq.Daq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoDaq.Daq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoDaq.Daq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ProtoDaq.Daq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ProtoDaq.Daq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ProtoDaq.Daq, Builder> implements
        ProtoDaq.DaqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<Dot> getDotList() {
        return java.util.Collections.unmodifiableList(
            instance.getDotList());
      }
      @java.lang.Override
      public int getDotCount() {
        return instance.getDotCount();
      }
      @java.lang.Override
      public Dot getDot(int index) {
        return instance.getDot(index);
      }
      public Builder setDot(
          int index, Dot value) {
        copyOnWrite();
        instance.setDot(index, value);
        return this;
      }
      public Builder setDot(
          int index, Dot.Builder builderForValue) {
        copyOnWrite();
        instance.setDot(index, builderForValue);
        return this;
      }
      public Builder addDot(Dot value) {
        copyOnWrite();
        instance.addDot(value);
        return this;
      }
      public Builder addDot(
          int index, Dot value) {
        copyOnWrite();
        instance.addDot(index, value);
        return this;
      }
      public Builder addDot(
          Dot.Builder builderForValue) {
        copyOnWrite();
        instance.addDot(builderForValue);
        return this;
      }
      public Builder addDot(
          int index, Dot.Builder builderForValue) {
        copyOnWrite();
        instance.addDot(index, builderForValue);
        return this;
      }
      public Builder addAllDot(
          java.lang.Iterable<? extends Dot> values) {
        copyOnWrite();
        instance.addAllDot(values);
        return this;
      }
      public Builder clearDot() {
        copyOnWrite();
        instance.clearDot();
        return this;
      }
      public Builder removeDot(int index) {
        copyOnWrite();
        instance.removeDot(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<Risk> getRiskList() {
        return java.util.Collections.unmodifiableList(
            instance.getRiskList());
      }
      @java.lang.Override
      public int getRiskCount() {
        return instance.getRiskCount();
      }
      @java.lang.Override
      public Risk getRisk(int index) {
        return instance.getRisk(index);
      }
      public Builder setRisk(
          int index, Risk value) {
        copyOnWrite();
        instance.setRisk(index, value);
        return this;
      }
      public Builder setRisk(
          int index, Risk.Builder builderForValue) {
        copyOnWrite();
        instance.setRisk(index, builderForValue);
        return this;
      }
      public Builder addRisk(Risk value) {
        copyOnWrite();
        instance.addRisk(value);
        return this;
      }
      public Builder addRisk(
          int index, Risk value) {
        copyOnWrite();
        instance.addRisk(index, value);
        return this;
      }
      public Builder addRisk(
          Risk.Builder builderForValue) {
        copyOnWrite();
        instance.addRisk(builderForValue);
        return this;
      }
      public Builder addRisk(
          int index, Risk.Builder builderForValue) {
        copyOnWrite();
        instance.addRisk(index, builderForValue);
        return this;
      }
      public Builder addAllRisk(
          java.lang.Iterable<? extends Risk> values) {
        copyOnWrite();
        instance.addAllRisk(values);
        return this;
      }
      public Builder clearRisk() {
        copyOnWrite();
        instance.clearRisk();
        return this;
      }
      public Builder removeRisk(int index) {
        copyOnWrite();
        instance.removeRisk(index);
        return this;
      }
    }
    // Entry point through which the protobuf runtime creates, describes and parses this message.
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ProtoDaq.Daq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "dot_",
              Dot.class,
              "risk_",
              Risk.class,
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ProtoDaq.Daq> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoDaq.Daq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ProtoDaq.Daq>(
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


    /**
     * Single shared instance with every field at its default, created when the class is
     * initialised.
     *
     * Single shared empty Daq, used as the starting point the same way Dot's default is. It must
     * never be changed in place.
     */
    private static final ProtoDaq.Daq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Daq();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Daq.class, DEFAULT_INSTANCE);
    }

    public static ProtoDaq.Daq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for the same reason as the Risk parser: a parser stored by one thread must be
     * seen whole by every other thread.
     */
    private static volatile com.google.protobuf.Parser<ProtoDaq.Daq> PARSER;

    public static com.google.protobuf.Parser<ProtoDaq.Daq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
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

    /**
     * One Dot record made of flat int, long and string fields with no nested messages. Readers go
     * through DotOrBuilder, writers through Dot.Builder.
     */
    public static final class Dot extends
        GeneratedMessageLite<
            Dot, Dot.Builder> implements
        DotOrBuilder {
      private Dot() {
        deviceId_ = "";
        tid_ = "";
        appVersion_ = "";
        appRuntime_ = "";
        spm_ = "";
        sdkVer_ = "";
        appSystem_ = "";
        openId_ = "";
        sn_ = "";
        url_ = "";
        referrer_ = "";
      }
      public static final int EVENT_FIELD_NUMBER = 1;
      private int event_;
      /**
       * <code>int32 event = 1;</code>
       * @return The event.
       */
      @java.lang.Override
      public int getEvent() {
        return event_;
      }
      /**
       * <code>int32 event = 1;</code>
       * @param value The event to set.
       */
      private void setEvent(int value) {

        event_ = value;
      }
      /**
       * <code>int32 event = 1;</code>
       */
      private void clearEvent() {

        event_ = 0;
      }

      public static final int BUID_FIELD_NUMBER = 2;
      private int buId_;
      /**
       * <code>int32 buId = 2;</code>
       * @return The buId.
       */
      @java.lang.Override
      public int getBuId() {
        return buId_;
      }
      /**
       * <code>int32 buId = 2;</code>
       * @param value The buId to set.
       */
      private void setBuId(int value) {

        buId_ = value;
      }
      /**
       * <code>int32 buId = 2;</code>
       */
      private void clearBuId() {

        buId_ = 0;
      }

      public static final int APPID_FIELD_NUMBER = 3;
      private int appId_;
      /**
       * <code>int32 appId = 3;</code>
       * @return The appId.
       */
      @java.lang.Override
      public int getAppId() {
        return appId_;
      }
      /**
       * <code>int32 appId = 3;</code>
       * @param value The appId to set.
       */
      private void setAppId(int value) {

        appId_ = value;
      }
      /**
       * <code>int32 appId = 3;</code>
       */
      private void clearAppId() {

        appId_ = 0;
      }

      public static final int DEVICEID_FIELD_NUMBER = 4;
      private java.lang.String deviceId_;
      /**
       * <code>string deviceId = 4;</code>
       * @return The deviceId.
       */
      @java.lang.Override
      public java.lang.String getDeviceId() {
        return deviceId_;
      }
      /**
       * <code>string deviceId = 4;</code>
       * @return The bytes for deviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
      }
      /**
       * <code>string deviceId = 4;</code>
       * @param value The deviceId to set.
       */
      private void setDeviceId(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        deviceId_ = value;
      }
      /**
       * <code>string deviceId = 4;</code>
       */
      private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
      }
      /**
       * <code>string deviceId = 4;</code>
       * @param value The bytes for deviceId to set.
       */
      private void setDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        deviceId_ = value.toStringUtf8();

      }

      public static final int TID_FIELD_NUMBER = 5;
      private java.lang.String tid_;
      /**
       * <code>string tid = 5;</code>
       * @return The tid.
       */
      @java.lang.Override
      public java.lang.String getTid() {
        return tid_;
      }
      /**
       * <code>string tid = 5;</code>
       * @return The bytes for tid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(tid_);
      }
      /**
       * <code>string tid = 5;</code>
       * @param value The tid to set.
       */
      private void setTid(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        tid_ = value;
      }
      /**
       * <code>string tid = 5;</code>
       */
      private void clearTid() {

        tid_ = getDefaultInstance().getTid();
      }
      /**
       * <code>string tid = 5;</code>
       * @param value The bytes for tid to set.
       */
      private void setTidBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        tid_ = value.toStringUtf8();

      }

      public static final int UID_FIELD_NUMBER = 6;
      private int uid_;
      /**
       * <code>int32 uid = 6;</code>
       * @return The uid.
       */
      @java.lang.Override
      public int getUid() {
        return uid_;
      }
      /**
       * <code>int32 uid = 6;</code>
       * @param value The uid to set.
       */
      private void setUid(int value) {

        uid_ = value;
      }
      /**
       * <code>int32 uid = 6;</code>
       */
      private void clearUid() {

        uid_ = 0;
      }

      public static final int APPVERSION_FIELD_NUMBER = 7;
      private java.lang.String appVersion_;
      /**
       * <code>string appVersion = 7;</code>
       * @return The appVersion.
       */
      @java.lang.Override
      public java.lang.String getAppVersion() {
        return appVersion_;
      }
      /**
       * <code>string appVersion = 7;</code>
       * @return The bytes for appVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
      }
      /**
       * <code>string appVersion = 7;</code>
       * @param value The appVersion to set.
       */
      private void setAppVersion(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        appVersion_ = value;
      }
      /**
       * <code>string appVersion = 7;</code>
       */
      private void clearAppVersion() {

        appVersion_ = getDefaultInstance().getAppVersion();
      }
      /**
       * <code>string appVersion = 7;</code>
       * @param value The bytes for appVersion to set.
       */
      private void setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appVersion_ = value.toStringUtf8();

      }

      public static final int APPRUNTIME_FIELD_NUMBER = 8;
      private java.lang.String appRuntime_;
      /**
       * <code>string appRuntime = 8;</code>
       * @return The appRuntime.
       */
      @java.lang.Override
      public java.lang.String getAppRuntime() {
        return appRuntime_;
      }
      /**
       * <code>string appRuntime = 8;</code>
       * @return The bytes for appRuntime.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppRuntimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appRuntime_);
      }
      /**
       * <code>string appRuntime = 8;</code>
       * @param value The appRuntime to set.
       */
      private void setAppRuntime(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        appRuntime_ = value;
      }
      /**
       * <code>string appRuntime = 8;</code>
       */
      private void clearAppRuntime() {

        appRuntime_ = getDefaultInstance().getAppRuntime();
      }
      /**
       * <code>string appRuntime = 8;</code>
       * @param value The bytes for appRuntime to set.
       */
      private void setAppRuntimeBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appRuntime_ = value.toStringUtf8();

      }

      public static final int TYPE_FIELD_NUMBER = 9;
      private int type_;
      /**
       * <code>int32 type = 9;</code>
       * @return The type.
       */
      @java.lang.Override
      public int getType() {
        return type_;
      }
      /**
       * <code>int32 type = 9;</code>
       * @param value The type to set.
       */
      private void setType(int value) {

        type_ = value;
      }
      /**
       * <code>int32 type = 9;</code>
       */
      private void clearType() {

        type_ = 0;
      }

      public static final int SPM_FIELD_NUMBER = 10;
      private java.lang.String spm_;
      /**
       * <code>string spm = 10;</code>
       * @return The spm.
       */
      @java.lang.Override
      public java.lang.String getSpm() {
        return spm_;
      }
      /**
       * <code>string spm = 10;</code>
       * @return The bytes for spm.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSpmBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(spm_);
      }
      /**
       * <code>string spm = 10;</code>
       * @param value The spm to set.
       */
      private void setSpm(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        spm_ = value;
      }
      /**
       * <code>string spm = 10;</code>
       */
      private void clearSpm() {

        spm_ = getDefaultInstance().getSpm();
      }
      /**
       * <code>string spm = 10;</code>
       * @param value The bytes for spm to set.
       */
      private void setSpmBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        spm_ = value.toStringUtf8();

      }

      public static final int PAGEID_FIELD_NUMBER = 11;
      private int pageId_;
      /**
       * <code>int32 pageId = 11;</code>
       * @return The pageId.
       */
      @java.lang.Override
      public int getPageId() {
        return pageId_;
      }
      /**
       * <code>int32 pageId = 11;</code>
       * @param value The pageId to set.
       */
      private void setPageId(int value) {

        pageId_ = value;
      }
      /**
       * <code>int32 pageId = 11;</code>
       */
      private void clearPageId() {

        pageId_ = 0;
      }

      public static final int TS_FIELD_NUMBER = 12;
      private long ts_;
      /**
       * <code>int64 ts = 12;</code>
       * @return The ts.
       */
      @java.lang.Override
      public long getTs() {
        return ts_;
      }
      /**
       * <code>int64 ts = 12;</code>
       * @param value The ts to set.
       */
      private void setTs(long value) {

        ts_ = value;
      }
      /**
       * <code>int64 ts = 12;</code>
       */
      private void clearTs() {

        ts_ = 0L;
      }

      public static final int TSOFFSET_FIELD_NUMBER = 13;
      private long tsOffset_;
      /**
       * <code>int64 tsOffset = 13;</code>
       * @return The tsOffset.
       */
      @java.lang.Override
      public long getTsOffset() {
        return tsOffset_;
      }
      /**
       * <code>int64 tsOffset = 13;</code>
       * @param value The tsOffset to set.
       */
      private void setTsOffset(long value) {

        tsOffset_ = value;
      }
      /**
       * <code>int64 tsOffset = 13;</code>
       */
      private void clearTsOffset() {

        tsOffset_ = 0L;
      }

      public static final int SDKVER_FIELD_NUMBER = 14;
      private java.lang.String sdkVer_;
      /**
       * <code>string sdkVer = 14;</code>
       * @return The sdkVer.
       */
      @java.lang.Override
      public java.lang.String getSdkVer() {
        return sdkVer_;
      }
      /**
       * <code>string sdkVer = 14;</code>
       * @return The bytes for sdkVer.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSdkVerBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sdkVer_);
      }
      /**
       * <code>string sdkVer = 14;</code>
       * @param value The sdkVer to set.
       */
      private void setSdkVer(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        sdkVer_ = value;
      }
      /**
       * <code>string sdkVer = 14;</code>
       */
      private void clearSdkVer() {

        sdkVer_ = getDefaultInstance().getSdkVer();
      }
      /**
       * <code>string sdkVer = 14;</code>
       * @param value The bytes for sdkVer to set.
       */
      private void setSdkVerBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sdkVer_ = value.toStringUtf8();

      }

      public static final int APPSYSTEM_FIELD_NUMBER = 15;
      private java.lang.String appSystem_;
      /**
       * <code>string appSystem = 15;</code>
       * @return The appSystem.
       */
      @java.lang.Override
      public java.lang.String getAppSystem() {
        return appSystem_;
      }
      /**
       * <code>string appSystem = 15;</code>
       * @return The bytes for appSystem.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppSystemBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appSystem_);
      }
      /**
       * <code>string appSystem = 15;</code>
       * @param value The appSystem to set.
       */
      private void setAppSystem(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        appSystem_ = value;
      }
      /**
       * <code>string appSystem = 15;</code>
       */
      private void clearAppSystem() {

        appSystem_ = getDefaultInstance().getAppSystem();
      }
      /**
       * <code>string appSystem = 15;</code>
       * @param value The bytes for appSystem to set.
       */
      private void setAppSystemBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appSystem_ = value.toStringUtf8();

      }

      public static final int OPENID_FIELD_NUMBER = 16;
      private java.lang.String openId_;
      /**
       * <code>string openId = 16;</code>
       * @return The openId.
       */
      @java.lang.Override
      public java.lang.String getOpenId() {
        return openId_;
      }
      /**
       * <code>string openId = 16;</code>
       * @return The bytes for openId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOpenIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(openId_);
      }
      /**
       * <code>string openId = 16;</code>
       * @param value The openId to set.
       */
      private void setOpenId(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        openId_ = value;
      }
      /**
       * <code>string openId = 16;</code>
       */
      private void clearOpenId() {

        openId_ = getDefaultInstance().getOpenId();
      }
      /**
       * <code>string openId = 16;</code>
       * @param value The bytes for openId to set.
       */
      private void setOpenIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        openId_ = value.toStringUtf8();

      }

      public static final int PASSPORTID_FIELD_NUMBER = 17;
      private long passportId_;
      /**
       * <code>int64 passportId = 17;</code>
       * @return The passportId.
       */
      @java.lang.Override
      public long getPassportId() {
        return passportId_;
      }
      /**
       * <code>int64 passportId = 17;</code>
       * @param value The passportId to set.
       */
      private void setPassportId(long value) {

        passportId_ = value;
      }
      /**
       * <code>int64 passportId = 17;</code>
       */
      private void clearPassportId() {

        passportId_ = 0L;
      }

      public static final int SN_FIELD_NUMBER = 18;
      private java.lang.String sn_;
      /**
       * <code>string sn = 18;</code>
       * @return The sn.
       */
      @java.lang.Override
      public java.lang.String getSn() {
        return sn_;
      }
      /**
       * <code>string sn = 18;</code>
       * @return The bytes for sn.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSnBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sn_);
      }
      /**
       * <code>string sn = 18;</code>
       * @param value The sn to set.
       */
      private void setSn(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        sn_ = value;
      }
      /**
       * <code>string sn = 18;</code>
       */
      private void clearSn() {

        sn_ = getDefaultInstance().getSn();
      }
      /**
       * <code>string sn = 18;</code>
       * @param value The bytes for sn to set.
       */
      private void setSnBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sn_ = value.toStringUtf8();

      }

      public static final int URL_FIELD_NUMBER = 19;
      private java.lang.String url_;
      /**
       * <code>string url = 19;</code>
       * @return The url.
       */
      @java.lang.Override
      public java.lang.String getUrl() {
        return url_;
      }
      /**
       * <code>string url = 19;</code>
       * @return The bytes for url.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
      }
      /**
       * <code>string url = 19;</code>
       * @param value The url to set.
       */
      private void setUrl(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        url_ = value;
      }
      /**
       * <code>string url = 19;</code>
       */
      private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
      }
      /**
       * <code>string url = 19;</code>
       * @param value The bytes for url to set.
       */
      private void setUrlBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();

      }

      public static final int REFERRER_FIELD_NUMBER = 20;
      private java.lang.String referrer_;
      /**
       * <code>string referrer = 20;</code>
       * @return The referrer.
       */
      @java.lang.Override
      public java.lang.String getReferrer() {
        return referrer_;
      }
      /**
       * <code>string referrer = 20;</code>
       * @return The bytes for referrer.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReferrerBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(referrer_);
      }
      /**
       * <code>string referrer = 20;</code>
       * @param value The referrer to set.
       */
      private void setReferrer(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);

        referrer_ = value;
      }
      /**
       * <code>string referrer = 20;</code>
       */
      private void clearReferrer() {

        referrer_ = getDefaultInstance().getReferrer();
      }
      /**
       * <code>string referrer = 20;</code>
       * @param value The bytes for referrer to set.
       */
      private void setReferrerBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        referrer_ = value.toStringUtf8();

      }

      public static final int OS_FIELD_NUMBER = 21;
      private String os_ = "";
      /**
       * <code>string os = 21;</code>
       * @return The os.
       */
      @java.lang.Override
      public java.lang.String getOs() {
        return os_;
      }
      /**
       * <code>string os = 21;</code>
       * @return The bytes for os.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(os_);
      }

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

      public static final int OSVERSION_FIELD_NUMBER = 22;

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

      public static final int NET_FIELD_NUMBER = 23;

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

      public static final int MNO_FIELD_NUMBER = 24;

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

      public static final int CITYID_FIELD_NUMBER = 25;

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

      public static final int AREAID_FIELD_NUMBER = 26;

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

      public static final int LATITUDE_FIELD_NUMBER = 27;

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

      public static final int LONGITUDE_FIELD_NUMBER = 28;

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

      public static final int PARAMS_FIELD_NUMBER = 29;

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

      public static final int EXTRA_FIELD_NUMBER = 30;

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

      public static final int SEQID_FIELD_NUMBER = 31;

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

      public static final int SESSIONID_FIELD_NUMBER = 32;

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

      public static final int REFERID_FIELD_NUMBER = 33;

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

      /**
       * Shared empty Dot. Every Builder starts out pointing at this object, so no Builder may
       * write to it before copyOnWrite has run.
       */
      private static final Dot DEFAULT_INSTANCE = new Dot();
      static {
        GeneratedMessageLite.registerDefaultInstance(Dot.class, DEFAULT_INSTANCE);
      }

      public static Dot getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Dot> PARSER;

      public static Parser<Dot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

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

    public interface RiskOrBuilder extends
        // @@protoc_insertion_point(interface_extends:daq.Daq.Risk)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>int32 event = 1;</code>
       * @return The event.
       */
      int getEvent();

      /**
       * <code>string device_id = 2;</code>
       * @return The deviceId.
       */
      java.lang.String getDeviceId();
      /**
       * <code>string device_id = 2;</code>
       * @return The bytes for deviceId.
       */
      com.google.protobuf.ByteString
          getDeviceIdBytes();

      /**
       * <code>string device_name = 3;</code>
       * @return The deviceName.
       */
      java.lang.String getDeviceName();
      /**
       * <code>string device_name = 3;</code>
       * @return The bytes for deviceName.
       */
      com.google.protobuf.ByteString
          getDeviceNameBytes();

      /**
       * <code>string idfa = 4;</code>
       * @return The idfa.
       */
      java.lang.String getIdfa();
      /**
       * <code>string idfa = 4;</code>
       * @return The bytes for idfa.
       */
      com.google.protobuf.ByteString
          getIdfaBytes();

      /**
       * <code>string idfv = 5;</code>
       * @return The idfv.
       */
      java.lang.String getIdfv();
      /**
       * <code>string idfv = 5;</code>
       * @return The bytes for idfv.
       */
      com.google.protobuf.ByteString
          getIdfvBytes();

      /**
       * <code>string mno = 6;</code>
       * @return The mno.
       */
      java.lang.String getMno();
      /**
       * <code>string mno = 6;</code>
       * @return The bytes for mno.
       */
      com.google.protobuf.ByteString
          getMnoBytes();

      /**
       * <code>string imei = 7;</code>
       * @return The imei.
       */
      java.lang.String getImei();
      /**
       * <code>string imei = 7;</code>
       * @return The bytes for imei.
       */
      com.google.protobuf.ByteString
          getImeiBytes();

      /**
       * <code>string mac = 8;</code>
       * @return The mac.
       */
      java.lang.String getMac();
      /**
       * <code>string mac = 8;</code>
       * @return The bytes for mac.
       */
      com.google.protobuf.ByteString
          getMacBytes();

      /**
       * <code>string ssid = 9;</code>
       * @return The ssid.
       */
      java.lang.String getSsid();
      /**
       * <code>string ssid = 9;</code>
       * @return The bytes for ssid.
       */
      com.google.protobuf.ByteString
          getSsidBytes();

      /**
       * <code>string bssid = 10;</code>
       * @return The bssid.
       */
      java.lang.String getBssid();
      /**
       * <code>string bssid = 10;</code>
       * @return The bytes for bssid.
       */
      com.google.protobuf.ByteString
          getBssidBytes();

      /**
       * <code>string lat = 11;</code>
       * @return The lat.
       */
      java.lang.String getLat();
      /**
       * <code>string lat = 11;</code>
       * @return The bytes for lat.
       */
      com.google.protobuf.ByteString
          getLatBytes();

      /**
       * <code>string lng = 12;</code>
       * @return The lng.
       */
      java.lang.String getLng();
      /**
       * <code>string lng = 12;</code>
       * @return The bytes for lng.
       */
      com.google.protobuf.ByteString
          getLngBytes();

      /**
       * <code>string package_name = 13;</code>
       * @return The packageName.
       */
      java.lang.String getPackageName();
      /**
       * <code>string package_name = 13;</code>
       * @return The bytes for packageName.
       */
      com.google.protobuf.ByteString
          getPackageNameBytes();

      /**
       * <code>int32 app_id = 14;</code>
       * @return The appId.
       */
      int getAppId();

      /**
       * <code>string app_version = 15;</code>
       * @return The appVersion.
       */
      java.lang.String getAppVersion();
      /**
       * <code>string app_version = 15;</code>
       * @return The bytes for appVersion.
       */
      com.google.protobuf.ByteString
          getAppVersionBytes();

      /**
       * <code>string local_ip_address = 16;</code>
       * @return The localIpAddress.
       */
      java.lang.String getLocalIpAddress();
      /**
       * <code>string local_ip_address = 16;</code>
       * @return The bytes for localIpAddress.
       */
      com.google.protobuf.ByteString
          getLocalIpAddressBytes();

      /**
       * <code>string network_type = 17;</code>
       * @return The networkType.
       */
      java.lang.String getNetworkType();
      /**
       * <code>string network_type = 17;</code>
       * @return The bytes for networkType.
       */
      com.google.protobuf.ByteString
          getNetworkTypeBytes();

      /**
       * <code>string cid = 18;</code>
       * @return The cid.
       */
      java.lang.String getCid();
      /**
       * <code>string cid = 18;</code>
       * @return The bytes for cid.
       */
      com.google.protobuf.ByteString
          getCidBytes();

      /**
       * <code>string bluetooth_mac = 19;</code>
       * @return The bluetoothMac.
       */
      java.lang.String getBluetoothMac();
      /**
       * <code>string bluetooth_mac = 19;</code>
       * @return The bytes for bluetoothMac.
       */
      com.google.protobuf.ByteString
          getBluetoothMacBytes();

      /**
       * <code>string user_agent = 20;</code>
       * @return The userAgent.
       */
      java.lang.String getUserAgent();
      /**
       * <code>string user_agent = 20;</code>
       * @return The bytes for userAgent.
       */
      com.google.protobuf.ByteString
          getUserAgentBytes();

      /**
       * <code>bool is_rooted = 21;</code>
       * @return The isRooted.
       */
      boolean getIsRooted();

      /**
       * <code>bool is_hooked = 22;</code>
       * @return The isHooked.
       */
      boolean getIsHooked();

      /**
       * <code>string android_id = 23;</code>
       * @return The androidId.
       */
      java.lang.String getAndroidId();
      /**
       * <code>string android_id = 23;</code>
       * @return The bytes for androidId.
       */
      com.google.protobuf.ByteString
          getAndroidIdBytes();

      /**
       * <code>string meid = 24;</code>
       * @return The meid.
       */
      java.lang.String getMeid();
      /**
       * <code>string meid = 24;</code>
       * @return The bytes for meid.
       */
      com.google.protobuf.ByteString
          getMeidBytes();

      /**
       * <code>string uuid = 25;</code>
       * @return The uuid.
       */
      java.lang.String getUuid();
      /**
       * <code>string uuid = 25;</code>
       * @return The bytes for uuid.
       */
      com.google.protobuf.ByteString
          getUuidBytes();

      /**
       * <code>string kernel_version = 26;</code>
       * @return The kernelVersion.
       */
      java.lang.String getKernelVersion();
      /**
       * <code>string kernel_version = 26;</code>
       * @return The bytes for kernelVersion.
       */
      com.google.protobuf.ByteString
          getKernelVersionBytes();

      /**
       * <code>string localized_model = 27;</code>
       * @return The localizedModel.
       */
      java.lang.String getLocalizedModel();
      /**
       * <code>string localized_model = 27;</code>
       * @return The bytes for localizedModel.
       */
      com.google.protobuf.ByteString
          getLocalizedModelBytes();

      /**
       * <code>int64 capacity = 28;</code>
       * @return The capacity.
       */
      long getCapacity();

      /**
       * <code>string build_release = 29;</code>
       * @return The buildRelease.
       */
      java.lang.String getBuildRelease();
      /**
       * <code>string build_release = 29;</code>
       * @return The bytes for buildRelease.
       */
      com.google.protobuf.ByteString
          getBuildReleaseBytes();

      /**
       * <code>string build_display = 30;</code>
       * @return The buildDisplay.
       */
      java.lang.String getBuildDisplay();
      /**
       * <code>string build_display = 30;</code>
       * @return The bytes for buildDisplay.
       */
      com.google.protobuf.ByteString
          getBuildDisplayBytes();

      /**
       * <code>string build_product = 31;</code>
       * @return The buildProduct.
       */
      java.lang.String getBuildProduct();
      /**
       * <code>string build_product = 31;</code>
       * @return The bytes for buildProduct.
       */
      com.google.protobuf.ByteString
          getBuildProductBytes();

      /**
       * <code>string build_tags = 32;</code>
       * @return The buildTags.
       */
      java.lang.String getBuildTags();
      /**
       * <code>string build_tags = 32;</code>
       * @return The bytes for buildTags.
       */
      com.google.protobuf.ByteString
          getBuildTagsBytes();

      /**
       * <code>string acceleration = 33;</code>
       * @return The acceleration.
       */
      java.lang.String getAcceleration();
      /**
       * <code>string acceleration = 33;</code>
       * @return The bytes for acceleration.
       */
      com.google.protobuf.ByteString
          getAccelerationBytes();

      /**
       * <code>string magnetic = 34;</code>
       * @return The magnetic.
       */
      java.lang.String getMagnetic();
      /**
       * <code>string magnetic = 34;</code>
       * @return The bytes for magnetic.
       */
      com.google.protobuf.ByteString
          getMagneticBytes();

      /**
       * <code>string orientation = 35;</code>
       * @return The orientation.
       */
      java.lang.String getOrientation();
      /**
       * <code>string orientation = 35;</code>
       * @return The bytes for orientation.
       */
      com.google.protobuf.ByteString
          getOrientationBytes();

      /**
       * <code>string gyroscope = 36;</code>
       * @return The gyroscope.
       */
      java.lang.String getGyroscope();
      /**
       * <code>string gyroscope = 36;</code>
       * @return The bytes for gyroscope.
       */
      com.google.protobuf.ByteString
          getGyroscopeBytes();

      /**
       * <code>string light = 37;</code>
       * @return The light.
       */
      java.lang.String getLight();
      /**
       * <code>string light = 37;</code>
       * @return The bytes for light.
       */
      com.google.protobuf.ByteString
          getLightBytes();

      /**
       * <code>string pressure = 38;</code>
       * @return The pressure.
       */
      java.lang.String getPressure();
      /**
       * <code>string pressure = 38;</code>
       * @return The bytes for pressure.
       */
      com.google.protobuf.ByteString
          getPressureBytes();

      /**
       * <code>string temperature = 39;</code>
       * @return The temperature.
       */
      java.lang.String getTemperature();
      /**
       * <code>string temperature = 39;</code>
       * @return The bytes for temperature.
       */
      com.google.protobuf.ByteString
          getTemperatureBytes();

      /**
       * <code>string proximity = 40;</code>
       * @return The proximity.
       */
      java.lang.String getProximity();
      /**
       * <code>string proximity = 40;</code>
       * @return The bytes for proximity.
       */
      com.google.protobuf.ByteString
          getProximityBytes();

      /**
       * <code>string gravity = 41;</code>
       * @return The gravity.
       */
      java.lang.String getGravity();
      /**
       * <code>string gravity = 41;</code>
       * @return The bytes for gravity.
       */
      com.google.protobuf.ByteString
          getGravityBytes();

      /**
       * <code>string linear_acceleration = 42;</code>
       * @return The linearAcceleration.
       */
      java.lang.String getLinearAcceleration();
      /**
       * <code>string linear_acceleration = 42;</code>
       * @return The bytes for linearAcceleration.
       */
      com.google.protobuf.ByteString
          getLinearAccelerationBytes();

      /**
       * <code>string rotation_vector = 43;</code>
       * @return The rotationVector.
       */
      java.lang.String getRotationVector();
      /**
       * <code>string rotation_vector = 43;</code>
       * @return The bytes for rotationVector.
       */
      com.google.protobuf.ByteString
          getRotationVectorBytes();

      /**
       * <code>string battery_status = 44;</code>
       * @return The batteryStatus.
       */
      java.lang.String getBatteryStatus();
      /**
       * <code>string battery_status = 44;</code>
       * @return The bytes for batteryStatus.
       */
      com.google.protobuf.ByteString
          getBatteryStatusBytes();

      /**
       * <code>string language = 45;</code>
       * @return The language.
       */
      java.lang.String getLanguage();
      /**
       * <code>string language = 45;</code>
       * @return The bytes for language.
       */
      com.google.protobuf.ByteString
          getLanguageBytes();

      /**
       * <code>string time_zone = 46;</code>
       * @return The timeZone.
       */
      java.lang.String getTimeZone();
      /**
       * <code>string time_zone = 46;</code>
       * @return The bytes for timeZone.
       */
      com.google.protobuf.ByteString
          getTimeZoneBytes();

      /**
       * <code>int64 boot_time = 47;</code>
       * @return The bootTime.
       */
      long getBootTime();

      /**
       * <code>int64 current_time = 48;</code>
       * @return The currentTime.
       */
      long getCurrentTime();

      /**
       * <code>int64 device_total_memory_size = 49;</code>
       * @return The deviceTotalMemorySize.
       */
      long getDeviceTotalMemorySize();

      /**
       * <code>int64 device_available_memory_size = 50;</code>
       * @return The deviceAvailableMemorySize.
       */
      long getDeviceAvailableMemorySize();

      /**
       * <code>int64 sd_total_size = 51;</code>
       * @return The sdTotalSize.
       */
      long getSdTotalSize();

      /**
       * <code>int64 sd_available_size = 52;</code>
       * @return The sdAvailableSize.
       */
      long getSdAvailableSize();

      /**
       * <code>int32 max_cpu_freq = 53;</code>
       * @return The maxCpuFreq.
       */
      int getMaxCpuFreq();

      /**
       * <code>int32 min_cpu_freq = 54;</code>
       * @return The minCpuFreq.
       */
      int getMinCpuFreq();

      /**
       * <code>int32 cur_cpu_freq = 55;</code>
       * @return The curCpuFreq.
       */
      int getCurCpuFreq();

      /**
       * <code>string cpu_info = 56;</code>
       * @return The cpuInfo.
       */
      java.lang.String getCpuInfo();
      /**
       * <code>string cpu_info = 56;</code>
       * @return The bytes for cpuInfo.
       */
      com.google.protobuf.ByteString
          getCpuInfoBytes();

      /**
       * <code>string cpu_name = 57;</code>
       * @return The cpuName.
       */
      java.lang.String getCpuName();
      /**
       * <code>string cpu_name = 57;</code>
       * @return The bytes for cpuName.
       */
      com.google.protobuf.ByteString
          getCpuNameBytes();

      /**
       * <code>string running_tasks = 58;</code>
       * @return The runningTasks.
       */
      java.lang.String getRunningTasks();
      /**
       * <code>string running_tasks = 58;</code>
       * @return The bytes for runningTasks.
       */
      com.google.protobuf.ByteString
          getRunningTasksBytes();

      /**
       * <code>string package_list = 59;</code>
       * @return The packageList.
       */
      java.lang.String getPackageList();
      /**
       * <code>string package_list = 59;</code>
       * @return The bytes for packageList.
       */
      com.google.protobuf.ByteString
          getPackageListBytes();

      /**
       * <code>bool wechat_exist = 60;</code>
       * @return The wechatExist.
       */
      boolean getWechatExist();

      /**
       * <code>int64 ts = 61;</code>
       * @return The ts.
       */
      long getTs();

      /**
       * <code>int32 ts_offset = 62;</code>
       * @return The tsOffset.
       */
      int getTsOffset();

      /**
       * <code>int32 uid = 63;</code>
       * @return The uid.
       */
      int getUid();

      /**
       * <code>int64 passport_id = 64;</code>
       * @return The passportId.
       */
      long getPassportId();

      /**
       * <code>string open_id = 65;</code>
       * @return The openId.
       */
      java.lang.String getOpenId();
      /**
       * <code>string open_id = 65;</code>
       * @return The bytes for openId.
       */
      com.google.protobuf.ByteString
          getOpenIdBytes();

      /**
       * <code>string wifi_list = 66;</code>
       * @return The wifiList.
       */
      java.lang.String getWifiList();
      /**
       * <code>string wifi_list = 66;</code>
       * @return The bytes for wifiList.
       */
      com.google.protobuf.ByteString
          getWifiListBytes();
    }

        /**
         * One record of the event and device fields declared below. It is a nested static class,
         * so it needs no enclosing Daq instance to exist.
         *
         * <pre>
         *风险信息
         * </pre>
         */
        // Device, sensor and system snapshot; string fields default to "" and numeric ones to 0.
        public  static final class Risk extends
                GeneratedMessageLite<
                        Risk, Risk.Builder> implements
                RiskOrBuilder {
            /**
             * Volatile so that once one thread stores a parser, other threads see the fully built
             * object rather than a stale null.
             */
            private static volatile Parser<Risk> PARSER;

            public static com.google.protobuf.Parser<Risk> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
            /**
             * Built through the private constructor, so every string field of the default instance
             * is the empty string. The clear methods copy their reset values from this instance.
             */
            private static final Risk DEFAULT_INSTANCE = new Risk();

            static {
                // Static initializers run in source order, so this must stay after
                // DEFAULT_INSTANCE is assigned. If it were moved above that assignment, null would
                // be registered as the default for Risk.
                GeneratedMessageLite.registerDefaultInstance(Risk.class, DEFAULT_INSTANCE);
            }

            public static ProtoDaq.Daq.Risk getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Private, so new instances come only from inside this class. Every string field
             * starts as "" rather than null, which lets the getters and the Bytes getters run
             * without a null check. The int, long and boolean fields need no line here because
             * Java already starts them at 0 or false.
             */
            private Risk() {
                deviceId_ = "";
                deviceName_ = "";
                idfa_ = "";
                idfv_ = "";
                mno_ = "";
                imei_ = "";
                mac_ = "";
                ssid_ = "";
                bssid_ = "";
                lat_ = "";
                lng_ = "";
                packageName_ = "";
                appVersion_ = "";
                localIpAddress_ = "";
                networkType_ = "";
                cid_ = "";
                bluetoothMac_ = "";
                userAgent_ = "";
                androidId_ = "";
                meid_ = "";
                uuid_ = "";
                kernelVersion_ = "";
                localizedModel_ = "";
                buildRelease_ = "";
                buildDisplay_ = "";
                buildProduct_ = "";
                buildTags_ = "";
                acceleration_ = "";
                magnetic_ = "";
                orientation_ = "";
                gyroscope_ = "";
                light_ = "";
                pressure_ = "";
                temperature_ = "";
                proximity_ = "";
                gravity_ = "";
                linearAcceleration_ = "";
                rotationVector_ = "";
                batteryStatus_ = "";
                language_ = "";
                timeZone_ = "";
                cpuInfo_ = "";
                cpuName_ = "";
                runningTasks_ = "";
                packageList_ = "";
                openId_ = "";
                wifiList_ = "";
            }
            public static final int EVENT_FIELD_NUMBER = 1;
            /**
             * Starts at 0 as Java sets it, which is why the constructor has no line for it.
             */
            private int event_;
            /**
             * <code>int32 event = 1;</code>
             * @return The event.
             */
            @Override
            public int getEvent() {
                return event_;
            }
            /**
             * <code>int32 event = 1;</code>
             * @param value The event to set.
             */
            private void setEvent(int value) {

                // The setters are private, so a Risk is changed only from code inside this class.
                // Any int is accepted here, including 0 and negative values.
                event_ = value;
            }
            /**
             * <code>int32 event = 1;</code>
             */
            private void clearEvent() {

                // Zero is this field's default, the same value a newly built Risk holds.
                event_ = 0;
            }

            /**
             * Field numbers are the tags written on the wire, not positions in the class. Each
             * must stay unique within Risk and must never change, or bytes encoded earlier decode
             * into the wrong field or are skipped.
             */
            public static final int DEVICE_ID_FIELD_NUMBER = 2;
            private String deviceId_;
            /**
             * <code>string deviceId = 2;</code>
             * @return The deviceId.
             */
            @Override
            public String getDeviceId() {
                return deviceId_;
            }
            /**
             * <code>string deviceId = 2;</code>
             * @return The bytes for deviceId.
             */
            @Override
            public ByteString getDeviceIdBytes() {
                // Encodes on every call and returns a new ByteString, so a caller in a loop pays
                // for the UTF-8 encoding each time. For example, "ab" gives 2 bytes, while "é" is
                // one char but gives 2 bytes.
                return ByteString.copyFromUtf8(deviceId_);
            }
            /**
             * <code>string deviceId = 2;</code>
             * @param value The deviceId to set.
             */
            private void setDeviceId(
                    String value) {
                // A null throws NullPointerException here, before the assignment, so the field
                // keeps its previous value and never becomes null.
                Objects.requireNonNull(value);

                // Stores the reference as given. An empty string is accepted and is the same as
                // the default value.
                deviceId_ = value;
            }
            /**
             * <code>string deviceId = 2;</code>
             */
            private void clearDeviceId() {

                // Resets to the default instance's value, which is "" because that instance is
                // built by the private constructor.
                deviceId_ = getDefaultInstance().getDeviceId();
            }
            /**
             * <code>string deviceId = 2;</code>
             * @param value The bytes for deviceId to set.
             */
            private void setDeviceIdBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Runs before the assignment, so bytes that are not valid UTF-8 throw
                // IllegalArgumentException and deviceId_ keeps its old value. Without it,
                // toStringUtf8 would replace bad sequences with U+FFFD and store a different value
                // from the one passed in.
                checkByteStringIsUtf8(value);
                // Decodes once at set time, so the field always holds a String and the plain
                // getter returns it without any conversion.
                deviceId_ = value.toStringUtf8();

            }

            public static final int DEVICE_NAME_FIELD_NUMBER = 3;
            private String deviceName_;
            /**
             * <code>string deviceName = 3;</code>
             * @return The deviceName.
             */
            @Override
            public String getDeviceName() {
                return deviceName_;
            }
            /**
             * <code>string deviceName = 3;</code>
             * @return The bytes for deviceName.
             */
            @Override
            public ByteString getDeviceNameBytes() {
                return ByteString.copyFromUtf8(deviceName_);
            }
            /**
             * <code>string deviceName = 3;</code>
             * @param value The deviceName to set.
             */
            private void setDeviceName(
                    String value) {
                Objects.requireNonNull(value);

                deviceName_ = value;
            }
            /**
             * <code>string deviceName = 3;</code>
             */
            private void clearDeviceName() {

                deviceName_ = getDefaultInstance().getDeviceName();
            }
            /**
             * <code>string deviceName = 3;</code>
             * @param value The bytes for deviceName to set.
             */
            private void setDeviceNameBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Checked before assignment as for deviceId: invalid UTF-8 throws and deviceName_
                // is left unchanged.
                checkByteStringIsUtf8(value);
                deviceName_ = value.toStringUtf8();

            }

            public static final int IDFA_FIELD_NUMBER = 4;
            private String idfa_;
            /**
             * <code>string idfa = 4;</code>
             * @return The idfa.
             */
            @Override
            public String getIdfa() {
                return idfa_;
            }
            /**
             * <code>string idfa = 4;</code>
             * @return The bytes for idfa.
             */
            @Override
            public ByteString getIdfaBytes() {
                return ByteString.copyFromUtf8(idfa_);
            }
            /**
             * <code>string idfa = 4;</code>
             * @param value The idfa to set.
             */
            private void setIdfa(
                    String value) {
                Objects.requireNonNull(value);

                idfa_ = value;
            }
            /**
             * <code>string idfa = 4;</code>
             */
            private void clearIdfa() {

                idfa_ = getDefaultInstance().getIdfa();
            }
            /**
             * <code>string idfa = 4;</code>
             * @param value The bytes for idfa to set.
             */
            private void setIdfaBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before idfa_ is touched.
                checkByteStringIsUtf8(value);
                idfa_ = value.toStringUtf8();

            }

            public static final int IDFV_FIELD_NUMBER = 5;
            private String idfv_;
            /**
             * <code>string idfv = 5;</code>
             * @return The idfv.
             */
            @Override
            public String getIdfv() {
                return idfv_;
            }
            /**
             * <code>string idfv = 5;</code>
             * @return The bytes for idfv.
             */
            @Override
            public ByteString getIdfvBytes() {
                return ByteString.copyFromUtf8(idfv_);
            }
            /**
             * <code>string idfv = 5;</code>
             * @param value The idfv to set.
             */
            private void setIdfv(
                    String value) {
                Objects.requireNonNull(value);

                idfv_ = value;
            }
            /**
             * <code>string idfv = 5;</code>
             */
            private void clearIdfv() {

                idfv_ = getDefaultInstance().getIdfv();
            }
            /**
             * <code>string idfv = 5;</code>
             * @param value The bytes for idfv to set.
             */
            private void setIdfvBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before idfv_ is touched.
                checkByteStringIsUtf8(value);
                idfv_ = value.toStringUtf8();

            }

            public static final int MNO_FIELD_NUMBER = 6;
            private String mno_;
            /**
             * <code>string mno = 6;</code>
             * @return The mno.
             */
            @Override
            public String getMno() {
                return mno_;
            }
            /**
             * <code>string mno = 6;</code>
             * @return The bytes for mno.
             */
            @Override
            public ByteString getMnoBytes() {
                return ByteString.copyFromUtf8(mno_);
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The mno to set.
             */
            private void setMno(
                    String value) {
                Objects.requireNonNull(value);

                mno_ = value;
            }
            /**
             * <code>string mno = 6;</code>
             */
            private void clearMno() {

                mno_ = getDefaultInstance().getMno();
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The bytes for mno to set.
             */
            private void setMnoBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before mno_ is touched.
                checkByteStringIsUtf8(value);
                mno_ = value.toStringUtf8();

            }

            public static final int IMEI_FIELD_NUMBER = 7;
            private String imei_;
            /**
             * <code>string imei = 7;</code>
             * @return The imei.
             */
            @Override
            public String getImei() {
                return imei_;
            }
            /**
             * <code>string imei = 7;</code>
             * @return The bytes for imei.
             */
            @Override
            public ByteString getImeiBytes() {
                return ByteString.copyFromUtf8(imei_);
            }
            /**
             * <code>string imei = 7;</code>
             * @param value The imei to set.
             */
            private void setImei(
                    String value) {
                Objects.requireNonNull(value);

                imei_ = value;
            }
            /**
             * <code>string imei = 7;</code>
             */
            private void clearImei() {

                imei_ = getDefaultInstance().getImei();
            }
            /**
             * <code>string imei = 7;</code>
             * @param value The bytes for imei to set.
             */
            private void setImeiBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before imei_ is touched.
                checkByteStringIsUtf8(value);
                imei_ = value.toStringUtf8();

            }

            public static final int MAC_FIELD_NUMBER = 8;
            private String mac_;
            /**
             * <code>string mac = 8;</code>
             * @return The mac.
             */
            @Override
            public String getMac() {
                return mac_;
            }
            /**
             * <code>string mac = 8;</code>
             * @return The bytes for mac.
             */
            @Override
            public ByteString getMacBytes() {
                return ByteString.copyFromUtf8(mac_);
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The mac to set.
             */
            private void setMac(
                    String value) {
                Objects.requireNonNull(value);

                mac_ = value;
            }
            /**
             * <code>string mac = 8;</code>
             */
            private void clearMac() {

                mac_ = getDefaultInstance().getMac();
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The bytes for mac to set.
             */
            private void setMacBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before mac_ is touched.
                checkByteStringIsUtf8(value);
                mac_ = value.toStringUtf8();

            }

            public static final int SSID_FIELD_NUMBER = 9;
            private String ssid_;
            /**
             * <code>string ssid = 9;</code>
             * @return The ssid.
             */
            @Override
            public String getSsid() {
                return ssid_;
            }
            /**
             * <code>string ssid = 9;</code>
             * @return The bytes for ssid.
             */
            @Override
            public ByteString getSsidBytes() {
                return ByteString.copyFromUtf8(ssid_);
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The ssid to set.
             */
            private void setSsid(
                    String value) {
                Objects.requireNonNull(value);

                ssid_ = value;
            }
            /**
             * <code>string ssid = 9;</code>
             */
            private void clearSsid() {

                ssid_ = getDefaultInstance().getSsid();
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The bytes for ssid to set.
             */
            private void setSsidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before ssid_ is touched.
                checkByteStringIsUtf8(value);
                ssid_ = value.toStringUtf8();

            }

            public static final int BSSID_FIELD_NUMBER = 10;
            private String bssid_;
            /**
             * <code>string bssid = 10;</code>
             * @return The bssid.
             */
            @Override
            public String getBssid() {
                return bssid_;
            }
            /**
             * <code>string bssid = 10;</code>
             * @return The bytes for bssid.
             */
            @Override
            public ByteString getBssidBytes() {
                return ByteString.copyFromUtf8(bssid_);
            }
            /**
             * <code>string bssid = 10;</code>
             * @param value The bssid to set.
             */
            private void setBssid(
                    String value) {
                Objects.requireNonNull(value);

                bssid_ = value;
            }
            /**
             * <code>string bssid = 10;</code>
             */
            private void clearBssid() {

                bssid_ = getDefaultInstance().getBssid();
            }
            /**
             * <code>string bssid = 10;</code>
             * @param value The bytes for bssid to set.
             */
            private void setBssidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before bssid_ is touched.
                checkByteStringIsUtf8(value);
                bssid_ = value.toStringUtf8();

            }

            public static final int LAT_FIELD_NUMBER = 11;
            /**
             * lat_ and lng_ are held as text. Nothing here parses them or checks a range, so any
             * valid UTF-8 string is accepted, the empty string included.
             */
            private String lat_;
            /**
             * <code>string lat = 11;</code>
             * @return The lat.
             */
            @Override
            public String getLat() {
                return lat_;
            }
            /**
             * <code>string lat = 11;</code>
             * @return The bytes for lat.
             */
            @Override
            public ByteString getLatBytes() {
                return ByteString.copyFromUtf8(lat_);
            }
            /**
             * <code>string lat = 11;</code>
             * @param value The lat to set.
             */
            private void setLat(
                    String value) {
                Objects.requireNonNull(value);

                lat_ = value;
            }
            /**
             * <code>string lat = 11;</code>
             */
            private void clearLat() {

                lat_ = getDefaultInstance().getLat();
            }
            /**
             * <code>string lat = 11;</code>
             * @param value The bytes for lat to set.
             */
            private void setLatBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before lat_ is touched; a well-formed but non-numeric
                // string still passes.
                checkByteStringIsUtf8(value);
                lat_ = value.toStringUtf8();

            }

            public static final int LNG_FIELD_NUMBER = 12;
            private String lng_;
            /**
             * <code>string lng = 12;</code>
             * @return The lng.
             */
            @Override
            public String getLng() {
                return lng_;
            }
            /**
             * <code>string lng = 12;</code>
             * @return The bytes for lng.
             */
            @Override
            public ByteString getLngBytes() {
                return ByteString.copyFromUtf8(lng_);
            }
            /**
             * <code>string lng = 12;</code>
             * @param value The lng to set.
             */
            private void setLng(
                    String value) {
                Objects.requireNonNull(value);

                lng_ = value;
            }
            /**
             * <code>string lng = 12;</code>
             */
            private void clearLng() {

                lng_ = getDefaultInstance().getLng();
            }
            /**
             * <code>string lng = 12;</code>
             * @param value The bytes for lng to set.
             */
            private void setLngBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before lng_ is touched; as with lat_, no numeric
                // check follows.
                checkByteStringIsUtf8(value);
                lng_ = value.toStringUtf8();

            }

            public static final int PACKAGE_NAME_FIELD_NUMBER = 13;
            private String packageName_;
            /**
             * <code>string packageName = 13;</code>
             * @return The packageName.
             */
            @Override
            public String getPackageName() {
                return packageName_;
            }
            /**
             * <code>string packageName = 13;</code>
             * @return The bytes for packageName.
             */
            @Override
            public ByteString getPackageNameBytes() {
                return ByteString.copyFromUtf8(packageName_);
            }
            /**
             * <code>string packageName = 13;</code>
             * @param value The packageName to set.
             */
            private void setPackageName(
                    String value) {
                Objects.requireNonNull(value);

                packageName_ = value;
            }
            /**
             * <code>string packageName = 13;</code>
             */
            private void clearPackageName() {

                packageName_ = getDefaultInstance().getPackageName();
            }
            /**
             * <code>string packageName = 13;</code>
             * @param value The bytes for packageName to set.
             */
            private void setPackageNameBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before packageName_ is touched.
                checkByteStringIsUtf8(value);
                packageName_ = value.toStringUtf8();

            }

            public static final int APP_ID_FIELD_NUMBER = 14;
            /**
             * An int field, unlike most of its neighbours. It has no null or UTF-8 check and
             * resets to 0.
             */
            private int appId_;
            /**
             * <code>int32 appId = 14;</code>
             * @return The appId.
             */
            @Override
            public int getAppId() {
                return appId_;
            }
            /**
             * <code>int32 appId = 14;</code>
             * @param value The appId to set.
             */
            private void setAppId(int value) {

                appId_ = value;
            }
            /**
             * <code>int32 appId = 14;</code>
             */
            private void clearAppId() {

                // Zero is the default, matching what a new Risk holds.
                appId_ = 0;
            }

            public static final int APP_VERSION_FIELD_NUMBER = 15;
            private String appVersion_;
            /**
             * <code>string appVersion = 15;</code>
             * @return The appVersion.
             */
            @Override
            public String getAppVersion() {
                return appVersion_;
            }
            /**
             * <code>string appVersion = 15;</code>
             * @return The bytes for appVersion.
             */
            @Override
            public ByteString getAppVersionBytes() {
                return ByteString.copyFromUtf8(appVersion_);
            }
            /**
             * <code>string appVersion = 15;</code>
             * @param value The appVersion to set.
             */
            private void setAppVersion(
                    String value) {
                Objects.requireNonNull(value);

                appVersion_ = value;
            }
            /**
             * <code>string appVersion = 15;</code>
             */
            private void clearAppVersion() {

                appVersion_ = getDefaultInstance().getAppVersion();
            }
            /**
             * <code>string appVersion = 15;</code>
             * @param value The bytes for appVersion to set.
             */
            private void setAppVersionBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before appVersion_ is touched.
                checkByteStringIsUtf8(value);
                appVersion_ = value.toStringUtf8();

            }

            public static final int LOCAL_IP_ADDRESS_FIELD_NUMBER = 16;
            private String localIpAddress_;
            /**
             * <code>string localIpAddress = 16;</code>
             * @return The localIpAddress.
             */
            @Override
            public String getLocalIpAddress() {
                return localIpAddress_;
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @return The bytes for localIpAddress.
             */
            @Override
            public ByteString getLocalIpAddressBytes() {
                return ByteString.copyFromUtf8(localIpAddress_);
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @param value The localIpAddress to set.
             */
            private void setLocalIpAddress(
                    String value) {
                Objects.requireNonNull(value);

                localIpAddress_ = value;
            }
            /**
             * <code>string localIpAddress = 16;</code>
             */
            private void clearLocalIpAddress() {

                localIpAddress_ = getDefaultInstance().getLocalIpAddress();
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @param value The bytes for localIpAddress to set.
             */
            private void setLocalIpAddressBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before localIpAddress_ is touched. The text is not
                // parsed as an address.
                checkByteStringIsUtf8(value);
                localIpAddress_ = value.toStringUtf8();

            }

            public static final int NETWORK_TYPE_FIELD_NUMBER = 17;
            private String networkType_;
            /**
             * <code>string networkType = 17;</code>
             * @return The networkType.
             */
            @Override
            public String getNetworkType() {
                return networkType_;
            }
            /**
             * <code>string networkType = 17;</code>
             * @return The bytes for networkType.
             */
            @Override
            public ByteString getNetworkTypeBytes() {
                return ByteString.copyFromUtf8(networkType_);
            }
            /**
             * <code>string networkType = 17;</code>
             * @param value The networkType to set.
             */
            private void setNetworkType(
                    String value) {
                Objects.requireNonNull(value);

                networkType_ = value;
            }
            /**
             * <code>string networkType = 17;</code>
             */
            private void clearNetworkType() {

                networkType_ = getDefaultInstance().getNetworkType();
            }
            /**
             * <code>string networkType = 17;</code>
             * @param value The bytes for networkType to set.
             */
            private void setNetworkTypeBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before networkType_ is touched.
                checkByteStringIsUtf8(value);
                networkType_ = value.toStringUtf8();

            }

            public static final int CID_FIELD_NUMBER = 18;
            private String cid_;
            /**
             * <code>string cid = 18;</code>
             * @return The cid.
             */
            @Override
            public String getCid() {
                return cid_;
            }
            /**
             * <code>string cid = 18;</code>
             * @return The bytes for cid.
             */
            @Override
            public ByteString getCidBytes() {
                return ByteString.copyFromUtf8(cid_);
            }
            /**
             * <code>string cid = 18;</code>
             * @param value The cid to set.
             */
            private void setCid(
                    String value) {
                Objects.requireNonNull(value);

                cid_ = value;
            }
            /**
             * <code>string cid = 18;</code>
             */
            private void clearCid() {

                cid_ = getDefaultInstance().getCid();
            }
            /**
             * <code>string cid = 18;</code>
             * @param value The bytes for cid to set.
             */
            private void setCidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before cid_ is touched.
                checkByteStringIsUtf8(value);
                cid_ = value.toStringUtf8();

            }

            public static final int BLUETOOTH_MAC_FIELD_NUMBER = 19;
            private String bluetoothMac_;
            /**
             * <code>string bluetoothMac = 19;</code>
             * @return The bluetoothMac.
             */
            @Override
            public String getBluetoothMac() {
                return bluetoothMac_;
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @return The bytes for bluetoothMac.
             */
            @Override
            public ByteString getBluetoothMacBytes() {
                return ByteString.copyFromUtf8(bluetoothMac_);
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @param value The bluetoothMac to set.
             */
            private void setBluetoothMac(
                    String value) {
                Objects.requireNonNull(value);

                bluetoothMac_ = value;
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             */
            private void clearBluetoothMac() {

                bluetoothMac_ = getDefaultInstance().getBluetoothMac();
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @param value The bytes for bluetoothMac to set.
             */
            private void setBluetoothMacBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before bluetoothMac_ is touched.
                checkByteStringIsUtf8(value);
                bluetoothMac_ = value.toStringUtf8();

            }

            public static final int USER_AGENT_FIELD_NUMBER = 20;
            private String userAgent_;
            /**
             * <code>string userAgent = 20;</code>
             * @return The userAgent.
             */
            @Override
            public String getUserAgent() {
                return userAgent_;
            }
            /**
             * <code>string userAgent = 20;</code>
             * @return The bytes for userAgent.
             */
            @Override
            public ByteString getUserAgentBytes() {
                return ByteString.copyFromUtf8(userAgent_);
            }
            /**
             * <code>string userAgent = 20;</code>
             * @param value The userAgent to set.
             */
            private void setUserAgent(
                    String value) {
                Objects.requireNonNull(value);

                userAgent_ = value;
            }
            /**
             * <code>string userAgent = 20;</code>
             */
            private void clearUserAgent() {

                userAgent_ = getDefaultInstance().getUserAgent();
            }
            /**
             * <code>string userAgent = 20;</code>
             * @param value The bytes for userAgent to set.
             */
            private void setUserAgentBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before userAgent_ is touched.
                checkByteStringIsUtf8(value);
                userAgent_ = value.toStringUtf8();

            }

            public static final int IS_ROOTED_FIELD_NUMBER = 21;
            /**
             * Starts at false as Java sets it; the constructor has no line for it.
             */
            private boolean isRooted_;
            /**
             * <code>bool isRooted = 21;</code>
             * @return The isRooted.
             */
            @Override
            public boolean getIsRooted() {
                return isRooted_;
            }
            /**
             * <code>bool isRooted = 21;</code>
             * @param value The isRooted to set.
             */
            private void setIsRooted(boolean value) {

                isRooted_ = value;
            }
            /**
             * <code>bool isRooted = 21;</code>
             */
            private void clearIsRooted() {

                // false is the default, the same value a new Risk holds.
                isRooted_ = false;
            }

            public static final int IS_HOOKED_FIELD_NUMBER = 22;
            private boolean isHooked_;
            /**
             * <code>bool isHooked = 22;</code>
             * @return The isHooked.
             */
            @Override
            public boolean getIsHooked() {
                return isHooked_;
            }
            /**
             * <code>bool isHooked = 22;</code>
             * @param value The isHooked to set.
             */
            private void setIsHooked(boolean value) {

                isHooked_ = value;
            }
            /**
             * <code>bool isHooked = 22;</code>
             */
            private void clearIsHooked() {

                // Resets to false, the same default as isRooted_.
                isHooked_ = false;
            }

            public static final int ANDROID_ID_FIELD_NUMBER = 23;
            private String androidId_;
            /**
             * <code>string androidId = 23;</code>
             * @return The androidId.
             */
            @Override
            public String getAndroidId() {
                return androidId_;
            }
            /**
             * <code>string androidId = 23;</code>
             * @return The bytes for androidId.
             */
            @Override
            public ByteString getAndroidIdBytes() {
                return ByteString.copyFromUtf8(androidId_);
            }
            /**
             * <code>string androidId = 23;</code>
             * @param value The androidId to set.
             */
            private void setAndroidId(
                    String value) {
                Objects.requireNonNull(value);

                androidId_ = value;
            }
            /**
             * <code>string androidId = 23;</code>
             */
            private void clearAndroidId() {

                androidId_ = getDefaultInstance().getAndroidId();
            }
            /**
             * <code>string androidId = 23;</code>
             * @param value The bytes for androidId to set.
             */
            private void setAndroidIdBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before androidId_ is touched.
                checkByteStringIsUtf8(value);
                androidId_ = value.toStringUtf8();

            }

            public static final int MEID_FIELD_NUMBER = 24;
            private String meid_;
            /**
             * <code>string meid = 24;</code>
             * @return The meid.
             */
            @Override
            public String getMeid() {
                return meid_;
            }
            /**
             * <code>string meid = 24;</code>
             * @return The bytes for meid.
             */
            @Override
            public ByteString getMeidBytes() {
                return ByteString.copyFromUtf8(meid_);
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The meid to set.
             */
            private void setMeid(
                    String value) {
                Objects.requireNonNull(value);

                meid_ = value;
            }
            /**
             * <code>string meid = 24;</code>
             */
            private void clearMeid() {

                meid_ = getDefaultInstance().getMeid();
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The bytes for meid to set.
             */
            private void setMeidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before meid_ is touched.
                checkByteStringIsUtf8(value);
                meid_ = value.toStringUtf8();

            }

            public static final int UUID_FIELD_NUMBER = 25;
            private String uuid_;
            /**
             * <code>string uuid = 25;</code>
             * @return The uuid.
             */
            @Override
            public String getUuid() {
                return uuid_;
            }
            /**
             * <code>string uuid = 25;</code>
             * @return The bytes for uuid.
             */
            @Override
            public ByteString getUuidBytes() {
                return ByteString.copyFromUtf8(uuid_);
            }
            /**
             * <code>string uuid = 25;</code>
             * @param value The uuid to set.
             */
            private void setUuid(
                    String value) {
                Objects.requireNonNull(value);

                uuid_ = value;
            }
            /**
             * <code>string uuid = 25;</code>
             */
            private void clearUuid() {

                uuid_ = getDefaultInstance().getUuid();
            }
            /**
             * <code>string uuid = 25;</code>
             * @param value The bytes for uuid to set.
             */
            private void setUuidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before uuid_ is touched. The text is not checked
                // against any UUID layout.
                checkByteStringIsUtf8(value);
                uuid_ = value.toStringUtf8();

            }

            public static final int KERNEL_VERSION_FIELD_NUMBER = 26;
            /**
             * String fields start at "" so that getters and the Bytes getters work before any setter
             * runs. This matches what each clear method restores.
             */
            private String kernelVersion_;
            /**
             * <code>string kernelVersion = 26;</code>
             * @return The kernelVersion.
             */
            @Override
            public String getKernelVersion() {
                return kernelVersion_;
            }
            /**
             * <code>string kernelVersion = 26;</code>
             * @return The bytes for kernelVersion.
             */
            @Override
            public ByteString getKernelVersionBytes() {
                // Same per-call encoding as the other Bytes getters. kernelVersion_ is never null
                // here because the constructor sets it to "".
                return ByteString.copyFromUtf8(kernelVersion_);
            }

            public static final int LOCALIZED_MODEL_FIELD_NUMBER = 27;
            /**
             * Starts as "" from the constructor, like every string field from here to the end.
             */
            private String localizedModel_;

            public static final int CAPACITY_FIELD_NUMBER = 28;
            /**
             * Not set in the constructor, so it starts at 0. The same holds for every long, int
             * and boolean field from here to the end.
             */
            /**
             * Numeric fields rely on Java's zero default, which matches the value their clear methods
             * set.
             */
            private long capacity_;

            public static final int BUILD_RELEASE_FIELD_NUMBER = 29;
            private String buildRelease_;

            public static final int BUILD_DISPLAY_FIELD_NUMBER = 30;
            private String buildDisplay_;

            public static final int BUILD_PRODUCT_FIELD_NUMBER = 31;
            private String buildProduct_;

            public static final int BUILD_TAGS_FIELD_NUMBER = 32;
            private String buildTags_;

            public static final int ACCELERATION_FIELD_NUMBER = 33;
            private String acceleration_;

            public static final int MAGNETIC_FIELD_NUMBER = 34;
            private String magnetic_;

            public static final int ORIENTATION_FIELD_NUMBER = 35;
            private String orientation_;

            public static final int GYROSCOPE_FIELD_NUMBER = 36;
            private String gyroscope_;

            public static final int LIGHT_FIELD_NUMBER = 37;
            private String light_;

            public static final int PRESSURE_FIELD_NUMBER = 38;
            private String pressure_;

            public static final int TEMPERATURE_FIELD_NUMBER = 39;
            private String temperature_;

            public static final int PROXIMITY_FIELD_NUMBER = 40;
            private String proximity_;

            public static final int GRAVITY_FIELD_NUMBER = 41;
            private String gravity_;

            public static final int LINEAR_ACCELERATION_FIELD_NUMBER = 42;
            private String linearAcceleration_;

            public static final int ROTATION_VECTOR_FIELD_NUMBER = 43;
            private String rotationVector_;

            public static final int BATTERY_STATUS_FIELD_NUMBER = 44;
            private String batteryStatus_;

            public static final int LANGUAGE_FIELD_NUMBER = 45;
            private String language_;

            public static final int TIME_ZONE_FIELD_NUMBER = 46;
            private String timeZone_;

            public static final int BOOT_TIME_FIELD_NUMBER = 47;
            /**
             * Held as a Java long, so any 64-bit value fits without overflow on assignment.
             */
            private long bootTime_;

            public static final int CURRENT_TIME_FIELD_NUMBER = 48;
            private long currentTime_;

            public static final int DEVICE_TOTAL_MEMORY_SIZE_FIELD_NUMBER = 49;
            private long deviceTotalMemorySize_;

            public static final int DEVICE_AVAILABLE_MEMORY_SIZE_FIELD_NUMBER = 50;
            private long deviceAvailableMemorySize_;

            public static final int SD_TOTAL_SIZE_FIELD_NUMBER = 51;
            private long sdTotalSize_;

            public static final int SD_AVAILABLE_SIZE_FIELD_NUMBER = 52;
            private long sdAvailableSize_;

            public static final int MAX_CPU_FREQ_FIELD_NUMBER = 53;
            private int maxCpuFreq_;

            public static final int MIN_CPU_FREQ_FIELD_NUMBER = 54;
            private int minCpuFreq_;

            public static final int CUR_CPU_FREQ_FIELD_NUMBER = 55;
            private int curCpuFreq_;

            public static final int CPU_INFO_FIELD_NUMBER = 56;
            private String cpuInfo_;

            public static final int CPU_NAME_FIELD_NUMBER = 57;
            private String cpuName_;

            public static final int RUNNING_TASKS_FIELD_NUMBER = 58;
            private String runningTasks_;

            public static final int PACKAGE_LIST_FIELD_NUMBER = 59;
            private String packageList_;

            public static final int WECHAT_EXIST_FIELD_NUMBER = 60;
            /**
             * Starts at false, as Java sets every boolean field.
             */
            /**
             * Starts false by Java default, the same value clearWechatExist restores.
             */
            private boolean wechatExist_;

            public static final int TS_FIELD_NUMBER = 61;
            /**
             * Starts at 0, as Java sets every long field.
             */
            private long ts_;

            public static final int TS_OFFSET_FIELD_NUMBER = 62;
            private int tsOffset_;

            public static final int UID_FIELD_NUMBER = 63;
            private int uid_;

            public static final int PASSPORT_ID_FIELD_NUMBER = 64;
            private long passportId_;

            public static final int OPEN_ID_FIELD_NUMBER = 65;
            /**
             * Last field. Like every string here it starts at "", so getOpenId never returns null.
             */
            private String openId_;

            public static final int WIFI_LIST_FIELD_NUMBER = 66;
            /**
             * Highest field number in Risk. A new field needs a number not used above, or old and
             * new data would clash on the wire.
             */
            private String wifiList_;
            /**
             * <code>string wifi_list = 66;</code>
             * @return The wifiList.
             */
            @java.lang.Override
            public java.lang.String getWifiList() {
                return wifiList_;
            }
            /**
             * <code>string wifi_list = 66;</code>
             * @return The bytes for wifiList.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                    getWifiListBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(wifiList_);
            }
            /**
             * <code>string wifi_list = 66;</code>
             * @param value The wifiList to set.
             */
            private void setWifiList(
                    java.lang.String value) {
                java.util.Objects.requireNonNull(value);

                wifiList_ = value;
            }
            /**
             * <code>string wifi_list = 66;</code>
             */
            private void clearWifiList() {

                wifiList_ = getDefaultInstance().getWifiList();
            }
            /**
             * <code>string wifi_list = 66;</code>
             * @param value The bytes for wifiList to set.
             */
            private void setWifiListBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                wifiList_ = value.toStringUtf8();

            }

            public static ProtoDaq.Daq.Risk parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ProtoDaq.Daq.Risk parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ProtoDaq.Daq.Risk parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ProtoDaq.Daq.Risk parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ProtoDaq.Daq.Risk parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static ProtoDaq.Daq.Risk parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ProtoDaq.Daq.Risk prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

      /**
       * Setters are private, so only code nested in Risk can change a field. Null is rejected
       * before the assignment, so a failed call keeps the old value and the getter never returns
       * null.
       */
      private void setKernelVersion(java.lang.String value) {
        Objects.requireNonNull(value);
        kernelVersion_ = value;
      }

      /**
       * Restores whatever the default instance holds for this field, which is "" from its
       * initialiser. Clearing and never setting therefore read the same.
       */
      private void clearKernelVersion() {
        kernelVersion_ = getDefaultInstance().getKernelVersion();
      }

      /**
       * The UTF-8 check runs before the assignment. Invalid bytes throw IllegalArgumentException
       * and the field keeps its old value. For example, bytes C3 A9 decode to "é", while a lone C3
       * is rejected.
       */
      private void setKernelVersionBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        kernelVersion_ = value.toStringUtf8();
      }

      /**
       * Returns the stored String as is. The "" initialiser and the null-rejecting setters mean it
       * never returns null.
       */
      @Override
      public java.lang.String getLocalizedModel() {
        return localizedModel_;
      }

      /**
       * Encodes on every call, so each call builds a new ByteString. Its size() counts UTF-8
       * bytes, not chars: "né" has length 2 but gives 3 bytes.
       */
      @Override
      public com.google.protobuf.ByteString getLocalizedModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(localizedModel_);
      }

      /**
       * Same rules as setKernelVersion. Only the Bytes setter checks the encoding; a String is
       * stored as given.
       */
      private void setLocalizedModel(java.lang.String value) {
        Objects.requireNonNull(value);
        localizedModel_ = value;
      }

      private void clearLocalizedModel() {
        localizedModel_ = getDefaultInstance().getLocalizedModel();
      }

      /**
       * Same check-then-assign order as setKernelVersionBytes: invalid UTF-8 throws and leaves
       * localizedModel_ unchanged.
       */
      private void setLocalizedModelBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        localizedModel_ = value.toStringUtf8();
      }

      /**
       * capacity is a plain long with no unit fixed by this class. 0 is both the initial and the
       * cleared value.
       */
      @Override
      public long getCapacity() {
        return capacity_;
      }

      private void setCapacity(long value) {
        capacity_ = value;
      }

      /**
       * Setting 0 and clearing give the same state. No separate presence flag is kept, so a reader
       * cannot tell 0 from unset.
       */
      private void clearCapacity() {
        capacity_ = 0L;
      }

      @Override
      public java.lang.String getBuildRelease() {
        return buildRelease_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildReleaseBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildRelease_);
      }

      private void setBuildRelease(java.lang.String value) {
        Objects.requireNonNull(value);
        buildRelease_ = value;
      }

      private void clearBuildRelease() {
        buildRelease_ = getDefaultInstance().getBuildRelease();
      }

      private void setBuildReleaseBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildRelease_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildDisplay() {
        return buildDisplay_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildDisplayBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildDisplay_);
      }

      private void setBuildDisplay(java.lang.String value) {
        Objects.requireNonNull(value);
        buildDisplay_ = value;
      }

      private void clearBuildDisplay() {
        buildDisplay_ = getDefaultInstance().getBuildDisplay();
      }

      private void setBuildDisplayBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildDisplay_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildProduct() {
        return buildProduct_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildProductBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildProduct_);
      }

      private void setBuildProduct(java.lang.String value) {
        Objects.requireNonNull(value);
        buildProduct_ = value;
      }

      private void clearBuildProduct() {
        buildProduct_ = getDefaultInstance().getBuildProduct();
      }

      private void setBuildProductBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildProduct_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildTags() {
        return buildTags_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildTagsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildTags_);
      }

      private void setBuildTags(java.lang.String value) {
        Objects.requireNonNull(value);
        buildTags_ = value;
      }

      private void clearBuildTags() {
        buildTags_ = getDefaultInstance().getBuildTags();
      }

      private void setBuildTagsBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildTags_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getAcceleration() {
        return acceleration_;
      }

      @Override
      public com.google.protobuf.ByteString getAccelerationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(acceleration_);
      }

      private void setAcceleration(java.lang.String value) {
        Objects.requireNonNull(value);
        acceleration_ = value;
      }

      private void clearAcceleration() {
        acceleration_ = getDefaultInstance().getAcceleration();
      }

      private void setAccelerationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        acceleration_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getMagnetic() {
        return magnetic_;
      }

      @Override
      public com.google.protobuf.ByteString getMagneticBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(magnetic_);
      }

      private void setMagnetic(java.lang.String value) {
        Objects.requireNonNull(value);
        magnetic_ = value;
      }

      private void clearMagnetic() {
        magnetic_ = getDefaultInstance().getMagnetic();
      }

      private void setMagneticBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        magnetic_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getOrientation() {
        return orientation_;
      }

      @Override
      public com.google.protobuf.ByteString getOrientationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(orientation_);
      }

      private void setOrientation(java.lang.String value) {
        Objects.requireNonNull(value);
        orientation_ = value;
      }

      private void clearOrientation() {
        orientation_ = getDefaultInstance().getOrientation();
      }

      private void setOrientationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        orientation_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getGyroscope() {
        return gyroscope_;
      }

      @Override
      public com.google.protobuf.ByteString getGyroscopeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(gyroscope_);
      }

      private void setGyroscope(java.lang.String value) {
        Objects.requireNonNull(value);
        gyroscope_ = value;
      }

      private void clearGyroscope() {
        gyroscope_ = getDefaultInstance().getGyroscope();
      }

      private void setGyroscopeBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        gyroscope_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLight() {
        return light_;
      }

      @Override
      public com.google.protobuf.ByteString getLightBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(light_);
      }

      private void setLight(java.lang.String value) {
        Objects.requireNonNull(value);
        light_ = value;
      }

      private void clearLight() {
        light_ = getDefaultInstance().getLight();
      }

      private void setLightBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        light_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getPressure() {
        return pressure_;
      }

      @Override
      public com.google.protobuf.ByteString getPressureBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(pressure_);
      }

      private void setPressure(java.lang.String value) {
        Objects.requireNonNull(value);
        pressure_ = value;
      }

      private void clearPressure() {
        pressure_ = getDefaultInstance().getPressure();
      }

      private void setPressureBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        pressure_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getTemperature() {
        return temperature_;
      }

      @Override
      public com.google.protobuf.ByteString getTemperatureBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(temperature_);
      }

      private void setTemperature(java.lang.String value) {
        Objects.requireNonNull(value);
        temperature_ = value;
      }

      private void clearTemperature() {
        temperature_ = getDefaultInstance().getTemperature();
      }

      private void setTemperatureBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        temperature_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getProximity() {
        return proximity_;
      }

      @Override
      public com.google.protobuf.ByteString getProximityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(proximity_);
      }

      private void setProximity(java.lang.String value) {
        Objects.requireNonNull(value);
        proximity_ = value;
      }

      private void clearProximity() {
        proximity_ = getDefaultInstance().getProximity();
      }

      private void setProximityBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        proximity_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getGravity() {
        return gravity_;
      }

      @Override
      public com.google.protobuf.ByteString getGravityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(gravity_);
      }

      private void setGravity(java.lang.String value) {
        Objects.requireNonNull(value);
        gravity_ = value;
      }

      private void clearGravity() {
        gravity_ = getDefaultInstance().getGravity();
      }

      private void setGravityBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        gravity_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLinearAcceleration() {
        return linearAcceleration_;
      }

      @Override
      public com.google.protobuf.ByteString getLinearAccelerationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(linearAcceleration_);
      }

      private void setLinearAcceleration(java.lang.String value) {
        Objects.requireNonNull(value);
        linearAcceleration_ = value;
      }

      private void clearLinearAcceleration() {
        linearAcceleration_ = getDefaultInstance().getLinearAcceleration();
      }

      private void setLinearAccelerationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        linearAcceleration_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getRotationVector() {
        return rotationVector_;
      }

      @Override
      public com.google.protobuf.ByteString getRotationVectorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(rotationVector_);
      }

      private void setRotationVector(java.lang.String value) {
        Objects.requireNonNull(value);
        rotationVector_ = value;
      }

      private void clearRotationVector() {
        rotationVector_ = getDefaultInstance().getRotationVector();
      }

      private void setRotationVectorBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        rotationVector_ = value.toStringUtf8();
      }

      /**
       * batteryStatus is stored as free text. Any structure inside it is not parsed or checked
       * here.
       */
      @Override
      public java.lang.String getBatteryStatus() {
        return batteryStatus_;
      }

      @Override
      public com.google.protobuf.ByteString getBatteryStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(batteryStatus_);
      }

      private void setBatteryStatus(java.lang.String value) {
        Objects.requireNonNull(value);
        batteryStatus_ = value;
      }

      private void clearBatteryStatus() {
        batteryStatus_ = getDefaultInstance().getBatteryStatus();
      }

      private void setBatteryStatusBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        batteryStatus_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLanguage() {
        return language_;
      }

      @Override
      public com.google.protobuf.ByteString getLanguageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(language_);
      }

      private void setLanguage(java.lang.String value) {
        Objects.requireNonNull(value);
        language_ = value;
      }

      private void clearLanguage() {
        language_ = getDefaultInstance().getLanguage();
      }

      private void setLanguageBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getTimeZone() {
        return timeZone_;
      }

      @Override
      public com.google.protobuf.ByteString getTimeZoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(timeZone_);
      }

      private void setTimeZone(java.lang.String value) {
        Objects.requireNonNull(value);
        timeZone_ = value;
      }

      private void clearTimeZone() {
        timeZone_ = getDefaultInstance().getTimeZone();
      }

      private void setTimeZoneBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        timeZone_ = value.toStringUtf8();
      }

      /**
       * bootTime, currentTime and ts are independent longs. No range or ordering check is made
       * between them, so a bootTime later than currentTime is stored as given.
       */
      @Override
      public long getBootTime() {
        return bootTime_;
      }

      private void setBootTime(long value) {
        bootTime_ = value;
      }

      private void clearBootTime() {
        bootTime_ = 0L;
      }

      @Override
      public long getCurrentTime() {
        return currentTime_;
      }

      private void setCurrentTime(long value) {
        currentTime_ = value;
      }

      private void clearCurrentTime() {
        currentTime_ = 0L;
      }

      /**
       * Total and available memory are separate fields. Nothing here keeps the available size at
       * or below the total.
       */
      @Override
      public long getDeviceTotalMemorySize() {
        return deviceTotalMemorySize_;
      }

      private void setDeviceTotalMemorySize(long value) {
        deviceTotalMemorySize_ = value;
      }

      private void clearDeviceTotalMemorySize() {
        deviceTotalMemorySize_ = 0L;
      }

      @Override
      public long getDeviceAvailableMemorySize() {
        return deviceAvailableMemorySize_;
      }

      private void setDeviceAvailableMemorySize(long value) {
        deviceAvailableMemorySize_ = value;
      }

      private void clearDeviceAvailableMemorySize() {
        deviceAvailableMemorySize_ = 0L;
      }

      /**
       * The sd sizes follow the same rule: both default to 0 and are not checked against each
       * other.
       */
      @Override
      public long getSdTotalSize() {
        return sdTotalSize_;
      }

      private void setSdTotalSize(long value) {
        sdTotalSize_ = value;
      }

      private void clearSdTotalSize() {
        sdTotalSize_ = 0L;
      }

      @Override
      public long getSdAvailableSize() {
        return sdAvailableSize_;
      }

      private void setSdAvailableSize(long value) {
        sdAvailableSize_ = value;
      }

      private void clearSdAvailableSize() {
        sdAvailableSize_ = 0L;
      }

      /**
       * CPU frequencies are int, so values above 2147483647 cannot be held. No min <= cur <= max
       * check is made, and 0 means unset.
       */
      @Override
      public int getMaxCpuFreq() {
        return maxCpuFreq_;
      }

      private void setMaxCpuFreq(int value) {
        maxCpuFreq_ = value;
      }

      private void clearMaxCpuFreq() {
        maxCpuFreq_ = 0;
      }

      @Override
      public int getMinCpuFreq() {
        return minCpuFreq_;
      }

      private void setMinCpuFreq(int value) {
        minCpuFreq_ = value;
      }

      private void clearMinCpuFreq() {
        minCpuFreq_ = 0;
      }

      @Override
      public int getCurCpuFreq() {
        return curCpuFreq_;
      }

      private void setCurCpuFreq(int value) {
        curCpuFreq_ = value;
      }

      private void clearCurCpuFreq() {
        curCpuFreq_ = 0;
      }

      @Override
      public java.lang.String getCpuInfo() {
        return cpuInfo_;
      }

      @Override
      public com.google.protobuf.ByteString getCpuInfoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cpuInfo_);
      }

      private void setCpuInfo(java.lang.String value) {
        Objects.requireNonNull(value);
        cpuInfo_ = value;
      }

      private void clearCpuInfo() {
        cpuInfo_ = getDefaultInstance().getCpuInfo();
      }

      private void setCpuInfoBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        cpuInfo_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getCpuName() {
        return cpuName_;
      }

      @Override
      public com.google.protobuf.ByteString getCpuNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cpuName_);
      }

      private void setCpuName(java.lang.String value) {
        Objects.requireNonNull(value);
        cpuName_ = value;
      }

      private void clearCpuName() {
        cpuName_ = getDefaultInstance().getCpuName();
      }

      private void setCpuNameBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        cpuName_ = value.toStringUtf8();
      }

      /**
       * runningTasks is one String, not a repeated field. Any list inside it is encoded in the
       * text and not validated here.
       */
      @Override
      public java.lang.String getRunningTasks() {
        return runningTasks_;
      }

      @Override
      public com.google.protobuf.ByteString getRunningTasksBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(runningTasks_);
      }

      private void setRunningTasks(java.lang.String value) {
        Objects.requireNonNull(value);
        runningTasks_ = value;
      }

      private void clearRunningTasks() {
        runningTasks_ = getDefaultInstance().getRunningTasks();
      }

      private void setRunningTasksBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        runningTasks_ = value.toStringUtf8();
      }

      /**
       * packageList is likewise a single String. Its entries and separators are not checked by
       * this class.
       */
      @Override
      public java.lang.String getPackageList() {
        return packageList_;
      }

      @Override
      public com.google.protobuf.ByteString getPackageListBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(packageList_);
      }

      private void setPackageList(java.lang.String value) {
        Objects.requireNonNull(value);
        packageList_ = value;
      }

      private void clearPackageList() {
        packageList_ = getDefaultInstance().getPackageList();
      }

      private void setPackageListBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        packageList_ = value.toStringUtf8();
      }

      /**
       * Boolean field. false is both the initial and the cleared value, so an unset flag reads as
       * false.
       */
      @Override
      public boolean getWechatExist() {
        return wechatExist_;
      }

      private void setWechatExist(boolean value) {
        wechatExist_ = value;
      }

      private void clearWechatExist() {
        wechatExist_ = false;
      }

      @Override
      public long getTs() {
        return ts_;
      }

      private void setTs(long value) {
        ts_ = value;
      }

      private void clearTs() {
        ts_ = 0L;
      }

      /**
       * tsOffset is an int stored beside the long ts. The two are kept separately and never
       * combined here.
       */
      @Override
      public int getTsOffset() {
        return tsOffset_;
      }

      private void setTsOffset(int value) {
        tsOffset_ = value;
      }

      private void clearTsOffset() {
        tsOffset_ = 0;
      }

      /**
       * uid is an int while passportId is a long. Both use 0 as the unset value and are not
       * related to each other here.
       */
      @Override
      public int getUid() {
        return uid_;
      }

      private void setUid(int value) {
        uid_ = value;
      }

      private void clearUid() {
        uid_ = 0;
      }

      @Override
      public long getPassportId() {
        return passportId_;
      }

      private void setPassportId(long value) {
        passportId_ = value;
      }

      private void clearPassportId() {
        passportId_ = 0L;
      }

      /**
       * Same String rules as the other text fields: "" until set, never null.
       */
      @Override
      public java.lang.String getOpenId() {
        return openId_;
      }

      @Override
      public com.google.protobuf.ByteString getOpenIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(openId_);
      }

      /**
       * Null throws before the assignment, so openId_ keeps its previous value on failure.
       */
      private void setOpenId(java.lang.String value) {
        Objects.requireNonNull(value);
        openId_ = value;
      }

      /**
       * Restores the default instance's value, "" from the initialiser below.
       */
      private void clearOpenId() {
        openId_ = getDefaultInstance().getOpenId();
      }
            /**
             * <code>string open_id = 65;</code>
             * @param value The bytes for openId to set.
             */
            private void setOpenIdBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                openId_ = value.toStringUtf8();

            }
            /**
             * Builder for Risk. Every setter and clear follows the same pattern: first detach with
             * copyOnWrite(), then change instance, then return this. Every getter reads instance
             * directly. Keep that order for any accessor added here.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Risk, Risk.Builder> implements
                    RiskOrBuilder {
                // Construct using ProtoDaq.Daq.Risk.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>int32 event = 1;</code>
                 * @return The event.
                 */
                @java.lang.Override
                public int getEvent() {
                    return instance.getEvent();
                }
                /**
                 * <code>int32 event = 1;</code>
                 * @param value The event to set.
                 * @return This builder for chaining.
                 */
                public Builder setEvent(int value) {
                    copyOnWrite();
                    instance.setEvent(value);
                    return this;
                }
                /**
                 * <code>int32 event = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearEvent() {
                    copyOnWrite();
                    instance.clearEvent();
                    return this;
                }

                /**
                 * <code>string device_id = 2;</code>
                 * @return The deviceId.
                 */
                @java.lang.Override
                public java.lang.String getDeviceId() {
                    return instance.getDeviceId();
                }
                /**
                 * <code>string device_id = 2;</code>
                 * @return The bytes for deviceId.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getDeviceIdBytes() {
                    return instance.getDeviceIdBytes();
                }
                /**
                 * <code>string device_id = 2;</code>
                 * @param value The deviceId to set.
                 * @return This builder for chaining.
                 */
                public Builder setDeviceId(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setDeviceId(value);
                    return this;
                }
                /**
                 * <code>string device_id = 2;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearDeviceId() {
                    copyOnWrite();
                    instance.clearDeviceId();
                    return this;
                }
                /**
                 * <code>string device_id = 2;</code>
                 * @param value The bytes for deviceId to set.
                 * @return This builder for chaining.
                 */
                public Builder setDeviceIdBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setDeviceIdBytes(value);
                    return this;
                }

                /**
                 * <code>string device_name = 3;</code>
                 * @return The deviceName.
                 */
                @java.lang.Override
                public java.lang.String getDeviceName() {
                    return instance.getDeviceName();
                }
                /**
                 * <code>string device_name = 3;</code>
                 * @return The bytes for deviceName.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getDeviceNameBytes() {
                    return instance.getDeviceNameBytes();
                }
                /**
                 * <code>string device_name = 3;</code>
                 * @param value The deviceName to set.
                 * @return This builder for chaining.
                 */
                public Builder setDeviceName(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setDeviceName(value);
                    return this;
                }
                /**
                 * <code>string device_name = 3;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearDeviceName() {
                    copyOnWrite();
                    instance.clearDeviceName();
                    return this;
                }
                /**
                 * <code>string device_name = 3;</code>
                 * @param value The bytes for deviceName to set.
                 * @return This builder for chaining.
                 */
                public Builder setDeviceNameBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setDeviceNameBytes(value);
                    return this;
                }

                /**
                 * <code>string idfa = 4;</code>
                 * @return The idfa.
                 */
                @java.lang.Override
                public java.lang.String getIdfa() {
                    return instance.getIdfa();
                }
                /**
                 * <code>string idfa = 4;</code>
                 * @return The bytes for idfa.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getIdfaBytes() {
                    return instance.getIdfaBytes();
                }
                /**
                 * <code>string idfa = 4;</code>
                 * @param value The idfa to set.
                 * @return This builder for chaining.
                 */
                public Builder setIdfa(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setIdfa(value);
                    return this;
                }
                /**
                 * <code>string idfa = 4;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearIdfa() {
                    copyOnWrite();
                    instance.clearIdfa();
                    return this;
                }
                /**
                 * <code>string idfa = 4;</code>
                 * @param value The bytes for idfa to set.
                 * @return This builder for chaining.
                 */
                public Builder setIdfaBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setIdfaBytes(value);
                    return this;
                }

                /**
                 * <code>string idfv = 5;</code>
                 * @return The idfv.
                 */
                @java.lang.Override
                public java.lang.String getIdfv() {
                    return instance.getIdfv();
                }
                /**
                 * <code>string idfv = 5;</code>
                 * @return The bytes for idfv.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getIdfvBytes() {
                    return instance.getIdfvBytes();
                }
                /**
                 * <code>string idfv = 5;</code>
                 * @param value The idfv to set.
                 * @return This builder for chaining.
                 */
                public Builder setIdfv(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setIdfv(value);
                    return this;
                }
                /**
                 * <code>string idfv = 5;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearIdfv() {
                    copyOnWrite();
                    instance.clearIdfv();
                    return this;
                }
                /**
                 * <code>string idfv = 5;</code>
                 * @param value The bytes for idfv to set.
                 * @return This builder for chaining.
                 */
                public Builder setIdfvBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setIdfvBytes(value);
                    return this;
                }

                /**
                 * <code>string mno = 6;</code>
                 * @return The mno.
                 */
                @java.lang.Override
                public java.lang.String getMno() {
                    return instance.getMno();
                }
                /**
                 * <code>string mno = 6;</code>
                 * @return The bytes for mno.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getMnoBytes() {
                    return instance.getMnoBytes();
                }
                /**
                 * <code>string mno = 6;</code>
                 * @param value The mno to set.
                 * @return This builder for chaining.
                 */
                public Builder setMno(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setMno(value);
                    return this;
                }
                /**
                 * <code>string mno = 6;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearMno() {
                    copyOnWrite();
                    instance.clearMno();
                    return this;
                }
                /**
                 * <code>string mno = 6;</code>
                 * @param value The bytes for mno to set.
                 * @return This builder for chaining.
                 */
                public Builder setMnoBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setMnoBytes(value);
                    return this;
                }

                /**
                 * <code>string imei = 7;</code>
                 * @return The imei.
                 */
                @java.lang.Override
                public java.lang.String getImei() {
                    return instance.getImei();
                }
                /**
                 * <code>string imei = 7;</code>
                 * @return The bytes for imei.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getImeiBytes() {
                    return instance.getImeiBytes();
                }
                /**
                 * <code>string imei = 7;</code>
                 * @param value The imei to set.
                 * @return This builder for chaining.
                 */
                public Builder setImei(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setImei(value);
                    return this;
                }
                /**
                 * <code>string imei = 7;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearImei() {
                    copyOnWrite();
                    instance.clearImei();
                    return this;
                }
                /**
                 * <code>string imei = 7;</code>
                 * @param value The bytes for imei to set.
                 * @return This builder for chaining.
                 */
                public Builder setImeiBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setImeiBytes(value);
                    return this;
                }

                /**
                 * <code>string mac = 8;</code>
                 * @return The mac.
                 */
                @java.lang.Override
                public java.lang.String getMac() {
                    return instance.getMac();
                }
                /**
                 * <code>string mac = 8;</code>
                 * @return The bytes for mac.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getMacBytes() {
                    return instance.getMacBytes();
                }
                /**
                 * <code>string mac = 8;</code>
                 * @param value The mac to set.
                 * @return This builder for chaining.
                 */
                public Builder setMac(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setMac(value);
                    return this;
                }
                /**
                 * <code>string mac = 8;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearMac() {
                    copyOnWrite();
                    instance.clearMac();
                    return this;
                }
                /**
                 * <code>string mac = 8;</code>
                 * @param value The bytes for mac to set.
                 * @return This builder for chaining.
                 */
                public Builder setMacBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setMacBytes(value);
                    return this;
                }

                /**
                 * <code>string ssid = 9;</code>
                 * @return The ssid.
                 */
                @java.lang.Override
                public java.lang.String getSsid() {
                    return instance.getSsid();
                }
                /**
                 * <code>string ssid = 9;</code>
                 * @return The bytes for ssid.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getSsidBytes() {
                    return instance.getSsidBytes();
                }
                /**
                 * <code>string ssid = 9;</code>
                 * @param value The ssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setSsid(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setSsid(value);
                    return this;
                }
                /**
                 * <code>string ssid = 9;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearSsid() {
                    copyOnWrite();
                    instance.clearSsid();
                    return this;
                }
                /**
                 * <code>string ssid = 9;</code>
                 * @param value The bytes for ssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setSsidBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setSsidBytes(value);
                    return this;
                }

                /**
                 * <code>string bssid = 10;</code>
                 * @return The bssid.
                 */
                @java.lang.Override
                public java.lang.String getBssid() {
                    return instance.getBssid();
                }
                /**
                 * <code>string bssid = 10;</code>
                 * @return The bytes for bssid.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getBssidBytes() {
                    return instance.getBssidBytes();
                }
                /**
                 * <code>string bssid = 10;</code>
                 * @param value The bssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setBssid(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setBssid(value);
                    return this;
                }
                /**
                 * <code>string bssid = 10;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearBssid() {
                    copyOnWrite();
                    instance.clearBssid();
                    return this;
                }
                /**
                 * <code>string bssid = 10;</code>
                 * @param value The bytes for bssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setBssidBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setBssidBytes(value);
                    return this;
                }

                /**
                 * <code>string lat = 11;</code>
                 * @return The lat.
                 */
                @java.lang.Override
                public java.lang.String getLat() {
                    return instance.getLat();
                }
                /**
                 * <code>string lat = 11;</code>
                 * @return The bytes for lat.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getLatBytes() {
                    return instance.getLatBytes();
                }
                /**
                 * <code>string lat = 11;</code>
                 * @param value The lat to set.
                 * @return This builder for chaining.
                 */
                public Builder setLat(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setLat(value);
                    return this;
                }
                /**
                 * <code>string lat = 11;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearLat() {
                    copyOnWrite();
                    instance.clearLat();
                    return this;
                }
                /**
                 * <code>string lat = 11;</code>
                 * @param value The bytes for lat to set.
                 * @return This builder for chaining.
                 */
                public Builder setLatBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setLatBytes(value);
                    return this;
                }

                /**
                 * <code>string lng = 12;</code>
                 * @return The lng.
                 */
                @java.lang.Override
                public java.lang.String getLng() {
                    return instance.getLng();
                }
                /**
                 * <code>string lng = 12;</code>
                 * @return The bytes for lng.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getLngBytes() {
                    return instance.getLngBytes();
                }
                /**
                 * <code>string lng = 12;</code>
                 * @param value The lng to set.
                 * @return This builder for chaining.
                 */
                public Builder setLng(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setLng(value);
                    return this;
                }
                /**
                 * <code>string lng = 12;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearLng() {
                    copyOnWrite();
                    instance.clearLng();
                    return this;
                }
                /**
                 * <code>string lng = 12;</code>
                 * @param value The bytes for lng to set.
                 * @return This builder for chaining.
                 */
                public Builder setLngBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setLngBytes(value);
                    return this;
                }

                /**
                 * <code>string package_name = 13;</code>
                 * @return The packageName.
                 */
                @java.lang.Override
                public java.lang.String getPackageName() {
                    return instance.getPackageName();
                }
                /**
                 * <code>string package_name = 13;</code>
                 * @return The bytes for packageName.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getPackageNameBytes() {
                    return instance.getPackageNameBytes();
                }
                /**
                 * <code>string package_name = 13;</code>
                 * @param value The packageName to set.
                 * @return This builder for chaining.
                 */
                public Builder setPackageName(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setPackageName(value);
                    return this;
                }
                /**
                 * <code>string package_name = 13;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearPackageName() {
                    copyOnWrite();
                    instance.clearPackageName();
                    return this;
                }
                /**
                 * <code>string package_name = 13;</code>
                 * @param value The bytes for packageName to set.
                 * @return This builder for chaining.
                 */
                public Builder setPackageNameBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPackageNameBytes(value);
                    return this;
                }

                /**
                 * <code>int32 app_id = 14;</code>
                 * @return The appId.
                 */
                @java.lang.Override
                public int getAppId() {
                    return instance.getAppId();
                }
                /**
                 * <code>int32 app_id = 14;</code>
                 * @param value The appId to set.
                 * @return This builder for chaining.
                 */
                public Builder setAppId(int value) {
                    copyOnWrite();
                    instance.setAppId(value);
                    return this;
                }
                /**
                 * <code>int32 app_id = 14;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearAppId() {
                    copyOnWrite();
                    instance.clearAppId();
                    return this;
                }

                /**
                 * <code>string app_version = 15;</code>
                 * @return The appVersion.
                 */
                @java.lang.Override
                public java.lang.String getAppVersion() {
                    return instance.getAppVersion();
                }
                /**
                 * <code>string app_version = 15;</code>
                 * @return The bytes for appVersion.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getAppVersionBytes() {
                    return instance.getAppVersionBytes();
                }
                /**
                 * <code>string app_version = 15;</code>
                 * @param value The appVersion to set.
                 * @return This builder for chaining.
                 */
                public Builder setAppVersion(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setAppVersion(value);
                    return this;
                }
                /**
                 * <code>string app_version = 15;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearAppVersion() {
                    copyOnWrite();
                    instance.clearAppVersion();
                    return this;
                }
                /**
                 * <code>string app_version = 15;</code>
                 * @param value The bytes for appVersion to set.
                 * @return This builder for chaining.
                 */
                public Builder setAppVersionBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAppVersionBytes(value);
                    return this;
                }

                /**
                 * <code>string local_ip_address = 16;</code>
                 * @return The localIpAddress.
                 */
                @java.lang.Override
                public java.lang.String getLocalIpAddress() {
                    return instance.getLocalIpAddress();
                }
                /**
                 * <code>string local_ip_address = 16;</code>
                 * @return The bytes for localIpAddress.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getLocalIpAddressBytes() {
                    return instance.getLocalIpAddressBytes();
                }
                /**
                 * <code>string local_ip_address = 16;</code>
                 * @param value The localIpAddress to set.
                 * @return This builder for chaining.
                 */
                public Builder setLocalIpAddress(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setLocalIpAddress(value);
                    return this;
                }
                /**
                 * <code>string local_ip_address = 16;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearLocalIpAddress() {
                    copyOnWrite();
                    instance.clearLocalIpAddress();
                    return this;
                }
                /**
                 * <code>string local_ip_address = 16;</code>
                 * @param value The bytes for localIpAddress to set.
                 * @return This builder for chaining.
                 */
                public Builder setLocalIpAddressBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setLocalIpAddressBytes(value);
                    return this;
                }

                /**
                 * <code>string network_type = 17;</code>
                 * @return The networkType.
                 */
                @java.lang.Override
                public java.lang.String getNetworkType() {
                    return instance.getNetworkType();
                }
                /**
                 * <code>string network_type = 17;</code>
                 * @return The bytes for networkType.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getNetworkTypeBytes() {
                    return instance.getNetworkTypeBytes();
                }
                /**
                 * <code>string network_type = 17;</code>
                 * @param value The networkType to set.
                 * @return This builder for chaining.
                 */
                public Builder setNetworkType(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setNetworkType(value);
                    return this;
                }
                /**
                 * <code>string network_type = 17;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearNetworkType() {
                    copyOnWrite();
                    instance.clearNetworkType();
                    return this;
                }
                /**
                 * <code>string network_type = 17;</code>
                 * @param value The bytes for networkType to set.
                 * @return This builder for chaining.
                 */
                public Builder setNetworkTypeBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setNetworkTypeBytes(value);
                    return this;
                }

                /**
                 * <code>string cid = 18;</code>
                 * @return The cid.
                 */
                @java.lang.Override
                public java.lang.String getCid() {
                    return instance.getCid();
                }
                /**
                 * <code>string cid = 18;</code>
                 * @return The bytes for cid.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getCidBytes() {
                    return instance.getCidBytes();
                }
                /**
                 * <code>string cid = 18;</code>
                 * @param value The cid to set.
                 * @return This builder for chaining.
                 */
                public Builder setCid(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setCid(value);
                    return this;
                }
                /**
                 * <code>string cid = 18;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearCid() {
                    copyOnWrite();
                    instance.clearCid();
                    return this;
                }
                /**
                 * <code>string cid = 18;</code>
                 * @param value The bytes for cid to set.
                 * @return This builder for chaining.
                 */
                public Builder setCidBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setCidBytes(value);
                    return this;
                }

                /**
                 * <code>string bluetooth_mac = 19;</code>
                 * @return The bluetoothMac.
                 */
                @java.lang.Override
                public java.lang.String getBluetoothMac() {
                    return instance.getBluetoothMac();
                }
                /**
                 * <code>string bluetooth_mac = 19;</code>
                 * @return The bytes for bluetoothMac.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getBluetoothMacBytes() {
                    return instance.getBluetoothMacBytes();
                }
                /**
                 * <code>string bluetooth_mac = 19;</code>
                 * @param value The bluetoothMac to set.
                 * @return This builder for chaining.
                 */
                public Builder setBluetoothMac(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setBluetoothMac(value);
                    return this;
                }
                /**
                 * <code>string bluetooth_mac = 19;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearBluetoothMac() {
                    copyOnWrite();
                    instance.clearBluetoothMac();
                    return this;
                }
                /**
                 * <code>string bluetooth_mac = 19;</code>
                 * @param value The bytes for bluetoothMac to set.
                 * @return This builder for chaining.
                 */
                public Builder setBluetoothMacBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setBluetoothMacBytes(value);
                    return this;
                }

                /**
                 * <code>string user_agent = 20;</code>
                 * @return The userAgent.
                 */
                @java.lang.Override
                public java.lang.String getUserAgent() {
                    return instance.getUserAgent();
                }
                /**
                 * <code>string user_agent = 20;</code>
                 * @return The bytes for userAgent.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getUserAgentBytes() {
                    return instance.getUserAgentBytes();
                }
                /**
                 * <code>string user_agent = 20;</code>
                 * @param value The userAgent to set.
                 * @return This builder for chaining.
                 */
                public Builder setUserAgent(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setUserAgent(value);
                    return this;
                }
                /**
                 * <code>string user_agent = 20;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearUserAgent() {
                    copyOnWrite();
                    instance.clearUserAgent();
                    return this;
                }
                /**
                 * <code>string user_agent = 20;</code>
                 * @param value The bytes for userAgent to set.
                 * @return This builder for chaining.
                 */
                public Builder setUserAgentBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setUserAgentBytes(value);
                    return this;
                }

                /**
                 * <code>bool is_rooted = 21;</code>
                 * @return The isRooted.
                 */
                @java.lang.Override
                public boolean getIsRooted() {
                    return instance.getIsRooted();
                }
                /**
                 * <code>bool is_rooted = 21;</code>
                 * @param value The isRooted to set.
                 * @return This builder for chaining.
                 */
                public Builder setIsRooted(boolean value) {
                    copyOnWrite();
                    instance.setIsRooted(value);
                    return this;
                }
                /**
                 * <code>bool is_rooted = 21;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearIsRooted() {
                    copyOnWrite();
                    instance.clearIsRooted();
                    return this;
                }

                /**
                 * <code>bool is_hooked = 22;</code>
                 * @return The isHooked.
                 */
                @java.lang.Override
                public boolean getIsHooked() {
                    return instance.getIsHooked();
                }
                /**
                 * <pre>
                 *是否Hook
                 * </pre>
                 */
                public Risk.Builder setIsHooked(boolean value) {
                    // Every mutator calls copyOnWrite() before touching instance. A message
                    // already returned by build() may share that instance, so writing to it
                    // directly would change a message the caller believes is finished. The copy is
                    // made here, once, and later setters in the same chain reuse it.
                    copyOnWrite();
                    // The builder keeps no field state of its own; all storage lives in instance.
                    // Getters on the builder therefore always reflect the latest set or clear,
                    // with no separate sync step.
                    instance.setIsHooked(value);
                    // Returning this lets calls chain, for example
                    // builder.setIsHooked(true).setAndroidId(id).setCapacity(n), before a single
                    // build().
                    return this;
                }

                /**
                 * <pre>
                 *是否Hook
                 * </pre>
                 */
                public Risk.Builder clearIsHooked() {
                    // The copy must happen before the clear as well. Resetting a shared instance
                    // would wipe the field from an earlier built message too.
                    copyOnWrite();
                    // Clearing returns the field to its protobuf default rather than removing it.
                    // For this boolean that is false, so a cleared field reads the same as one
                    // explicitly set to false.
                    instance.clearIsHooked();
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                @Override
                public String getAndroidId() {
                    // Reads do not call copyOnWrite(). They leave instance untouched, so reading
                    // is cheap and never detaches the builder from a message it was built from.
                    return instance.getAndroidId();
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                @Override
                public ByteString getAndroidIdBytes() {
                    // This is the same field as getAndroidId(), seen as its UTF-8 bytes instead of
                    // a decoded String. Both views always agree, because both read the one stored
                    // value in instance.
                    return instance.getAndroidIdBytes();
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder setAndroidId(String value) {
                    // Here the copy comes first and then the write. Reversing the two steps would
                    // store the value into an instance that a built message may still hold.
                    copyOnWrite();
                    instance.setAndroidId(value);
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder clearAndroidId() {
                    // After a clear, getAndroidId() reads as the empty string, the default for a
                    // string field, and not as null.
                    copyOnWrite();
                    instance.clearAndroidId();
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder setAndroidIdBytes(
                        ByteString value) {
                    // This is the raw-bytes route to the same field as setAndroidId(String).
                    // Whichever setter runs last wins; the two are not stored side by side.
                    copyOnWrite();
                    instance.setAndroidIdBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                @Override
                public String getMeid() {
                    // The MEID field has a string view here and a bytes view just below. Both read
                    // the same stored value.
                    return instance.getMeid();
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                @Override
                public ByteString getMeidBytes() {
                    return instance.getMeidBytes();
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder setMeid(String value) {
                    // Replaces the MEID on a detached copy, so earlier built messages are
                    // unaffected.
                    copyOnWrite();
                    instance.setMeid(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder clearMeid() {
                    // A cleared MEID reads as the empty string, the same as one never set.
                    copyOnWrite();
                    instance.clearMeid();
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder setMeidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMeidBytes(value);
                    return this;
                }

                /**
                 * The uuid field has no field note of its own. Its accessors follow the same rules
                 * as the other string fields: reads go straight to instance, and writes copy
                 * first.
                 */
                @Override
                public String getUuid() {
                    return instance.getUuid();
                }

                /**
                 * The byte view of uuid. It holds the same stored value as getUuid(), so changing
                 * either setter changes what both getters return.
                 */
                @Override
                public ByteString getUuidBytes() {
                    return instance.getUuidBytes();
                }

                /**
                 * Setting uuid replaces any value that came before. Nothing here checks its
                 * format, so any string the caller passes is stored as given.
                 */
                public Risk.Builder setUuid(String value) {
                    copyOnWrite();
                    instance.setUuid(value);
                    return this;
                }

                /**
                 * After this, getUuid() returns the empty string, the string default. Readers
                 * cannot tell a cleared uuid from one that was never set.
                 */
                public Risk.Builder clearUuid() {
                    copyOnWrite();
                    instance.clearUuid();
                    return this;
                }

                /**
                 * This is the bytes form of setUuid(). It writes the same field, so use only one
                 * of the two per build when order is unclear.
                 */
                public Risk.Builder setUuidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setUuidBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                @Override
                public String getKernelVersion() {
                    // The kernel version is kept as free text. It is returned exactly as it was
                    // set, with no parsing.
                    return instance.getKernelVersion();
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                @Override
                public ByteString getKernelVersionBytes() {
                    return instance.getKernelVersionBytes();
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder setKernelVersion(String value) {
                    copyOnWrite();
                    instance.setKernelVersion(value);
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder clearKernelVersion() {
                    copyOnWrite();
                    instance.clearKernelVersion();
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder setKernelVersionBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setKernelVersionBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                @Override
                public String getLocalizedModel() {
                    // The localized model is a plain string, stored and returned unchanged.
                    return instance.getLocalizedModel();
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                @Override
                public ByteString getLocalizedModelBytes() {
                    return instance.getLocalizedModelBytes();
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder setLocalizedModel(String value) {
                    copyOnWrite();
                    instance.setLocalizedModel(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder clearLocalizedModel() {
                    copyOnWrite();
                    instance.clearLocalizedModel();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder setLocalizedModelBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLocalizedModelBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                @Override
                public long getCapacity() {
                    // This is a long field. Unset or cleared, it reads 0, so 0 cannot be told
                    // apart from a real zero capacity. Nothing here fixes the unit; callers must
                    // agree on it.
                    return instance.getCapacity();
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                public Risk.Builder setCapacity(long value) {
                    // Any long is accepted, negative values included. No range check happens at
                    // this layer.
                    copyOnWrite();
                    instance.setCapacity(value);
                    return this;
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                public Risk.Builder clearCapacity() {
                    // Resets capacity to 0, the default for a long field.
                    copyOnWrite();
                    instance.clearCapacity();
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                @Override
                public String getBuildRelease() {
                    // Build release is stored as a string, so values like "13" and "13.0" stay
                    // distinct. No normalisation happens here.
                    return instance.getBuildRelease();
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                @Override
                public ByteString getBuildReleaseBytes() {
                    return instance.getBuildReleaseBytes();
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder setBuildRelease(String value) {
                    copyOnWrite();
                    instance.setBuildRelease(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder clearBuildRelease() {
                    copyOnWrite();
                    instance.clearBuildRelease();
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder setBuildReleaseBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildReleaseBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                @Override
                public String getBuildDisplay() {
                    return instance.getBuildDisplay();
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                @Override
                public ByteString getBuildDisplayBytes() {
                    return instance.getBuildDisplayBytes();
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder setBuildDisplay(String value) {
                    copyOnWrite();
                    instance.setBuildDisplay(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder clearBuildDisplay() {
                    copyOnWrite();
                    instance.clearBuildDisplay();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder setBuildDisplayBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildDisplayBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                @Override
                public String getBuildProduct() {
                    return instance.getBuildProduct();
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                @Override
                public ByteString getBuildProductBytes() {
                    return instance.getBuildProductBytes();
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder setBuildProduct(String value) {
                    copyOnWrite();
                    instance.setBuildProduct(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder clearBuildProduct() {
                    copyOnWrite();
                    instance.clearBuildProduct();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder setBuildProductBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildProductBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                @Override
                public String getBuildTags() {
                    return instance.getBuildTags();
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                @Override
                public ByteString getBuildTagsBytes() {
                    return instance.getBuildTagsBytes();
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder setBuildTags(String value) {
                    copyOnWrite();
                    instance.setBuildTags(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder clearBuildTags() {
                    copyOnWrite();
                    instance.clearBuildTags();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder setBuildTagsBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildTagsBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                @Override
                public String getAcceleration() {
                    // The sensor fields, from acceleration through rotation vector, are all
                    // strings. Any structure inside them is left to whoever sets and reads them.
                    return instance.getAcceleration();
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                @Override
                public ByteString getAccelerationBytes() {
                    return instance.getAccelerationBytes();
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder setAcceleration(
                        String value) {
                    copyOnWrite();
                    instance.setAcceleration(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder clearAcceleration() {
                    copyOnWrite();
                    instance.clearAcceleration();
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder setAccelerationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setAccelerationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                @Override
                public String getMagnetic() {
                    // The magnetic sensor value is stored as text, with the same rules as the
                    // other sensor strings.
                    return instance.getMagnetic();
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                @Override
                public ByteString getMagneticBytes() {
                    return instance.getMagneticBytes();
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder setMagnetic(String value) {
                    copyOnWrite();
                    instance.setMagnetic(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder clearMagnetic() {
                    copyOnWrite();
                    instance.clearMagnetic();
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder setMagneticBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMagneticBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                @Override
                public String getOrientation() {
                    return instance.getOrientation();
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                @Override
                public ByteString getOrientationBytes() {
                    return instance.getOrientationBytes();
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder setOrientation(
                        String value) {
                    copyOnWrite();
                    instance.setOrientation(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder clearOrientation() {
                    copyOnWrite();
                    instance.clearOrientation();
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder setOrientationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setOrientationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                @Override
                public String getGyroscope() {
                    return instance.getGyroscope();
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                @Override
                public ByteString getGyroscopeBytes() {
                    return instance.getGyroscopeBytes();
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder setGyroscope(String value) {
                    copyOnWrite();
                    instance.setGyroscope(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder clearGyroscope() {
                    copyOnWrite();
                    instance.clearGyroscope();
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder setGyroscopeBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setGyroscopeBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                @Override
                public String getLight() {
                    return instance.getLight();
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                @Override
                public ByteString getLightBytes() {
                    return instance.getLightBytes();
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder setLight(String value) {
                    copyOnWrite();
                    instance.setLight(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder clearLight() {
                    copyOnWrite();
                    instance.clearLight();
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder setLightBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLightBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                @Override
                public String getPressure() {
                    return instance.getPressure();
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                @Override
                public ByteString getPressureBytes() {
                    return instance.getPressureBytes();
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder setPressure(String value) {
                    copyOnWrite();
                    instance.setPressure(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder clearPressure() {
                    copyOnWrite();
                    instance.clearPressure();
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder setPressureBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setPressureBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                @Override
                public String getTemperature() {
                    return instance.getTemperature();
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                @Override
                public ByteString getTemperatureBytes() {
                    return instance.getTemperatureBytes();
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder setTemperature(String value) {
                    copyOnWrite();
                    instance.setTemperature(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder clearTemperature() {
                    copyOnWrite();
                    instance.clearTemperature();
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder setTemperatureBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTemperatureBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                @Override
                public String getProximity() {
                    return instance.getProximity();
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                @Override
                public ByteString getProximityBytes() {
                    return instance.getProximityBytes();
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder setProximity(String value) {
                    copyOnWrite();
                    instance.setProximity(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder clearProximity() {
                    copyOnWrite();
                    instance.clearProximity();
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder setProximityBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setProximityBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                @Override
                public String getGravity() {
                    return instance.getGravity();
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                @Override
                public ByteString getGravityBytes() {
                    return instance.getGravityBytes();
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder setGravity(
                        String value) {
                    copyOnWrite();
                    instance.setGravity(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder clearGravity() {
                    copyOnWrite();
                    instance.clearGravity();
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder setGravityBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setGravityBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                @Override
                public String getLinearAcceleration() {
                    return instance.getLinearAcceleration();
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                @Override
                public ByteString getLinearAccelerationBytes() {
                    return instance.getLinearAccelerationBytes();
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder setLinearAcceleration(
                        String value) {
                    copyOnWrite();
                    instance.setLinearAcceleration(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder clearLinearAcceleration() {
                    copyOnWrite();
                    instance.clearLinearAcceleration();
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder setLinearAccelerationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLinearAccelerationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                @Override
                public String getRotationVector() {
                    return instance.getRotationVector();
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                @Override
                public ByteString getRotationVectorBytes() {
                    return instance.getRotationVectorBytes();
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder setRotationVector(
                        String value) {
                    copyOnWrite();
                    instance.setRotationVector(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder clearRotationVector() {
                    copyOnWrite();
                    instance.clearRotationVector();
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder setRotationVectorBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setRotationVectorBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                @Override
                public String getBatteryStatus() {
                    // Battery status is one string rather than separate numeric fields. Its layout
                    // is set by the caller.
                    return instance.getBatteryStatus();
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                @Override
                public ByteString getBatteryStatusBytes() {
                    return instance.getBatteryStatusBytes();
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder setBatteryStatus(String value) {
                    copyOnWrite();
                    instance.setBatteryStatus(value);
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder clearBatteryStatus() {
                    copyOnWrite();
                    instance.clearBatteryStatus();
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder setBatteryStatusBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBatteryStatusBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                @Override
                public String getLanguage() {
                    // The language is stored as given. No locale check is done here.
                    return instance.getLanguage();
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                @Override
                public ByteString getLanguageBytes() {
                    return instance.getLanguageBytes();
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder setLanguage(String value) {
                    copyOnWrite();
                    instance.setLanguage(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder clearLanguage() {
                    copyOnWrite();
                    instance.clearLanguage();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder setLanguageBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLanguageBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                @Override
                public String getTimeZone() {
                    // The time zone is a string and is not validated against any zone list.
                    return instance.getTimeZone();
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                @Override
                public ByteString getTimeZoneBytes() {
                    return instance.getTimeZoneBytes();
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder setTimeZone(String value) {
                    copyOnWrite();
                    instance.setTimeZone(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder clearTimeZone() {
                    copyOnWrite();
                    instance.clearTimeZone();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder setTimeZoneBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTimeZoneBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                @Override
                public long getBootTime() {
                    // Boot time is stored as a long, in whatever unit the caller chose. This
                    // builder neither converts nor validates it, and an unset value reads 0.
                    return instance.getBootTime();
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                public Risk.Builder setBootTime(long value) {
                    // Nothing ties this value to currentTime. A boot time later than the current
                    // time is stored as given.
                    copyOnWrite();
                    instance.setBootTime(value);
                    return this;
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                public Risk.Builder clearBootTime() {
                    copyOnWrite();
                    instance.clearBootTime();
                    return this;
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                @Override
                public long getCurrentTime() {
                    // Current time is also a long with no unit enforced here. To compare it with
                    // bootTime, both must have been set in the same unit by the caller.
                    return instance.getCurrentTime();
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                public Risk.Builder setCurrentTime(long value) {
                    // The value is stored exactly as passed. This builder never reads a clock
                    // itself.
                    copyOnWrite();
                    instance.setCurrentTime(value);
                    return this;
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                public Risk.Builder clearCurrentTime() {
                    copyOnWrite();
                    instance.clearCurrentTime();
                    return this;
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                @Override
                public long getDeviceTotalMemorySize() {
                    // Total memory reads 0 when unset. That keeps it distinct from an absent value
                    // only if the caller never stores a real 0.
                    return instance.getDeviceTotalMemorySize();
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                public Risk.Builder setDeviceTotalMemorySize(long value) {
                    // Total and available memory are set independently. Nothing here requires
                    // available to be at most total.
                    copyOnWrite();
                    instance.setDeviceTotalMemorySize(value);
                    return this;
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                public Risk.Builder clearDeviceTotalMemorySize() {
                    copyOnWrite();
                    instance.clearDeviceTotalMemorySize();
                    return this;
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                @Override
                public long getDeviceAvailableMemorySize() {
                    // Available memory follows the same long, default-0 rules as total memory.
                    return instance.getDeviceAvailableMemorySize();
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                public Risk.Builder setDeviceAvailableMemorySize(long value) {
                    copyOnWrite();
                    instance.setDeviceAvailableMemorySize(value);
                    return this;
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                public Risk.Builder clearDeviceAvailableMemorySize() {
                    copyOnWrite();
                    instance.clearDeviceAvailableMemorySize();
                    return this;
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                @Override
                public long getSdTotalSize() {
                    // External storage total size reads 0 when unset, the same as every long field
                    // in this builder.
                    return instance.getSdTotalSize();
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                public Risk.Builder setSdTotalSize(long value) {
                    // Total and available external sizes are not cross-checked when either one is
                    // set.
                    copyOnWrite();
                    instance.setSdTotalSize(value);
                    return this;
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                public Risk.Builder clearSdTotalSize() {
                    copyOnWrite();
                    instance.clearSdTotalSize();
                    return this;
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                @Override
                public long getSdAvailableSize() {
                    // This reads the available external size. It is kept separate from the total;
                    // whatever values were set come back unchanged.
                    return instance.getSdAvailableSize();
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                public Risk.Builder setSdAvailableSize(long value) {
                    copyOnWrite();
                    instance.setSdAvailableSize(value);
                    return this;
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                public Risk.Builder clearSdAvailableSize() {
                    copyOnWrite();
                    instance.clearSdAvailableSize();
                    return this;
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                @Override
                public int getMaxCpuFreq() {
                    // CPU frequencies are ints, unlike the long size fields. A value beyond the
                    // int range cannot be stored without the caller narrowing it first.
                    return instance.getMaxCpuFreq();
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                public Risk.Builder setMaxCpuFreq(int value) {
                    // Max, min and current frequency are set independently. Nothing here enforces
                    // min ≤ current ≤ max.
                    copyOnWrite();
                    instance.setMaxCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                public Risk.Builder clearMaxCpuFreq() {
                    copyOnWrite();
                    instance.clearMaxCpuFreq();
                    return this;
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                @Override
                public int getMinCpuFreq() {
                    // The minimum frequency reads 0 when unset, the int default.
                    return instance.getMinCpuFreq();
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                public Risk.Builder setMinCpuFreq(int value) {
                    copyOnWrite();
                    instance.setMinCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                public Risk.Builder clearMinCpuFreq() {
                    copyOnWrite();
                    instance.clearMinCpuFreq();
                    return this;
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                @Override
                public int getCurCpuFreq() {
                    // The current frequency is a single int taken at whatever moment the caller
                    // chose. The builder does not refresh it.
                    return instance.getCurCpuFreq();
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                public Risk.Builder setCurCpuFreq(int value) {
                    // The value is stored as given. Calling this again overwrites the earlier
                    // reading; no history is kept.
                    copyOnWrite();
                    instance.setCurCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                public Risk.Builder clearCurCpuFreq() {
                    copyOnWrite();
                    instance.clearCurCpuFreq();
                    return this;
                }

                /**
                 * The cpuInfo field has no field note either. It is a string field and follows the
                 * same accessor rules as the other strings in this builder.
                 */
                @Override
                public String getCpuInfo() {
                    return instance.getCpuInfo();
                }

                /**
                 * Same stored value as getCpuInfo(), exposed as bytes. Both views read instance
                 * and so always agree.
                 */
                @Override
                public ByteString getCpuInfoBytes() {
                    return instance.getCpuInfoBytes();
                }

                /**
                 * Replaces cpuInfo on a detached copy. A Risk built earlier from this builder
                 * keeps its old value.
                 */
                public Risk.Builder setCpuInfo(String value) {
                    copyOnWrite();
                    instance.setCpuInfo(value);
                    return this;
                }

                /**
                 * Resets cpuInfo to the empty string. No other field is touched.
                 */
                public Risk.Builder clearCpuInfo() {
                    copyOnWrite();
                    instance.clearCpuInfo();
                    return this;
                }

                /**
                 * This is the bytes route into cpuInfo. The last call between this and
                 * setCpuInfo() decides the stored value.
                 */
                public Risk.Builder setCpuInfoBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setCpuInfoBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取cpu型号
                 * </pre>
                 */
                @Override
                public String getCpuName() {
                    // Read-only access to the cpu name. The builder shows no setter or clear for
                    // this field, so it can only be read through this method.
                    return instance.getCpuName();
                }
                /**
                 * <code>string cpu_name = 57;</code>
                 * @return The bytes for cpuName.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getCpuNameBytes() {
                    return instance.getCpuNameBytes();
                }
                /**
                 * <code>string cpu_name = 57;</code>
                 * @param value The cpuName to set.
                 * @return This builder for chaining.
                 */
                public Builder setCpuName(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setCpuName(value);
                    return this;
                }
                /**
                 * <code>string cpu_name = 57;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearCpuName() {
                    copyOnWrite();
                    instance.clearCpuName();
                    return this;
                }
                /**
                 * <code>string cpu_name = 57;</code>
                 * @param value The bytes for cpuName to set.
                 * @return This builder for chaining.
                 */
                public Builder setCpuNameBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setCpuNameBytes(value);
                    return this;
                }

                /**
                 * <code>string running_tasks = 58;</code>
                 * @return The runningTasks.
                 */
                @java.lang.Override
                public java.lang.String getRunningTasks() {
                    return instance.getRunningTasks();
                }
                /**
                 * <code>string running_tasks = 58;</code>
                 * @return The bytes for runningTasks.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getRunningTasksBytes() {
                    return instance.getRunningTasksBytes();
                }
                /**
                 * <code>string running_tasks = 58;</code>
                 * @param value The runningTasks to set.
                 * @return This builder for chaining.
                 */
                public Builder setRunningTasks(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setRunningTasks(value);
                    return this;
                }
                /**
                 * <code>string running_tasks = 58;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearRunningTasks() {
                    copyOnWrite();
                    instance.clearRunningTasks();
                    return this;
                }
                /**
                 * <code>string running_tasks = 58;</code>
                 * @param value The bytes for runningTasks to set.
                 * @return This builder for chaining.
                 */
                public Builder setRunningTasksBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setRunningTasksBytes(value);
                    return this;
                }

                /**
                 * <code>string package_list = 59;</code>
                 * @return The packageList.
                 */
                @java.lang.Override
                public java.lang.String getPackageList() {
                    return instance.getPackageList();
                }
                /**
                 * <code>string package_list = 59;</code>
                 * @return The bytes for packageList.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getPackageListBytes() {
                    return instance.getPackageListBytes();
                }
                /**
                 * <code>string package_list = 59;</code>
                 * @param value The packageList to set.
                 * @return This builder for chaining.
                 */
                public Builder setPackageList(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setPackageList(value);
                    return this;
                }
                /**
                 * <code>string package_list = 59;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearPackageList() {
                    copyOnWrite();
                    instance.clearPackageList();
                    return this;
                }
                /**
                 * <code>string package_list = 59;</code>
                 * @param value The bytes for packageList to set.
                 * @return This builder for chaining.
                 */
                public Builder setPackageListBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPackageListBytes(value);
                    return this;
                }

                /**
                 * <code>bool wechat_exist = 60;</code>
                 * @return The wechatExist.
                 */
                @java.lang.Override
                public boolean getWechatExist() {
                    return instance.getWechatExist();
                }
                /**
                 * <code>bool wechat_exist = 60;</code>
                 * @param value The wechatExist to set.
                 * @return This builder for chaining.
                 */
                public Builder setWechatExist(boolean value) {
                    copyOnWrite();
                    instance.setWechatExist(value);
                    return this;
                }
                /**
                 * <code>bool wechat_exist = 60;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearWechatExist() {
                    copyOnWrite();
                    instance.clearWechatExist();
                    return this;
                }

                /**
                 * <code>int64 ts = 61;</code>
                 * @return The ts.
                 */
                @java.lang.Override
                public long getTs() {
                    return instance.getTs();
                }
                /**
                 * <code>int64 ts = 61;</code>
                 * @param value The ts to set.
                 * @return This builder for chaining.
                 */
                public Builder setTs(long value) {
                    copyOnWrite();
                    instance.setTs(value);
                    return this;
                }
                /**
                 * <code>int64 ts = 61;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearTs() {
                    copyOnWrite();
                    instance.clearTs();
                    return this;
                }

                /**
                 * <code>int32 ts_offset = 62;</code>
                 * @return The tsOffset.
                 */
                @java.lang.Override
                public int getTsOffset() {
                    return instance.getTsOffset();
                }
                /**
                 * <code>int32 ts_offset = 62;</code>
                 * @param value The tsOffset to set.
                 * @return This builder for chaining.
                 */
                public Builder setTsOffset(int value) {
                    copyOnWrite();
                    instance.setTsOffset(value);
                    return this;
                }
                /**
                 * <code>int32 ts_offset = 62;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearTsOffset() {
                    copyOnWrite();
                    instance.clearTsOffset();
                    return this;
                }

                /**
                 * <code>int32 uid = 63;</code>
                 * @return The uid.
                 */
                @java.lang.Override
                public int getUid() {
                    return instance.getUid();
                }
                /**
                 * <code>int32 uid = 63;</code>
                 * @param value The uid to set.
                 * @return This builder for chaining.
                 */
                public Builder setUid(int value) {
                    copyOnWrite();
                    instance.setUid(value);
                    return this;
                }
                /**
                 * <code>int32 uid = 63;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearUid() {
                    copyOnWrite();
                    instance.clearUid();
                    return this;
                }

                /**
                 * <code>int64 passport_id = 64;</code>
                 * @return The passportId.
                 */
                @java.lang.Override
                public long getPassportId() {
                    return instance.getPassportId();
                }
                /**
                 * <code>int64 passport_id = 64;</code>
                 * @param value The passportId to set.
                 * @return This builder for chaining.
                 */
                public Builder setPassportId(long value) {
                    copyOnWrite();
                    instance.setPassportId(value);
                    return this;
                }
                /**
                 * <code>int64 passport_id = 64;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearPassportId() {
                    copyOnWrite();
                    instance.clearPassportId();
                    return this;
                }

                /**
                 * <code>string open_id = 65;</code>
                 * @return The openId.
                 */
                @java.lang.Override
                public java.lang.String getOpenId() {
                    return instance.getOpenId();
                }
                /**
                 * <code>string open_id = 65;</code>
                 * @return The bytes for openId.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getOpenIdBytes() {
                    return instance.getOpenIdBytes();
                }
                /**
                 * <code>string open_id = 65;</code>
                 * @param value The openId to set.
                 * @return This builder for chaining.
                 */
                public Builder setOpenId(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setOpenId(value);
                    return this;
                }
                /**
                 * <code>string open_id = 65;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearOpenId() {
                    copyOnWrite();
                    instance.clearOpenId();
                    return this;
                }
                /**
                 * <code>string open_id = 65;</code>
                 * @param value The bytes for openId to set.
                 * @return This builder for chaining.
                 */
                public Builder setOpenIdBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setOpenIdBytes(value);
                    return this;
                }

                /**
                 * <code>string wifi_list = 66;</code>
                 * @return The wifiList.
                 */
                @java.lang.Override
                public java.lang.String getWifiList() {
                    return instance.getWifiList();
                }
                /**
                 * <code>string wifi_list = 66;</code>
                 * @return The bytes for wifiList.
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                        getWifiListBytes() {
                    return instance.getWifiListBytes();
                }
                /**
                 * <code>string wifi_list = 66;</code>
                 * @param value The wifiList to set.
                 * @return This builder for chaining.
                 */
                public Builder setWifiList(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setWifiList(value);
                    return this;
                }
                /**
                 * <code>string wifi_list = 66;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearWifiList() {
                    copyOnWrite();
                    instance.clearWifiList();
                    return this;
                }
                /**
                 * <code>string wifi_list = 66;</code>
                 * @param value The bytes for wifiList to set.
                 * @return This builder for chaining.
                 */
                public Builder setWifiListBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setWifiListBytes(value);
                    return this;
                }

                // @@protoc_insertion_point(builder_scope:daq.Daq.Risk)
            }
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ProtoDaq.Daq.Risk();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                            java.lang.Object[] objects = new java.lang.Object[] {
                                "event_",
                                "deviceId_",
                                "deviceName_",
                                "idfa_",
                                "idfv_",
                                "mno_",
                                "imei_",
                                "mac_",
                                "ssid_",
                                "bssid_",
                                "lat_",
                                "lng_",
                                "packageName_",
                                "appId_",
                                "appVersion_",
                                "localIpAddress_",
                                "networkType_",
                                "cid_",
                                "bluetoothMac_",
                                "userAgent_",
                                "isRooted_",
                                "isHooked_",
                                "androidId_",
                                "meid_",
                                "uuid_",
                                "kernelVersion_",
                                "localizedModel_",
                                "capacity_",
                                "buildRelease_",
                                "buildDisplay_",
                                "buildProduct_",
                                "buildTags_",
                                "acceleration_",
                                "magnetic_",
                                "orientation_",
                                "gyroscope_",
                                "light_",
                                "pressure_",
                                "temperature_",
                                "proximity_",
                                "gravity_",
                                "linearAcceleration_",
                                "rotationVector_",
                                "batteryStatus_",
                                "language_",
                                "timeZone_",
                                "bootTime_",
                                "currentTime_",
                                "deviceTotalMemorySize_",
                                "deviceAvailableMemorySize_",
                                "sdTotalSize_",
                                "sdAvailableSize_",
                                "maxCpuFreq_",
                                "minCpuFreq_",
                                "curCpuFreq_",
                                "cpuInfo_",
                                "cpuName_",
                                "runningTasks_",
                                "packageList_",
                                "wechatExist_",
                                "ts_",
                                "tsOffset_",
                                "uid_",
                                "passportId_",
                                "openId_",
                                "wifiList_",
                            };
                            java.lang.String info =
                                    "\u0000B\u0000\u0000\u0001BB\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208" +
                                    "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208" +
                                    "\f\u0208\r\u0208\u000e\u0004\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013" +
                                    "\u0208\u0014\u0208\u0015\u0007\u0016\u0007\u0017\u0208\u0018\u0208\u0019\u0208\u001a" +
                                    "\u0208\u001b\u0208\u001c\u0002\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208" +
                                    "\"\u0208#\u0208$\u0208%\u0208&\u0208\'\u0208(\u0208)\u0208*\u0208+\u0208,\u0208-" +
                                    "\u0208.\u0208/\u00020\u00021\u00022\u00023\u00024\u00025\u00046\u00047\u00048\u0208" +
                                    "9\u0208:\u0208;\u0208<\u0007=\u0002>\u0004?\u0004@\u0002A\u0208B\u0208";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ProtoDaq.Daq.Risk> parser = PARSER;
                        if (parser == null) {
                            synchronized (ProtoDaq.Daq.Risk.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<ProtoDaq.Daq.Risk>(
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
        }

    public interface ResponeResultOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      int getResult();

      java.lang.String getData();
      com.google.protobuf.ByteString
          getDataBytes();

      java.lang.String getMessage();
      com.google.protobuf.ByteString
          getMessageBytes();
    }
    public static final class ResponeResult extends
        com.google.protobuf.GeneratedMessageLite<
            ResponeResult, ResponeResult.Builder> implements
        ResponeResultOrBuilder {
      private ResponeResult() {
        data_ = "";
        message_ = "";
      }
      public static final int RESULT_FIELD_NUMBER = 1;
      private int result_;
      @java.lang.Override
      public int getResult() {
        return result_;
      }
      private void setResult(int value) {
        
        result_ = value;
      }
      private void clearResult() {
        
        result_ = 0;
      }

      public static final int DATA_FIELD_NUMBER = 2;
      private java.lang.String data_;
      @java.lang.Override
      public java.lang.String getData() {
        return data_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDataBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(data_);
      }
      private void setData(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);
    
        data_ = value;
      }
      private void clearData() {
        
        data_ = getDefaultInstance().getData();
      }
      private void setDataBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        data_ = value.toStringUtf8();
        
      }

      public static final int MESSAGE_FIELD_NUMBER = 3;
      private java.lang.String message_;
      @java.lang.Override
      public java.lang.String getMessage() {
        return message_;
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(message_);
      }
      private void setMessage(
          java.lang.String value) {
        java.util.Objects.requireNonNull(value);
    
        message_ = value;
      }
      private void clearMessage() {
        
        message_ = getDefaultInstance().getMessage();
      }
      private void setMessageBytes(
          com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
        
      }

      public static ProtoDaq.Daq.ResponeResult parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ProtoDaq.Daq.ResponeResult parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ProtoDaq.Daq.ResponeResult parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ProtoDaq.Daq.ResponeResult parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(ProtoDaq.Daq.ResponeResult prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ProtoDaq.Daq.ResponeResult, Builder> implements
          ProtoDaq.Daq.ResponeResultOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getResult() {
          return instance.getResult();
        }
        public Builder setResult(int value) {
          copyOnWrite();
          instance.setResult(value);
          return this;
        }
        public Builder clearResult() {
          copyOnWrite();
          instance.clearResult();
          return this;
        }

        @java.lang.Override
        public java.lang.String getData() {
          return instance.getData();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getDataBytes() {
          return instance.getDataBytes();
        }
        public Builder setData(
            java.lang.String value) {
          copyOnWrite();
          instance.setData(value);
          return this;
        }
        public Builder clearData() {
          copyOnWrite();
          instance.clearData();
          return this;
        }
        public Builder setDataBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setDataBytes(value);
          return this;
        }

        @java.lang.Override
        public java.lang.String getMessage() {
          return instance.getMessage();
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
            getMessageBytes() {
          return instance.getMessageBytes();
        }
        public Builder setMessage(
            java.lang.String value) {
          copyOnWrite();
          instance.setMessage(value);
          return this;
        }
        public Builder clearMessage() {
          copyOnWrite();
          instance.clearMessage();
          return this;
        }
        public Builder setMessageBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMessageBytes(value);
          return this;
        }
      }
      // Entry point through which the protobuf runtime creates, describes and parses this message.
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ProtoDaq.Daq.ResponeResult();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "result_",
                "data_",
                "message_",
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                  "\u0208\u0003\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ProtoDaq.Daq.ResponeResult> parser = PARSER;
            if (parser == null) {
              synchronized (ProtoDaq.Daq.ResponeResult.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ProtoDaq.Daq.ResponeResult>(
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


      private static final ProtoDaq.Daq.ResponeResult DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ResponeResult();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ResponeResult.class, DEFAULT_INSTANCE);
      }

      public static ProtoDaq.Daq.ResponeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ProtoDaq.Daq.ResponeResult> PARSER;

      public static com.google.protobuf.Parser<ProtoDaq.Daq.ResponeResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }
}
