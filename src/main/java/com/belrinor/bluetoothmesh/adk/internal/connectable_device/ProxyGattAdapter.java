/*
 * Tracks mesh proxy connections per GATT handle and turns the native Proxy API's asynchronous
 * results into one-shot Java callbacks. connectToProxy stores a ProxyGattConnection under the
 * handle and asks Proxy to connect; the native reply records the proxy handle, and
 * handleConnectResult settles whichever connect or disconnect callback is pending. allowAddress,
 * denyAddress and setFilter need that proxy handle, park their callback in proxyGattCallbacks
 * under it, and are completed by the native set_cb, allow_cb or deny_cb. Every public operation
 * runs its body through MainThreadRunner, and getFilterStatus answers synchronously inside that
 * run.
 */
package com.belrinor.bluetoothmesh.adk.internal.connectable_device;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.connectable_device.FilterType;
import com.belrinor.bluetoothmesh.adk.connectable_device.GetFilterStatusCallback;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk.internal.util.MainThreadRunner;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.ErrorCode;
import com.belrinor.bluetoothmesh.adk_low.FilterStatusResult;
import com.belrinor.bluetoothmesh.adk_low.Proxy;
import com.belrinor.bluetoothmesh.adk_low.ProxyGattCallbackNative;
import com.belrinor.bluetoothmesh.adk_low.callback.ProxyConnectCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyGattAdapter {

    private static final String TAG = "ProxyGattAdapter";
    /**
     * GATT handle to connection state; an entry lives from the start of a connect until the
     * connect fails or a report says the link is down.
     */
    private final ConcurrentHashMap<Integer, ProxyGattConnection> proxyConnections = new ConcurrentHashMap<>();
    /**
     * Pending filter callbacks keyed by proxy handle, so only one can wait per proxy; a second
     * request before the first reply replaces the earlier callback, which then never fires.
     */
    private final ConcurrentHashMap<Long, ProxyGattCallback> proxyGattCallbacks = new ConcurrentHashMap<>();

    private static final ProxyGattAdapter proxyGattAdapter;

    static {
        proxyGattAdapter = new ProxyGattAdapter();
    }

    public ProxyGattAdapter() {
        // Native filter replies reach this instance's proxyGattCallbacks through the listener
        // registered here.
        ProxyGattCallbackNative.setProxyGattCallback(new com.belrinor.bluetoothmesh.adk_low.ProxyGattCallback() {

            @Override
            public void set_cb(long proxyHandle, int errorCode) {
                // Removing before dispatch makes each callback fire at most once, and a reply for
                // a proxy handle with nothing pending is dropped; any code other than the success
                // code becomes an ErrorType failure.
                ProxyGattCallback proxyGattCallback = proxyGattCallbacks.remove(proxyHandle);
                if (proxyGattCallback != null) {
                    if (errorCode == ErrorCode.bg_err_bt_error_success()) {
                        proxyGattCallback.success();
                    } else {
                        proxyGattCallback.failure(new ErrorType(errorCode));
                    }
                }
            }

            @Override
            public void allow_cb(long proxyHandle, int errorCode) {
                // Same removal and success-code check as set_cb, for replies to allowAddress.
                ProxyGattCallback proxyGattCallback = proxyGattCallbacks.remove(proxyHandle);
                if (proxyGattCallback != null) {
                    if (errorCode == ErrorCode.bg_err_bt_error_success()) {
                        proxyGattCallback.success();
                    } else {
                        proxyGattCallback.failure(new ErrorType(errorCode));
                    }
                }
            }

            @Override
            public void deny_cb(long proxyHandle, int errorCode) {
                // Same removal and success-code check as set_cb, for replies to denyAddress.
                ProxyGattCallback proxyGattCallback = proxyGattCallbacks.remove(proxyHandle);
                if (proxyGattCallback != null) {
                    if (errorCode == ErrorCode.bg_err_bt_error_success()) {
                        proxyGattCallback.success();
                    } else {
                        proxyGattCallback.failure(new ErrorType(errorCode));
                    }
                }
            }
        });
    }

    public static ProxyGattAdapter getInstance() {
        return proxyGattAdapter;
    }

    /**
     * These package-private, non-final accessors let a subclass in this package supply its own
     * Proxy, runner or map.
     */
    Proxy getProxy() {
        return BluetoothMeshImpl.getInstance().getMesh().getProxy();
    }

    MainThreadRunner getMainThreadRunner() {
        // A new runner is created for every operation.
        return new MainThreadRunner();
    }

    Map<Integer, ProxyGattConnection> getProxyConnections() {
        return proxyConnections;
    }

    public void connectToProxy(final int gattHandle, final ProxyGattAdapterConnectionCallback proxyGattAdapterConnectionCallback) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                // A duplicate connect for a handle already tracked is logged and dropped without
                // calling either method of the new callback.
                if (proxyConnections.containsKey(gattHandle)) {
                    Logger.d(TAG, "connectToProxy: proxyConnections map already contains proxyGattConnection for key:" +
                            " gattHandle=" + gattHandle);
                    return;
                }

                final ProxyGattConnection proxyGattConnection = new ProxyGattConnection();
                proxyGattConnection.proxyGattAdapterConnectionCallback = proxyGattAdapterConnectionCallback;
                // Stored before calling into Proxy so handleConnectResult can find the entry when
                // the reply arrives.
                proxyConnections.put(gattHandle, proxyGattConnection);

                ProxyConnectCallback proxyConnectCallback = new ProxyConnectCallback() {
                    @Override
                    public void success(long proxyHandler, boolean connected) {
                        Logger.d(TAG, "ProxyConnectCallback proxyHandler=" + proxyHandler + " connected=" + connected);
                        // Set before handleConnectResult so allow, deny, setFilter and disconnect
                        // see a usable proxy handle; with connected=false the entry is removed
                        // there anyway.
                        proxyGattConnection.proxyHandler = proxyHandler;
                        handleConnectResult(connected, gattHandle);
                    }

                    @Override
                    public void failure(int errorCode) {
                        Logger.d(TAG, "ProxyConnectCallback failure");
                        proxyGattConnection.proxyHandler = null;
                        // Dropping the entry lets a later connectToProxy for this handle start
                        // over.
                        proxyConnections.remove(gattHandle);
                        proxyGattAdapterConnectionCallback.failure(new ErrorType(errorCode));
                    }
                };

                getProxy().mesh_proxy_gatt_connect(gattHandle, proxyConnectCallback);
            }
        });
    }

    public void disconnectProxy(final int gattHandle, final ProxyGattAdapterDisconnectCallback proxyGattAdapterDisconnectCallback) {
        Logger.d(TAG, "disconnectProxy: gattHandle=0x" + Integer.toHexString(gattHandle));

        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                // Three cases: no entry means nothing to close and reports success; an entry
                // without a proxy handle means the connect is still pending, so it fails;
                // otherwise the close is issued, and the stored disconnect callback is settled by
                // handleConnectResult on the next connection report.
                ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
                if (proxyGattConnection != null) {
                    if (proxyGattConnection.proxyHandler == null) {
                        proxyGattAdapterDisconnectCallback.failure(new ErrorType(ErrorType.TYPE.PROXY_CONNECTION_NOT_ESTABLISHED));
                        return;
                    }
                    proxyGattConnection.proxyGattAdapterDisconnectCallback = proxyGattAdapterDisconnectCallback;
                    try {
                        getProxy().mesh_proxy_gatt_close(proxyGattConnection.proxyHandler);
                    } catch (ApiException e) {
                        proxyGattAdapterDisconnectCallback.failure(new ErrorType(e));
                    }
                } else {
                    proxyGattAdapterDisconnectCallback.success();
                }
            }
        });
    }

    /**
     * Settles pending callbacks from a connection report. Example: after a successful connect the
     * connection callback is already cleared; disconnectProxy then stores a disconnect callback,
     * and a report of connected=false removes the entry and calls its success. A report of
     * connected=true while only a disconnect is pending means the link is still up, so the
     * disconnect fails with COULD_NOT_CLOSE_PROXY_CONNECTION.
     */
    private void handleConnectResult(boolean connected, int gattHandle) {
        Logger.d(TAG, "handleConnected connected=" + connected + " gattHandle=0x" + Integer.toHexString(gattHandle));
        synchronized (proxyConnections) {

            final ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
            // A report for a handle no longer tracked, for example after the connect failure path
            // removed it, is ignored.
            if (proxyGattConnection == null) {
                return;
            }

            if (connected) {
                // A pending connect takes precedence over a pending disconnect; each callback is
                // nulled after use so it fires only once.
                if (proxyGattConnection.proxyGattAdapterConnectionCallback != null) {
                    proxyGattConnection.proxyGattAdapterConnectionCallback.success();
                    proxyGattConnection.proxyGattAdapterConnectionCallback = null;
                } else if (proxyGattConnection.proxyGattAdapterDisconnectCallback != null) {
                    proxyGattConnection.proxyGattAdapterDisconnectCallback.failure(new ErrorType(ErrorType.TYPE.COULD_NOT_CLOSE_PROXY_CONNECTION));
                    proxyGattConnection.proxyGattAdapterDisconnectCallback = null;
                }
            } else {
                // A link reported down always ends tracking, whichever callback is pending.
                proxyConnections.remove(gattHandle);
                if (proxyGattConnection.proxyGattAdapterDisconnectCallback != null) {
                    proxyGattConnection.proxyGattAdapterDisconnectCallback.success();
                    proxyGattConnection.proxyGattAdapterDisconnectCallback = null;
                } else if (proxyGattConnection.proxyGattAdapterConnectionCallback != null) {
                    proxyGattConnection.proxyGattAdapterConnectionCallback.failure(new ErrorType(ErrorType.TYPE.COULD_NOT_OPEN_PROXY_CONNECTION));
                    proxyGattConnection.proxyGattAdapterConnectionCallback = null;
                }
            }
        }
    }

    public void allowAddress(final int address, final int netKeyIndex, final int gattHandle, final ProxyGattCallback proxyGattCallback) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                final ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
                // Fails at once unless the connect has completed and stored a proxy handle.
                if (proxyGattConnection == null || proxyGattConnection.proxyHandler == null) {
                    proxyGattCallback.failure(new ErrorType(ErrorType.TYPE.PROXY_CONNECTION_NOT_ESTABLISHED));
                    return;
                }
                // Registered before the native call so allow_cb can find it by proxy handle.
                proxyGattCallbacks.put(proxyGattConnection.proxyHandler, proxyGattCallback);

                try {
                    getProxy().mesh_proxy_gatt_allow(proxyGattConnection.proxyHandler, address, netKeyIndex);
                } catch (ApiException e) {
                    proxyGattCallback.failure(new ErrorType(e));
                }
            }
        });
    }

    public void denyAddress(final int address, final int network, final int gattHandle, final ProxyGattCallback proxyGattCallback) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                final ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
                if (proxyGattConnection == null || proxyGattConnection.proxyHandler == null) {
                    proxyGattCallback.failure(new ErrorType(ErrorType.TYPE.PROXY_CONNECTION_NOT_ESTABLISHED));
                    return;
                }
                // Registered before the native call so deny_cb can find it by proxy handle.
                proxyGattCallbacks.put(proxyGattConnection.proxyHandler, proxyGattCallback);

                try {
                    getProxy().mesh_proxy_gatt_deny(proxyGattConnection.proxyHandler, address, network);
                } catch (ApiException e) {
                    proxyGattCallback.failure(new ErrorType(e));
                }
            }
        });
    }

    public void setFilter(final FilterType filterType, final int netKeyIndex, final int gattHandle, final ProxyGattCallback proxyGattCallback) {
        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                final ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
                if (proxyGattConnection == null || proxyGattConnection.proxyHandler == null) {
                    proxyGattCallback.failure(new ErrorType(ErrorType.TYPE.PROXY_CONNECTION_NOT_ESTABLISHED));
                    return;
                }
                proxyGattCallbacks.put(proxyGattConnection.proxyHandler, proxyGattCallback);

                try {
                    // FilterType is passed as its raw value; the reply arrives through set_cb.
                    getProxy().mesh_proxy_gatt_set(proxyGattConnection.proxyHandler, filterType.getRawValue(), netKeyIndex);
                } catch (ApiException e) {
                    proxyGattCallback.failure(new ErrorType(e));
                }
            }
        });
    }

    /**
     * Unlike the filter changes, the status is read synchronously from Proxy within the run, and a
     * null callback is tolerated on every path.
     */
    public void getFilterStatus(final int gattHandle, final GetFilterStatusCallback getFilterStatusCallback) {

        getMainThreadRunner().run(new Runnable() {
            @Override
            public void run() {
                final ProxyGattConnection proxyGattConnection = proxyConnections.get(gattHandle);
                if (proxyGattConnection == null || proxyGattConnection.proxyHandler == null) {
                    if (getFilterStatusCallback != null) {
                        getFilterStatusCallback.error(new ErrorType(ErrorType.TYPE.PROXY_CONNECTION_NOT_ESTABLISHED));
                    }
                    return;
                }

                try {
                    FilterStatusResult filterStatusResult = getProxy().mesh_proxy_gatt_filter_status(proxyGattConnection.proxyHandler);
                    if (getFilterStatusCallback != null) {
                        // The raw kind is mapped back to FilterType, and the count is passed on as
                        // reported.
                        getFilterStatusCallback.success(FilterType.fromRawValue(filterStatusResult.getKind()), filterStatusResult.getCount());
                    }
                } catch (ApiException e) {
                    if (getFilterStatusCallback != null) {
                        getFilterStatusCallback.error(new ErrorType(e));
                    }
                }
            }
        });
    }

    public interface ProxyGattAdapterConnectionCallback {
        void success();

        void failure(ErrorType errorType);
    }

    public interface ProxyGattAdapterDisconnectCallback {
        void success();

        void failure(ErrorType errorType);
    }

    public interface ProxyGattCallback {
        void success();

        void failure(ErrorType errorType);
    }

    /**
     * Per-handle state: proxyHandler stays null until the native connect succeeds, and the two
     * callbacks hold whichever operation is waiting on the next connection report.
     */
    static class ProxyGattConnection {
        Long proxyHandler;
        ProxyGattAdapterConnectionCallback proxyGattAdapterConnectionCallback;
        ProxyGattAdapterDisconnectCallback proxyGattAdapterDisconnectCallback;
    }
}
