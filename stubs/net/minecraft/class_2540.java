// Stand-in for Minecraft's PacketByteBuf (class_2540): reads and writes through the netty buffer it wraps; strings as a
// VarInt byte length and UTF-8.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /**
     * No length limit is enforced, unlike the game's cap of 32767 characters on strings.
     */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int value = bytes.length;
        while ((value & ~0x7F) != 0) {
            parent.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        parent.writeByte(value);
        parent.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = 0;
        int shift = 0;
        byte b;
        // There is no five-byte cap on the VarInt, which the game enforces.
        do {
            b = parent.readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        byte[] bytes = new byte[length];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_53002(int value) {
        parent.writeInt(value);
        return this;
    }

    public int readInt() {
        return parent.readInt();
    }

    public class_2540 method_52964(boolean value) {
        parent.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public ByteBuf writeFloat(float value) {
        return parent.writeFloat(value);
    }

    public float readFloat() {
        return parent.readFloat();
    }
}
