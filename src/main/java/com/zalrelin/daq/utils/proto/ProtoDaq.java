package com.zalrelin.daq.utils.proto;

public final class ProtoDaq {
  private ProtoDaq() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface DaqOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<Daq.Dot>
        getDotList();
    Daq.Dot getDot(int index);
    int getDotCount();

    java.util.List<Daq.Risk>
        getRiskList();
    Daq.Risk getRisk(int index);
    int getRiskCount();
  }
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


    private static final ProtoDaq.Daq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Daq();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Daq.class, DEFAULT_INSTANCE);
    }

    public static ProtoDaq.Daq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ProtoDaq.Daq> PARSER;

    public static com.google.protobuf.Parser<ProtoDaq.Daq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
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
