package com.norrovio.macaroon;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; unset fields read as 0 and ByteString.EMPTY.
 */
public interface DeviceAnnouncementMessageOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bytes ieee_addr = 2;</code>
     * @return The ieeeAddr.
     */
    ByteString getIeeeAddr();

    /**
     * <code>uint32 short_addr = 1;</code>
     * @return The shortAddr.
     */
    int getShortAddr();
}
