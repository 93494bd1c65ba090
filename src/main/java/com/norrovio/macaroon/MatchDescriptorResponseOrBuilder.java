package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder; uint32 short_addr is returned as a signed
 * int.
 */
public interface MatchDescriptorResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.norrovio.macaroon.MatchDescriptorResponse)
        MessageLiteOrBuilder {

    /**
     * <code>uint32 short_addr = 1;</code>
     *
     * @return The shortAddr.
     */
    int getShortAddr();

    /**
     * <code>bool done = 2;</code>
     *
     * @return The done.
     */
    boolean getDone();
}
