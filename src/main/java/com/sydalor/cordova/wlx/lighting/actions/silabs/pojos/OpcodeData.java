package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

/**
 * The seven bytes of a vendor model opcode message.
 */
public class OpcodeData {
    private int byte0;
    private int byte1;
    private int byte2;
    private int byte3;
    private int byte4;
    private int byte5;
    private int byte6;

    public void setByte0(int byte0) {
        this.byte0 = byte0;
    }

    public void setByte1(int byte1) {
        this.byte1 = byte1;
    }

    public void setByte2(int byte2) {
        this.byte2 = byte2;
    }

    public void setByte3(int byte3) {
        this.byte3 = byte3;
    }

    public void setByte4(int byte4) {
        this.byte4 = byte4;
    }

    public void setByte5(int byte5) {
        this.byte5 = byte5;
    }

    public void setByte6(int byte6) {
        this.byte6 = byte6;
    }

    public OpcodeData() {
    }

    public OpcodeData(int byte0, int byte1, int byte2, int byte3, int byte4, int byte5, int byte6) {
        this.byte0 = byte0;
        this.byte1 = byte1;
        this.byte2 = byte2;
        this.byte3 = byte3;
        this.byte4 = byte4;
        this.byte5 = byte5;
        this.byte6 = byte6;
    }
}
