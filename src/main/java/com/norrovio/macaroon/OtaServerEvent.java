package com.norrovio.macaroon;

public final class OtaServerEvent extends
    com.google.protobuf.GeneratedMessageLite<
        OtaServerEvent, OtaServerEvent.Builder> implements
    OtaServerEventOrBuilder {
  private OtaServerEvent() {
  }
  private int eventCase_ = 0;
  private java.lang.Object event_;
  public enum EventCase {
    SERVERSTATUS(1),
    OTASLOTSTATUS(2),
    WRITEOTASLOTRESULT(3),
    VALIDATEOTASLOTRESULT(4),
    ABORTRESULT(5),
    OTASESSIONSTATUS(6),
    DEVICEDISCOVERYRESPONSE(7),
    EVENT_NOT_SET(0);
    private final int value;
    private EventCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static EventCase valueOf(int value) {
      return forNumber(value);
    }

    public static EventCase forNumber(int value) {
      switch (value) {
        case 1: return SERVERSTATUS;
        case 2: return OTASLOTSTATUS;
        case 3: return WRITEOTASLOTRESULT;
        case 4: return VALIDATEOTASLOTRESULT;
        case 5: return ABORTRESULT;
        case 6: return OTASESSIONSTATUS;
        case 7: return DEVICEDISCOVERYRESPONSE;
        case 0: return EVENT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  }

  public EventCase
  getEventCase() {
    return EventCase.forNumber(
        eventCase_);
  }

  private void clearEvent() {
    eventCase_ = 0;
    event_ = null;
  }

  public static final int SERVERSTATUS_FIELD_NUMBER = 1;
  public boolean hasServerStatus() {
    return eventCase_ == 1;
  }
  public com.norrovio.macaroon.ServerStatus getServerStatus() {
    if (eventCase_ == 1) {
       return (com.norrovio.macaroon.ServerStatus) event_;
    }
    return com.norrovio.macaroon.ServerStatus.getDefaultInstance();
  }
  private void setServerStatus(com.norrovio.macaroon.ServerStatus value) {
    value.getClass();
  event_ = value;
    eventCase_ = 1;
  }
  private void mergeServerStatus(com.norrovio.macaroon.ServerStatus value) {
    value.getClass();
  if (eventCase_ == 1
        && event_ != com.norrovio.macaroon.ServerStatus.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.ServerStatus.newBuilder((com.norrovio.macaroon.ServerStatus) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 1;
  }
  private void clearServerStatus() {
    if (eventCase_ == 1) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int OTASLOTSTATUS_FIELD_NUMBER = 2;
  public boolean hasOtaSlotStatus() {
    return eventCase_ == 2;
  }
  public com.norrovio.macaroon.OtaSlotStatus getOtaSlotStatus() {
    if (eventCase_ == 2) {
       return (com.norrovio.macaroon.OtaSlotStatus) event_;
    }
    return com.norrovio.macaroon.OtaSlotStatus.getDefaultInstance();
  }
  private void setOtaSlotStatus(com.norrovio.macaroon.OtaSlotStatus value) {
    value.getClass();
  event_ = value;
    eventCase_ = 2;
  }
  private void mergeOtaSlotStatus(com.norrovio.macaroon.OtaSlotStatus value) {
    value.getClass();
  if (eventCase_ == 2
        && event_ != com.norrovio.macaroon.OtaSlotStatus.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.OtaSlotStatus.newBuilder((com.norrovio.macaroon.OtaSlotStatus) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 2;
  }
  private void clearOtaSlotStatus() {
    if (eventCase_ == 2) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int WRITEOTASLOTRESULT_FIELD_NUMBER = 3;
  public boolean hasWriteOtaSlotResult() {
    return eventCase_ == 3;
  }
  public com.norrovio.macaroon.WriteOtaSlotResult getWriteOtaSlotResult() {
    if (eventCase_ == 3) {
       return (com.norrovio.macaroon.WriteOtaSlotResult) event_;
    }
    return com.norrovio.macaroon.WriteOtaSlotResult.getDefaultInstance();
  }
  private void setWriteOtaSlotResult(com.norrovio.macaroon.WriteOtaSlotResult value) {
    value.getClass();
  event_ = value;
    eventCase_ = 3;
  }
  private void mergeWriteOtaSlotResult(com.norrovio.macaroon.WriteOtaSlotResult value) {
    value.getClass();
  if (eventCase_ == 3
        && event_ != com.norrovio.macaroon.WriteOtaSlotResult.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.WriteOtaSlotResult.newBuilder((com.norrovio.macaroon.WriteOtaSlotResult) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 3;
  }
  private void clearWriteOtaSlotResult() {
    if (eventCase_ == 3) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int VALIDATEOTASLOTRESULT_FIELD_NUMBER = 4;
  public boolean hasValidateOtaSlotResult() {
    return eventCase_ == 4;
  }
  public com.norrovio.macaroon.ValidateOtaSlotResult getValidateOtaSlotResult() {
    if (eventCase_ == 4) {
       return (com.norrovio.macaroon.ValidateOtaSlotResult) event_;
    }
    return com.norrovio.macaroon.ValidateOtaSlotResult.getDefaultInstance();
  }
  private void setValidateOtaSlotResult(com.norrovio.macaroon.ValidateOtaSlotResult value) {
    value.getClass();
  event_ = value;
    eventCase_ = 4;
  }
  private void mergeValidateOtaSlotResult(com.norrovio.macaroon.ValidateOtaSlotResult value) {
    value.getClass();
  if (eventCase_ == 4
        && event_ != com.norrovio.macaroon.ValidateOtaSlotResult.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.ValidateOtaSlotResult.newBuilder((com.norrovio.macaroon.ValidateOtaSlotResult) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 4;
  }
  private void clearValidateOtaSlotResult() {
    if (eventCase_ == 4) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int ABORTRESULT_FIELD_NUMBER = 5;
  public boolean hasAbortResult() {
    return eventCase_ == 5;
  }
  public com.norrovio.macaroon.AbortResult getAbortResult() {
    if (eventCase_ == 5) {
       return (com.norrovio.macaroon.AbortResult) event_;
    }
    return com.norrovio.macaroon.AbortResult.getDefaultInstance();
  }
  private void setAbortResult(com.norrovio.macaroon.AbortResult value) {
    value.getClass();
  event_ = value;
    eventCase_ = 5;
  }
  private void mergeAbortResult(com.norrovio.macaroon.AbortResult value) {
    value.getClass();
  if (eventCase_ == 5
        && event_ != com.norrovio.macaroon.AbortResult.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.AbortResult.newBuilder((com.norrovio.macaroon.AbortResult) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 5;
  }
  private void clearAbortResult() {
    if (eventCase_ == 5) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int OTASESSIONSTATUS_FIELD_NUMBER = 6;
  public boolean hasOtaSessionStatus() {
    return eventCase_ == 6;
  }
  public com.norrovio.macaroon.OtaSessionStatus getOtaSessionStatus() {
    if (eventCase_ == 6) {
       return (com.norrovio.macaroon.OtaSessionStatus) event_;
    }
    return com.norrovio.macaroon.OtaSessionStatus.getDefaultInstance();
  }
  private void setOtaSessionStatus(com.norrovio.macaroon.OtaSessionStatus value) {
    value.getClass();
  event_ = value;
    eventCase_ = 6;
  }
  private void mergeOtaSessionStatus(com.norrovio.macaroon.OtaSessionStatus value) {
    value.getClass();
  if (eventCase_ == 6
        && event_ != com.norrovio.macaroon.OtaSessionStatus.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.OtaSessionStatus.newBuilder((com.norrovio.macaroon.OtaSessionStatus) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 6;
  }
  private void clearOtaSessionStatus() {
    if (eventCase_ == 6) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static final int DEVICEDISCOVERYRESPONSE_FIELD_NUMBER = 7;
  public boolean hasDeviceDiscoveryResponse() {
    return eventCase_ == 7;
  }
  public com.norrovio.macaroon.OtaDeviceDiscoveryResponse getDeviceDiscoveryResponse() {
    if (eventCase_ == 7) {
       return (com.norrovio.macaroon.OtaDeviceDiscoveryResponse) event_;
    }
    return com.norrovio.macaroon.OtaDeviceDiscoveryResponse.getDefaultInstance();
  }
  private void setDeviceDiscoveryResponse(com.norrovio.macaroon.OtaDeviceDiscoveryResponse value) {
    value.getClass();
  event_ = value;
    eventCase_ = 7;
  }
  private void mergeDeviceDiscoveryResponse(com.norrovio.macaroon.OtaDeviceDiscoveryResponse value) {
    value.getClass();
  if (eventCase_ == 7
        && event_ != com.norrovio.macaroon.OtaDeviceDiscoveryResponse.getDefaultInstance()) {
      event_ = com.norrovio.macaroon.OtaDeviceDiscoveryResponse.newBuilder((com.norrovio.macaroon.OtaDeviceDiscoveryResponse) event_)
          .mergeFrom(value).buildPartial();
    } else {
      event_ = value;
    }
    eventCase_ = 7;
  }
  private void clearDeviceDiscoveryResponse() {
    if (eventCase_ == 7) {
      eventCase_ = 0;
      event_ = null;
    }
  }

  public static OtaServerEvent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OtaServerEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OtaServerEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OtaServerEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OtaServerEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OtaServerEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OtaServerEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OtaServerEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OtaServerEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OtaServerEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OtaServerEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OtaServerEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OtaServerEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OtaServerEvent, Builder> implements
      OtaServerEventOrBuilder {
    // Construct using com.norrovio.macaroon.OtaServerEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public EventCase
        getEventCase() {
      return instance.getEventCase();
    }

    public Builder clearEvent() {
      copyOnWrite();
      instance.clearEvent();
      return this;
    }


    public boolean hasServerStatus() {
      return instance.hasServerStatus();
    }
    public com.norrovio.macaroon.ServerStatus getServerStatus() {
      return instance.getServerStatus();
    }
    public Builder setServerStatus(com.norrovio.macaroon.ServerStatus value) {
      copyOnWrite();
      instance.setServerStatus(value);
      return this;
      }
    public Builder setServerStatus(
        com.norrovio.macaroon.ServerStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setServerStatus(builderForValue.build());
      return this;
    }
    public Builder mergeServerStatus(com.norrovio.macaroon.ServerStatus value) {
      copyOnWrite();
      instance.mergeServerStatus(value);
      return this;
    }
    public Builder clearServerStatus() {
      copyOnWrite();
      instance.clearServerStatus();
      return this;
    }

    public boolean hasOtaSlotStatus() {
      return instance.hasOtaSlotStatus();
    }
    public com.norrovio.macaroon.OtaSlotStatus getOtaSlotStatus() {
      return instance.getOtaSlotStatus();
    }
    public Builder setOtaSlotStatus(com.norrovio.macaroon.OtaSlotStatus value) {
      copyOnWrite();
      instance.setOtaSlotStatus(value);
      return this;
      }
    public Builder setOtaSlotStatus(
        com.norrovio.macaroon.OtaSlotStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setOtaSlotStatus(builderForValue.build());
      return this;
    }
    public Builder mergeOtaSlotStatus(com.norrovio.macaroon.OtaSlotStatus value) {
      copyOnWrite();
      instance.mergeOtaSlotStatus(value);
      return this;
    }
    public Builder clearOtaSlotStatus() {
      copyOnWrite();
      instance.clearOtaSlotStatus();
      return this;
    }

    public boolean hasWriteOtaSlotResult() {
      return instance.hasWriteOtaSlotResult();
    }
    public com.norrovio.macaroon.WriteOtaSlotResult getWriteOtaSlotResult() {
      return instance.getWriteOtaSlotResult();
    }
    public Builder setWriteOtaSlotResult(com.norrovio.macaroon.WriteOtaSlotResult value) {
      copyOnWrite();
      instance.setWriteOtaSlotResult(value);
      return this;
      }
    public Builder setWriteOtaSlotResult(
        com.norrovio.macaroon.WriteOtaSlotResult.Builder builderForValue) {
      copyOnWrite();
      instance.setWriteOtaSlotResult(builderForValue.build());
      return this;
    }
    public Builder mergeWriteOtaSlotResult(com.norrovio.macaroon.WriteOtaSlotResult value) {
      copyOnWrite();
      instance.mergeWriteOtaSlotResult(value);
      return this;
    }
    public Builder clearWriteOtaSlotResult() {
      copyOnWrite();
      instance.clearWriteOtaSlotResult();
      return this;
    }

    public boolean hasValidateOtaSlotResult() {
      return instance.hasValidateOtaSlotResult();
    }
    public com.norrovio.macaroon.ValidateOtaSlotResult getValidateOtaSlotResult() {
      return instance.getValidateOtaSlotResult();
    }
    public Builder setValidateOtaSlotResult(com.norrovio.macaroon.ValidateOtaSlotResult value) {
      copyOnWrite();
      instance.setValidateOtaSlotResult(value);
      return this;
      }
    public Builder setValidateOtaSlotResult(
        com.norrovio.macaroon.ValidateOtaSlotResult.Builder builderForValue) {
      copyOnWrite();
      instance.setValidateOtaSlotResult(builderForValue.build());
      return this;
    }
    public Builder mergeValidateOtaSlotResult(com.norrovio.macaroon.ValidateOtaSlotResult value) {
      copyOnWrite();
      instance.mergeValidateOtaSlotResult(value);
      return this;
    }
    public Builder clearValidateOtaSlotResult() {
      copyOnWrite();
      instance.clearValidateOtaSlotResult();
      return this;
    }

    public boolean hasAbortResult() {
      return instance.hasAbortResult();
    }
    public com.norrovio.macaroon.AbortResult getAbortResult() {
      return instance.getAbortResult();
    }
    public Builder setAbortResult(com.norrovio.macaroon.AbortResult value) {
      copyOnWrite();
      instance.setAbortResult(value);
      return this;
      }
    public Builder setAbortResult(
        com.norrovio.macaroon.AbortResult.Builder builderForValue) {
      copyOnWrite();
      instance.setAbortResult(builderForValue.build());
      return this;
    }
    public Builder mergeAbortResult(com.norrovio.macaroon.AbortResult value) {
      copyOnWrite();
      instance.mergeAbortResult(value);
      return this;
    }
    public Builder clearAbortResult() {
      copyOnWrite();
      instance.clearAbortResult();
      return this;
    }

    public boolean hasOtaSessionStatus() {
      return instance.hasOtaSessionStatus();
    }
    public com.norrovio.macaroon.OtaSessionStatus getOtaSessionStatus() {
      return instance.getOtaSessionStatus();
    }
    public Builder setOtaSessionStatus(com.norrovio.macaroon.OtaSessionStatus value) {
      copyOnWrite();
      instance.setOtaSessionStatus(value);
      return this;
      }
    public Builder setOtaSessionStatus(
        com.norrovio.macaroon.OtaSessionStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setOtaSessionStatus(builderForValue.build());
      return this;
    }
    public Builder mergeOtaSessionStatus(com.norrovio.macaroon.OtaSessionStatus value) {
      copyOnWrite();
      instance.mergeOtaSessionStatus(value);
      return this;
    }
    public Builder clearOtaSessionStatus() {
      copyOnWrite();
      instance.clearOtaSessionStatus();
      return this;
    }

    public boolean hasDeviceDiscoveryResponse() {
      return instance.hasDeviceDiscoveryResponse();
    }
    public com.norrovio.macaroon.OtaDeviceDiscoveryResponse getDeviceDiscoveryResponse() {
      return instance.getDeviceDiscoveryResponse();
    }
    public Builder setDeviceDiscoveryResponse(com.norrovio.macaroon.OtaDeviceDiscoveryResponse value) {
      copyOnWrite();
      instance.setDeviceDiscoveryResponse(value);
      return this;
      }
    public Builder setDeviceDiscoveryResponse(
        com.norrovio.macaroon.OtaDeviceDiscoveryResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setDeviceDiscoveryResponse(builderForValue.build());
      return this;
    }
    public Builder mergeDeviceDiscoveryResponse(com.norrovio.macaroon.OtaDeviceDiscoveryResponse value) {
      copyOnWrite();
      instance.mergeDeviceDiscoveryResponse(value);
      return this;
    }
    public Builder clearDeviceDiscoveryResponse() {
      copyOnWrite();
      instance.clearDeviceDiscoveryResponse();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OtaServerEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "event_",
            "eventCase_",
            com.norrovio.macaroon.ServerStatus.class,
            com.norrovio.macaroon.OtaSlotStatus.class,
            com.norrovio.macaroon.WriteOtaSlotResult.class,
            com.norrovio.macaroon.ValidateOtaSlotResult.class,
            com.norrovio.macaroon.AbortResult.class,
            com.norrovio.macaroon.OtaSessionStatus.class,
            com.norrovio.macaroon.OtaDeviceDiscoveryResponse.class,
          };
          // Encoded field layout: one oneof with seven message members
          String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000"
              + "\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<"
              + "\u0000\u0006<\u0000\u0007<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OtaServerEvent> parser = PARSER;
        if (parser == null) {
          synchronized (OtaServerEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OtaServerEvent>(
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


  private static final OtaServerEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OtaServerEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OtaServerEvent.class, DEFAULT_INSTANCE);
  }

  public static OtaServerEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OtaServerEvent> PARSER;

  public static com.google.protobuf.Parser<OtaServerEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
