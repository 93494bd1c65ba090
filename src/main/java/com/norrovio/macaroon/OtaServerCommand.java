package com.norrovio.macaroon;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.norrovio.macaroon.OtaServerCommand}
 */
public final class OtaServerCommand extends
        GeneratedMessageLite<OtaServerCommand,
                OtaServerCommand.Builder> implements
        // @@protoc_insertion_point(message_implements:com.norrovio.macaroon.OtaServerCommand)
        OtaServerCommandOrBuilder {
    private OtaServerCommand() {
    }

    private int commandCase_ = 0;
    private Object command_;

    public enum CommandCase {
        QUERYSERVERSTATUS(1),
        QUERYOTASLOTSTATUS(2),
        WRITEOTASLOT(3),
        VALIDATEOTASLOT(4),
        ABORT(5),
        STARTOTASESSION(6),
        QUERYOTASESSION(7),
        ABORTOTASESSION(8),
        PRUNEOTASESSION(9),
        DEVICEDISCOVERYREQUEST(10),
        COMMAND_NOT_SET(0);
        private final int value;

        private CommandCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CommandCase valueOf(int value) {
            return forNumber(value);
        }

        public static CommandCase forNumber(int value) {
            switch (value) {
                case 1:
                    return QUERYSERVERSTATUS;
                case 2:
                    return QUERYOTASLOTSTATUS;
                case 3:
                    return WRITEOTASLOT;
                case 4:
                    return VALIDATEOTASLOT;
                case 5:
                    return ABORT;
                case 6:
                    return STARTOTASESSION;
                case 7:
                    return QUERYOTASESSION;
                case 8:
                    return ABORTOTASESSION;
                case 9:
                    return PRUNEOTASESSION;
                case 10:
                    return DEVICEDISCOVERYREQUEST;
                case 0:
                    return COMMAND_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public CommandCase getCommandCase() {
        return CommandCase.forNumber(
                commandCase_);
    }

    private void clearCommand() {
        commandCase_ = 0;
        command_ = null;
    }

    public static final int QUERYSERVERSTATUS_FIELD_NUMBER = 1;

    /**
     * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
     *
     * @return Whether the queryServerStatus field is set.
     */
    @Override
    public boolean hasQueryServerStatus() {
        return commandCase_ == 1;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
     *
     * @return The queryServerStatus.
     */
    @Override
    public QueryServerStatus getQueryServerStatus() {
        if (commandCase_ == 1) {
            return (QueryServerStatus) command_;
        }
        return QueryServerStatus.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
     */
    private void setQueryServerStatus(QueryServerStatus value) {
        value.getClass();
        command_ = value;
        commandCase_ = 1;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
     */
    private void mergeQueryServerStatus(QueryServerStatus value) {
        value.getClass();
        if (commandCase_ == 1 &&
                command_ != QueryServerStatus.getDefaultInstance()) {
            command_ = QueryServerStatus.newBuilder((QueryServerStatus) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 1;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
     */
    private void clearQueryServerStatus() {
        if (commandCase_ == 1) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int QUERYOTASLOTSTATUS_FIELD_NUMBER = 2;

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
     *
     * @return Whether the queryOtaSlotStatus field is set.
     */
    @Override
    public boolean hasQueryOtaSlotStatus() {
        return commandCase_ == 2;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
     *
     * @return The queryOtaSlotStatus.
     */
    @Override
    public QueryOtaSlotStatus getQueryOtaSlotStatus() {
        if (commandCase_ == 2) {
            return (QueryOtaSlotStatus) command_;
        }
        return QueryOtaSlotStatus.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
     */
    private void setQueryOtaSlotStatus(QueryOtaSlotStatus value) {
        value.getClass();
        command_ = value;
        commandCase_ = 2;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
     */
    private void mergeQueryOtaSlotStatus(QueryOtaSlotStatus value) {
        value.getClass();
        if (commandCase_ == 2 &&
                command_ != QueryOtaSlotStatus.getDefaultInstance()) {
            command_ = QueryOtaSlotStatus.newBuilder((QueryOtaSlotStatus) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 2;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
     */
    private void clearQueryOtaSlotStatus() {
        if (commandCase_ == 2) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int WRITEOTASLOT_FIELD_NUMBER = 3;

    /**
     * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
     *
     * @return Whether the writeOtaSlot field is set.
     */
    @Override
    public boolean hasWriteOtaSlot() {
        return commandCase_ == 3;
    }

    /**
     * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
     *
     * @return The writeOtaSlot.
     */
    @Override
    public WriteOtaSlot getWriteOtaSlot() {
        if (commandCase_ == 3) {
            return (WriteOtaSlot) command_;
        }
        return WriteOtaSlot.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
     */
    private void setWriteOtaSlot(WriteOtaSlot value) {
        value.getClass();
        command_ = value;
        commandCase_ = 3;
    }

    /**
     * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
     */
    private void mergeWriteOtaSlot(WriteOtaSlot value) {
        value.getClass();
        if (commandCase_ == 3 &&
                command_ != WriteOtaSlot.getDefaultInstance()) {
            command_ = WriteOtaSlot.newBuilder((WriteOtaSlot) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 3;
    }

    /**
     * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
     */
    private void clearWriteOtaSlot() {
        if (commandCase_ == 3) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int VALIDATEOTASLOT_FIELD_NUMBER = 4;

    /**
     * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
     *
     * @return Whether the validateOtaSlot field is set.
     */
    @Override
    public boolean hasValidateOtaSlot() {
        return commandCase_ == 4;
    }

    /**
     * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
     *
     * @return The validateOtaSlot.
     */
    @Override
    public ValidateOtaSlot getValidateOtaSlot() {
        if (commandCase_ == 4) {
            return (ValidateOtaSlot) command_;
        }
        return ValidateOtaSlot.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
     */
    private void setValidateOtaSlot(ValidateOtaSlot value) {
        value.getClass();
        command_ = value;
        commandCase_ = 4;
    }

    /**
     * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
     */
    private void mergeValidateOtaSlot(ValidateOtaSlot value) {
        value.getClass();
        if (commandCase_ == 4 &&
                command_ != ValidateOtaSlot.getDefaultInstance()) {
            command_ = ValidateOtaSlot.newBuilder((ValidateOtaSlot) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 4;
    }

    /**
     * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
     */
    private void clearValidateOtaSlot() {
        if (commandCase_ == 4) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int ABORT_FIELD_NUMBER = 5;

    /**
     * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
     *
     * @return Whether the abort field is set.
     */
    @Override
    public boolean hasAbort() {
        return commandCase_ == 5;
    }

    /**
     * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
     *
     * @return The abort.
     */
    @Override
    public Abort getAbort() {
        if (commandCase_ == 5) {
            return (Abort) command_;
        }
        return Abort.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
     */
    private void setAbort(Abort value) {
        value.getClass();
        command_ = value;
        commandCase_ = 5;
    }

    /**
     * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
     */
    private void mergeAbort(Abort value) {
        value.getClass();
        if (commandCase_ == 5 &&
                command_ != Abort.getDefaultInstance()) {
            command_ = Abort.newBuilder((Abort) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 5;
    }

    /**
     * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
     */
    private void clearAbort() {
        if (commandCase_ == 5) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int STARTOTASESSION_FIELD_NUMBER = 6;

    /**
     * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
     *
     * @return Whether the startOtaSession field is set.
     */
    @Override
    public boolean hasStartOtaSession() {
        return commandCase_ == 6;
    }

    /**
     * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
     *
     * @return The startOtaSession.
     */
    @Override
    public StartOtaSession getStartOtaSession() {
        if (commandCase_ == 6) {
            return (StartOtaSession) command_;
        }
        return StartOtaSession.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
     */
    private void setStartOtaSession(StartOtaSession value) {
        value.getClass();
        command_ = value;
        commandCase_ = 6;
    }

    /**
     * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
     */
    private void mergeStartOtaSession(StartOtaSession value) {
        value.getClass();
        if (commandCase_ == 6 &&
                command_ != StartOtaSession.getDefaultInstance()) {
            command_ = StartOtaSession.newBuilder((StartOtaSession) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 6;
    }

    /**
     * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
     */
    private void clearStartOtaSession() {
        if (commandCase_ == 6) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int QUERYOTASESSION_FIELD_NUMBER = 7;

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
     *
     * @return Whether the queryOtaSession field is set.
     */
    @Override
    public boolean hasQueryOtaSession() {
        return commandCase_ == 7;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
     *
     * @return The queryOtaSession.
     */
    @Override
    public QueryOtaSession getQueryOtaSession() {
        if (commandCase_ == 7) {
            return (QueryOtaSession) command_;
        }
        return QueryOtaSession.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
     */
    private void setQueryOtaSession(QueryOtaSession value) {
        value.getClass();
        command_ = value;
        commandCase_ = 7;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
     */
    private void mergeQueryOtaSession(QueryOtaSession value) {
        value.getClass();
        if (commandCase_ == 7 &&
                command_ != QueryOtaSession.getDefaultInstance()) {
            command_ = QueryOtaSession.newBuilder((QueryOtaSession) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 7;
    }

    /**
     * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
     */
    private void clearQueryOtaSession() {
        if (commandCase_ == 7) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int ABORTOTASESSION_FIELD_NUMBER = 8;

    /**
     * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
     *
     * @return Whether the abortOtaSession field is set.
     */
    @Override
    public boolean hasAbortOtaSession() {
        return commandCase_ == 8;
    }

    /**
     * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
     *
     * @return The abortOtaSession.
     */
    @Override
    public AbortOtaSession getAbortOtaSession() {
        if (commandCase_ == 8) {
            return (AbortOtaSession) command_;
        }
        return AbortOtaSession.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
     */
    private void setAbortOtaSession(AbortOtaSession value) {
        value.getClass();
        command_ = value;
        commandCase_ = 8;
    }

    /**
     * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
     */
    private void mergeAbortOtaSession(AbortOtaSession value) {
        value.getClass();
        if (commandCase_ == 8 &&
                command_ != AbortOtaSession.getDefaultInstance()) {
            command_ = AbortOtaSession.newBuilder((AbortOtaSession) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 8;
    }

    /**
     * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
     */
    private void clearAbortOtaSession() {
        if (commandCase_ == 8) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int PRUNEOTASESSION_FIELD_NUMBER = 9;

    /**
     * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
     *
     * @return Whether the pruneOtaSession field is set.
     */
    @Override
    public boolean hasPruneOtaSession() {
        return commandCase_ == 9;
    }

    /**
     * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
     *
     * @return The pruneOtaSession.
     */
    @Override
    public PruneOtaSession getPruneOtaSession() {
        if (commandCase_ == 9) {
            return (PruneOtaSession) command_;
        }
        return PruneOtaSession.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
     */
    private void setPruneOtaSession(PruneOtaSession value) {
        value.getClass();
        command_ = value;
        commandCase_ = 9;
    }

    /**
     * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
     */
    private void mergePruneOtaSession(PruneOtaSession value) {
        value.getClass();
        if (commandCase_ == 9 &&
                command_ != PruneOtaSession.getDefaultInstance()) {
            command_ = PruneOtaSession.newBuilder((PruneOtaSession) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 9;
    }

    /**
     * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
     */
    private void clearPruneOtaSession() {
        if (commandCase_ == 9) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static final int DEVICEDISCOVERYREQUEST_FIELD_NUMBER = 10;

    /**
     * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
     *
     * @return Whether the deviceDiscoveryRequest field is set.
     */
    @Override
    public boolean hasDeviceDiscoveryRequest() {
        return commandCase_ == 10;
    }

    /**
     * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
     *
     * @return The deviceDiscoveryRequest.
     */
    @Override
    public OtaDeviceDiscoveryRequest getDeviceDiscoveryRequest() {
        if (commandCase_ == 10) {
            return (OtaDeviceDiscoveryRequest) command_;
        }
        return OtaDeviceDiscoveryRequest.getDefaultInstance();
    }

    /**
     * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
     */
    private void setDeviceDiscoveryRequest(OtaDeviceDiscoveryRequest value) {
        value.getClass();
        command_ = value;
        commandCase_ = 10;
    }

    /**
     * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
     */
    private void mergeDeviceDiscoveryRequest(OtaDeviceDiscoveryRequest value) {
        value.getClass();
        if (commandCase_ == 10 &&
                command_ != OtaDeviceDiscoveryRequest.getDefaultInstance()) {
            command_ = OtaDeviceDiscoveryRequest.newBuilder((OtaDeviceDiscoveryRequest) command_)
                    .mergeFrom(value).buildPartial();
        } else {
            command_ = value;
        }
        commandCase_ = 10;
    }

    /**
     * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
     */
    private void clearDeviceDiscoveryRequest() {
        if (commandCase_ == 10) {
            commandCase_ = 0;
            command_ = null;
        }
    }

    public static OtaServerCommand parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OtaServerCommand parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OtaServerCommand parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OtaServerCommand parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OtaServerCommand parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OtaServerCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OtaServerCommand parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OtaServerCommand parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OtaServerCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OtaServerCommand parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OtaServerCommand parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OtaServerCommand parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.norrovio.macaroon.OtaServerCommand.Builder newBuilder() {
        return (com.norrovio.macaroon.OtaServerCommand.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.norrovio.macaroon.OtaServerCommand.Builder newBuilder(com.norrovio.macaroon.OtaServerCommand prototype) {
        return (com.norrovio.macaroon.OtaServerCommand.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.norrovio.macaroon.OtaServerCommand}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.norrovio.macaroon.OtaServerCommand, com.norrovio.macaroon.OtaServerCommand.Builder> implements
            // @@protoc_insertion_point(builder_implements:com.norrovio.macaroon.OtaServerCommand)
            com.norrovio.macaroon.OtaServerCommandOrBuilder {
        // Construct using com.norrovio.macaroon.OtaServerCommand.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public CommandCase getCommandCase() {
            return instance.getCommandCase();
        }

        public com.norrovio.macaroon.OtaServerCommand.Builder clearCommand() {
            copyOnWrite();
            instance.clearCommand();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         *
         * @return Whether the queryServerStatus field is set.
         */
        @Override
        public boolean hasQueryServerStatus() {
            return instance.hasQueryServerStatus();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         *
         * @return The queryServerStatus.
         */
        @Override
        public QueryServerStatus getQueryServerStatus() {
            return instance.getQueryServerStatus();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryServerStatus(QueryServerStatus value) {
            copyOnWrite();
            instance.setQueryServerStatus(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryServerStatus(
                QueryServerStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setQueryServerStatus(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeQueryServerStatus(QueryServerStatus value) {
            copyOnWrite();
            instance.mergeQueryServerStatus(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryServerStatus queryServerStatus = 1;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearQueryServerStatus() {
            copyOnWrite();
            instance.clearQueryServerStatus();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         *
         * @return Whether the queryOtaSlotStatus field is set.
         */
        @Override
        public boolean hasQueryOtaSlotStatus() {
            return instance.hasQueryOtaSlotStatus();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         *
         * @return The queryOtaSlotStatus.
         */
        @Override
        public QueryOtaSlotStatus getQueryOtaSlotStatus() {
            return instance.getQueryOtaSlotStatus();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryOtaSlotStatus(QueryOtaSlotStatus value) {
            copyOnWrite();
            instance.setQueryOtaSlotStatus(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryOtaSlotStatus(
                QueryOtaSlotStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setQueryOtaSlotStatus(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeQueryOtaSlotStatus(QueryOtaSlotStatus value) {
            copyOnWrite();
            instance.mergeQueryOtaSlotStatus(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSlotStatus queryOtaSlotStatus = 2;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearQueryOtaSlotStatus() {
            copyOnWrite();
            instance.clearQueryOtaSlotStatus();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         *
         * @return Whether the writeOtaSlot field is set.
         */
        @Override
        public boolean hasWriteOtaSlot() {
            return instance.hasWriteOtaSlot();
        }

        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         *
         * @return The writeOtaSlot.
         */
        @Override
        public WriteOtaSlot getWriteOtaSlot() {
            return instance.getWriteOtaSlot();
        }

        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setWriteOtaSlot(WriteOtaSlot value) {
            copyOnWrite();
            instance.setWriteOtaSlot(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setWriteOtaSlot(
                WriteOtaSlot.Builder builderForValue) {
            copyOnWrite();
            instance.setWriteOtaSlot(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeWriteOtaSlot(WriteOtaSlot value) {
            copyOnWrite();
            instance.mergeWriteOtaSlot(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.WriteOtaSlot writeOtaSlot = 3;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearWriteOtaSlot() {
            copyOnWrite();
            instance.clearWriteOtaSlot();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         *
         * @return Whether the validateOtaSlot field is set.
         */
        @Override
        public boolean hasValidateOtaSlot() {
            return instance.hasValidateOtaSlot();
        }

        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         *
         * @return The validateOtaSlot.
         */
        @Override
        public ValidateOtaSlot getValidateOtaSlot() {
            return instance.getValidateOtaSlot();
        }

        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setValidateOtaSlot(ValidateOtaSlot value) {
            copyOnWrite();
            instance.setValidateOtaSlot(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setValidateOtaSlot(
                ValidateOtaSlot.Builder builderForValue) {
            copyOnWrite();
            instance.setValidateOtaSlot(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeValidateOtaSlot(ValidateOtaSlot value) {
            copyOnWrite();
            instance.mergeValidateOtaSlot(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.ValidateOtaSlot validateOtaSlot = 4;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearValidateOtaSlot() {
            copyOnWrite();
            instance.clearValidateOtaSlot();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         *
         * @return Whether the abort field is set.
         */
        @Override
        public boolean hasAbort() {
            return instance.hasAbort();
        }

        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         *
         * @return The abort.
         */
        @Override
        public Abort getAbort() {
            return instance.getAbort();
        }

        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setAbort(Abort value) {
            copyOnWrite();
            instance.setAbort(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setAbort(
                Abort.Builder builderForValue) {
            copyOnWrite();
            instance.setAbort(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeAbort(Abort value) {
            copyOnWrite();
            instance.mergeAbort(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.Abort abort = 5;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearAbort() {
            copyOnWrite();
            instance.clearAbort();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         *
         * @return Whether the startOtaSession field is set.
         */
        @Override
        public boolean hasStartOtaSession() {
            return instance.hasStartOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         *
         * @return The startOtaSession.
         */
        @Override
        public StartOtaSession getStartOtaSession() {
            return instance.getStartOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setStartOtaSession(StartOtaSession value) {
            copyOnWrite();
            instance.setStartOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setStartOtaSession(
                StartOtaSession.Builder builderForValue) {
            copyOnWrite();
            instance.setStartOtaSession(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeStartOtaSession(StartOtaSession value) {
            copyOnWrite();
            instance.mergeStartOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.StartOtaSession startOtaSession = 6;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearStartOtaSession() {
            copyOnWrite();
            instance.clearStartOtaSession();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         *
         * @return Whether the queryOtaSession field is set.
         */
        @Override
        public boolean hasQueryOtaSession() {
            return instance.hasQueryOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         *
         * @return The queryOtaSession.
         */
        @Override
        public QueryOtaSession getQueryOtaSession() {
            return instance.getQueryOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryOtaSession(QueryOtaSession value) {
            copyOnWrite();
            instance.setQueryOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setQueryOtaSession(
                QueryOtaSession.Builder builderForValue) {
            copyOnWrite();
            instance.setQueryOtaSession(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeQueryOtaSession(QueryOtaSession value) {
            copyOnWrite();
            instance.mergeQueryOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.QueryOtaSession queryOtaSession = 7;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearQueryOtaSession() {
            copyOnWrite();
            instance.clearQueryOtaSession();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         *
         * @return Whether the abortOtaSession field is set.
         */
        @Override
        public boolean hasAbortOtaSession() {
            return instance.hasAbortOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         *
         * @return The abortOtaSession.
         */
        @Override
        public AbortOtaSession getAbortOtaSession() {
            return instance.getAbortOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setAbortOtaSession(AbortOtaSession value) {
            copyOnWrite();
            instance.setAbortOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setAbortOtaSession(
                AbortOtaSession.Builder builderForValue) {
            copyOnWrite();
            instance.setAbortOtaSession(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeAbortOtaSession(AbortOtaSession value) {
            copyOnWrite();
            instance.mergeAbortOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.AbortOtaSession abortOtaSession = 8;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearAbortOtaSession() {
            copyOnWrite();
            instance.clearAbortOtaSession();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         *
         * @return Whether the pruneOtaSession field is set.
         */
        @Override
        public boolean hasPruneOtaSession() {
            return instance.hasPruneOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         *
         * @return The pruneOtaSession.
         */
        @Override
        public PruneOtaSession getPruneOtaSession() {
            return instance.getPruneOtaSession();
        }

        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setPruneOtaSession(PruneOtaSession value) {
            copyOnWrite();
            instance.setPruneOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setPruneOtaSession(
                PruneOtaSession.Builder builderForValue) {
            copyOnWrite();
            instance.setPruneOtaSession(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergePruneOtaSession(PruneOtaSession value) {
            copyOnWrite();
            instance.mergePruneOtaSession(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.PruneOtaSession pruneOtaSession = 9;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearPruneOtaSession() {
            copyOnWrite();
            instance.clearPruneOtaSession();
            return this;
        }


        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         *
         * @return Whether the deviceDiscoveryRequest field is set.
         */
        @Override
        public boolean hasDeviceDiscoveryRequest() {
            return instance.hasDeviceDiscoveryRequest();
        }

        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         *
         * @return The deviceDiscoveryRequest.
         */
        @Override
        public OtaDeviceDiscoveryRequest getDeviceDiscoveryRequest() {
            return instance.getDeviceDiscoveryRequest();
        }

        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setDeviceDiscoveryRequest(OtaDeviceDiscoveryRequest value) {
            copyOnWrite();
            instance.setDeviceDiscoveryRequest(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder setDeviceDiscoveryRequest(
                OtaDeviceDiscoveryRequest.Builder builderForValue) {
            copyOnWrite();
            instance.setDeviceDiscoveryRequest(builderForValue.build());
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder mergeDeviceDiscoveryRequest(OtaDeviceDiscoveryRequest value) {
            copyOnWrite();
            instance.mergeDeviceDiscoveryRequest(value);
            return this;
        }

        /**
         * <code>.com.norrovio.macaroon.OtaDeviceDiscoveryRequest deviceDiscoveryRequest = 10;</code>
         */
        public com.norrovio.macaroon.OtaServerCommand.Builder clearDeviceDiscoveryRequest() {
            copyOnWrite();
            instance.clearDeviceDiscoveryRequest();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.norrovio.macaroon.OtaServerCommand)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OtaServerCommand();
            }
            case NEW_BUILDER: {
                return new Builder();

            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "command_",
                        "commandCase_",
                        QueryServerStatus.class,
                        QueryOtaSlotStatus.class,
                        WriteOtaSlot.class,
                        ValidateOtaSlot.class,
                        Abort.class,
                        StartOtaSession.class,
                        QueryOtaSession.class,
                        AbortOtaSession.class,
                        PruneOtaSession.class,
                        OtaDeviceDiscoveryRequest.class
                };
                String info =
                        "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<" +
                                "\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<" +
                                "\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<com.norrovio.macaroon.OtaServerCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (com.norrovio.macaroon.OtaServerCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.norrovio.macaroon.OtaServerCommand>(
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


    // @@protoc_insertion_point(class_scope:com.norrovio.macaroon.OtaServerCommand)
    private static final com.norrovio.macaroon.OtaServerCommand DEFAULT_INSTANCE;

    static {
        OtaServerCommand defaultInstance = new OtaServerCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OtaServerCommand.class, defaultInstance);
    }

    public static com.norrovio.macaroon.OtaServerCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<com.norrovio.macaroon.OtaServerCommand> PARSER;

    public static Parser<com.norrovio.macaroon.OtaServerCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
