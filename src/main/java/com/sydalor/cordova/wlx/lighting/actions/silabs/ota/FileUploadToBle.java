/*
 * Streams a firmware image into an OTA slot in chunks of at most 230 bytes through
 * IimageSync.writeTo. sendByteChunkToBLE opens the source, reads the first chunk and hands off to
 * callWriteRequest. callWriteRequest writes a chunk, waits for its reply, then reads and writes
 * the next chunk from inside that reply, so chunks go strictly one after another. The fields read
 * and toffset carry the size of the chunk in flight and the slot offset between these callbacks.
 * toffset starts at zero only when the object is built, so each upload needs a fresh instance, as
 * OtaServiceImpl creates one per entry.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

import android.net.Uri;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.IimageSync;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.WriteToOtaSlotResponse;
import com.google.protobuf.ByteString;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class FileUploadToBle {
    private final String TAG = FileUploadToBle.class.getName();
    private Boolean isNext = true;
    /**
     * Byte count of the chunk now in the buffer; -1 once the channel reaches end of stream.
     */
    private int read;
    /**
     * Slot offset where the next chunk is written; it grows by read after each OK reply.
     */
    private int toffset = 0;
    /**
     * Chunk size cap: the buffer holds at most this many bytes per write.
     */
    private final int MTU = 230;


    public FileUploadToBle() {

    }

    public void sendByteChunkToBLE(IimageSync iimageSync, int slot, String file, OnCallback onCallback) throws Exception {

        InputStream inputSteam = null;
        // A string with a scheme, such as a content URI, is opened through the content resolver;
        // anything else is taken as a plain file path. A failure to open is thrown to the caller,
        // where writeAndValidate reports its message.
        Uri imageContentUri = Uri.parse(file);

        if (null != imageContentUri && imageContentUri.getScheme() != null) {
            inputSteam = BaseApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(Uri.parse(file));
        } else {
            inputSteam = new FileInputStream(file);
        }
        if (null != inputSteam) {
            ReadableByteChannel inChannel = Channels.newChannel(inputSteam);
            try {
                ByteBuffer buffer = ByteBuffer.allocate(MTU);
                read = inChannel.read(buffer);
                // A first read of zero or -1 means there is nothing to send, so the file is
                // reported as empty and no write is made.
                if (read > 0) {
                    ((Buffer) buffer).flip();
                    InputStream finalInputSteam = inputSteam;
                    callWriteRequest(iimageSync, slot, inChannel, buffer, new OnCallback<WriteToOtaSlotResponse, String>() {
                        @Override
                        public void onSuccess(WriteToOtaSlotResponse writeToOtaSlotResponse) {
                            CooperLog.d("callWriteRequest ===onSuccess ", writeToOtaSlotResponse.toString());
                            // The channel and stream are closed here, once the whole chain reports
                            // its single final result, whether success or error.
                            fileClosed(inChannel, finalInputSteam);
                            onCallback.onSuccess(writeToOtaSlotResponse);
                        }

                        @Override
                        public void onError(String s) {
                            CooperLog.d("callWriteRequest ===onError ", s);
                            fileClosed(inChannel, finalInputSteam);
                            onCallback.onError(s);
                        }
                    });
                } else {
                    fileClosed(inChannel, inputSteam);
                    onCallback.onError("Empty file");
                }
            } catch (IOException e) {
                // A read failure on the first chunk closes both the channel and the stream before
                // it is reported.
                fileClosed(inChannel, inputSteam);
                e.printStackTrace();
                onCallback.onError("IOException at the time of file read. ");
            }
        } else {
            onCallback.onError("Invalid path");
        }

    }

    private void fileClosed(ReadableByteChannel inChannel, InputStream inputSteam) {
        try {
            if (inChannel != null) {
                inChannel.close();
            }
            if (inputSteam != null) {
                inputSteam.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void callWriteRequest(IimageSync iimageSync, int slot, ReadableByteChannel inChannel, ByteBuffer buffer, OnCallback<WriteToOtaSlotResponse, String> onCallback) {
        iimageSync.writeTo(slot, toffset, ByteString.copyFrom(buffer), new OnCallback<WriteToOtaSlotResponse, String>() {
            @Override
            public void onSuccess(WriteToOtaSlotResponse writeToOtaSlotResponse) {
                // Only a result named OK moves on; any other result stops the chain and reports
                // that name.
                if (writeToOtaSlotResponse.getResult().name().equalsIgnoreCase("OK")) {
                    // Example: a 500-byte image goes as 230 bytes at offset 0, 230 at offset 230
                    // and 40 at offset 460. After the third OK, toffset is 500 and the next read
                    // returns -1.
                    toffset += read;
                    ((Buffer) buffer).clear();
                    try {

                        read = inChannel.read(buffer); // read file data in byte buffer & same byte is write on ble
                        if (read > 0) {
                            ((Buffer) buffer).flip();
                            // Each further chunk is written from inside the previous reply,
                            // passing the same outer callback down the chain.
                            callWriteRequest(iimageSync, slot, inChannel, buffer, onCallback);
                        } else {
                            // End of input: the last write's response becomes the chain's success
                            // result.
                            onCallback.onSuccess(writeToOtaSlotResponse);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A read failure between chunks goes to the outer handler from
                        // sendByteChunkToBLE, which closes the source before reporting.
                        onCallback.onError("IOException at the time of file read. ");
                    }
                } else {
                    CooperLog.d("", "Error received from transport layer" + writeToOtaSlotResponse.asJSONObject());
                    onCallback.onError("Error received from transport layer" + writeToOtaSlotResponse.getResult().name());
                }
            }

            @Override
            public void onError(String s) {
                onCallback.onError(s);
            }
        });
    }
}
