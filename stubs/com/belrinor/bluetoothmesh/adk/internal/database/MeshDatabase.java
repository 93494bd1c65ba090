/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.database;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stack's store as the first database version kept it, in one file: for each handle its
 * elements' bytes, and for each handle its keys. The file is a sequence of big-endian fields:
 * the number of handles, then per handle its number, element count and each element (length,
 * bytes); then the number of key handles, and per handle its number, key count and each key
 * (type, index, length, bytes). No file, nothing stored.
 */
public class MeshDatabase {

    public static class StoredElements {
        private final List<byte[]> buffer = new ArrayList<>();

        public List<byte[]> getBuffer() {
            return buffer;
        }
    }

    public static class StoredKey {
        private final int type;
        private final int index;
        private final byte[] data;

        StoredKey(int type, int index, byte[] data) {
            this.type = type;
            this.index = index;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public byte[] getData() {
            return data;
        }
    }

    private final File file;
    private final Map<Integer, StoredElements> storage = new LinkedHashMap<>();
    private final Map<Integer, List<StoredKey>> keyStorage = new LinkedHashMap<>();

    public MeshDatabase(File file) {
        this.file = file;
    }

    public void loadDatabase() {
        storage.clear();
        keyStorage.clear();
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int handles = in.readInt(); handles > 0; handles--) {
                StoredElements elements = new StoredElements();
                storage.put(in.readInt(), elements);
                for (int count = in.readInt(); count > 0; count--) {
                    elements.buffer.add(read(in));
                }
            }
            for (int handles = in.readInt(); handles > 0; handles--) {
                List<StoredKey> keys = new ArrayList<>();
                keyStorage.put(in.readInt(), keys);
                for (int count = in.readInt(); count > 0; count--) {
                    int type = in.readInt();
                    int index = in.readInt();
                    keys.add(new StoredKey(type, index, read(in)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable mesh database " + file, e);
        }
    }

    private static byte[] read(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    public Map<Integer, StoredElements> getStorage() {
        return storage;
    }

    public Map<Integer, List<StoredKey>> getKeyStorage() {
        return keyStorage;
    }
}
