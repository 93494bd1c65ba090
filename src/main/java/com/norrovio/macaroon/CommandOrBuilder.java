/*
 * Read-only field accessors shared by a protobuf message and its builder.
 */
package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CommandOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.norrovio.macaroon.Command)
        MessageLiteOrBuilder {

    int getBlockLen();

    int getOffset();

    Command.Name getName();

    /**
     * Raw enum number behind getName.
     */
    int getNameValue();

    int getSlot();
}
