/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The platform's persistent store and key store, which the stack keeps its state in. */
public interface StorageCallback {

    void mesh_platform_pstore_init();

    void mesh_platform_pstore_cleanup();

    boolean mesh_platform_pstore_handle_exists(int handle);

    int mesh_platform_pstore_elem_count(int handle);

    int mesh_platform_pstore_elem_size(int handle);

    void mesh_platform_pstore_allocate(int handle, int elementCount, int size, int writeInterval);

    void mesh_platform_pstore_reallocate(int handle, int elementCount, int size, int writeInterval);

    byte[] mesh_platform_pstore_read(int handle, int index);

    byte[] mesh_platform_pstore_read_chunk(int handle, int index, int offset, int length);

    void mesh_platform_pstore_write(int handle, int elementIndex, byte[] data);

    void mesh_platform_pstore_write_chunk(int handle, int elementIndex, byte[] data, int offset, int length);

    void mesh_platform_keystorage_init();

    void mesh_platform_keystorage_cleanup();

    SecureKey[] mesh_platform_keystorage_load(int handle, int type);

    void mesh_platform_keystorage_save(int handle, int type, SecureKey[] secureKeys);
}
