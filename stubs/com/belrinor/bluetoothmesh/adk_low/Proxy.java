/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

import android.os.Handler;
import android.os.Looper;

import com.belrinor.bluetoothmesh.adk_low.callback.ProxyConnectCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Proxies over GATT connections: each gets a handle and a filter (kind 0 accept list, 1 reject
 * list) of addresses; set, allow and deny answer through ProxyGattCallbackNative's callback.
 */
public class Proxy {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Set<Integer>> filters = new HashMap<>();
    private final Map<Long, Integer> kinds = new HashMap<>();
    private long nextHandle = 1;

    /**
     * gattHandle is ignored and every connect succeeds, posting success with connected true on the
     * main thread; failure is never called, whereas the native stack can report through it a proxy
     * that could not be opened.
     */
    public void mesh_proxy_gatt_connect(int gattHandle, final ProxyConnectCallback callback) {
        final long proxyHandle;
        synchronized (this) {
            proxyHandle = nextHandle++;
            filters.put(proxyHandle, new HashSet<Integer>());
            kinds.put(proxyHandle, 0);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.success(proxyHandle, true);
            }
        });
    }

    public synchronized void mesh_proxy_gatt_close(long proxyHandle) throws ApiException {
        if (filters.remove(proxyHandle) == null) {
            throw new ApiException("No proxy " + proxyHandle, ErrorCode.bg_err_not_found());
        }
        kinds.remove(proxyHandle);
    }

    private Set<Integer> filter(long proxyHandle) throws ApiException {
        Set<Integer> filter = filters.get(proxyHandle);
        if (filter == null) {
            throw new ApiException("No proxy " + proxyHandle, ErrorCode.bg_err_not_found());
        }
        return filter;
    }

    /**
     * The filter changes at once and netKeyIndex is ignored; no proxy configuration message goes
     * out, whereas in Bluetooth mesh the proxy node keeps the filter itself and answers with a
     * filter status.
     */
    public void mesh_proxy_gatt_set(final long proxyHandle, int kind, int netKeyIndex) throws ApiException {
        synchronized (this) {
            filter(proxyHandle).clear();
            kinds.put(proxyHandle, kind);
        }
        answer(proxyHandle, 0);
    }

    public void mesh_proxy_gatt_allow(long proxyHandle, int address, int netKeyIndex) throws ApiException {
        synchronized (this) {
            filter(proxyHandle).add(address);
        }
        answer(proxyHandle, 1);
    }

    public void mesh_proxy_gatt_deny(long proxyHandle, int address, int netKeyIndex) throws ApiException {
        synchronized (this) {
            filter(proxyHandle).remove(address);
        }
        answer(proxyHandle, 2);
    }

    public synchronized FilterStatusResult mesh_proxy_gatt_filter_status(long proxyHandle) throws ApiException {
        return new FilterStatusResult(kinds.get(proxyHandle) == null ? 0 : kinds.get(proxyHandle), filter(proxyHandle).size());
    }

    private void answer(final long proxyHandle, final int which) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ProxyGattCallback callback = ProxyGattCallbackNative.get();
                if (callback == null) {
                    return;
                }
                int success = ErrorCode.bg_err_bt_error_success();
                if (which == 0) {
                    callback.set_cb(proxyHandle, success);
                } else if (which == 1) {
                    callback.allow_cb(proxyHandle, success);
                } else {
                    callback.deny_cb(proxyHandle, success);
                }
            }
        });
    }
}
