/*
 * Provisions one unprovisioned mesh device into a subnet by running a queue of asynchronous steps.
 * provision() checks preconditions, registers the device UUID in a static set shared by all
 * instances, and fills a ProvisioningTasks queue. Each step ends by calling tasks.takeNext(this)
 * on success or handleError on failure; handleError empties the queue and ends the run. Every way
 * of ending goes through finishProvisioning, which does nothing once the UUID has left the shared
 * set, so the user callback fires at most once per run. After the core provisioning steps,
 * optional steps run over a proxy connection, depending on the ProvisionerConfiguration.
 */
package com.belrinor.bluetoothmesh.adk.internal.provisioning;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.configuration_control.ConfigurationControl;
import com.belrinor.bluetoothmesh.adk.configuration_control.GetDeviceCompositionDataCallback;
import com.belrinor.bluetoothmesh.adk.configuration_control.SetNodeBehaviourCallback;
import com.belrinor.bluetoothmesh.adk.connectable_device.ConnectableDevice;
import com.belrinor.bluetoothmesh.adk.connectable_device.ConnectionCallback;
import com.belrinor.bluetoothmesh.adk.connectable_device.DisconnectionCallback;
import com.belrinor.bluetoothmesh.adk.connectable_device.ProxyConnection;
import com.belrinor.bluetoothmesh.adk.data_model.dcd.DeviceCompositionData;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.data_model.node.Node;
import com.belrinor.bluetoothmesh.adk.data_model.subnet.Subnet;
import com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning.ProvisionerOOBRequirements;
import com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning.ProvisioningAdapter;
import com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning.ProvisioningOOBAdapter;
import com.belrinor.bluetoothmesh.adk.internal.connectable_device.DeviceConnectionHandler;
import com.belrinor.bluetoothmesh.adk.internal.data_model.keys.DevKeyImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeNetKeyImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeSecurityImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.subnet.SubnetImpl;
import com.belrinor.bluetoothmesh.adk.internal.database.DatabaseException;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk.provisioning.NodeProperties;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerConfiguration;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerConnection;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerOOB;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisioningCallback;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.ProvisionerDeviceInfo;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.COULD_NOT_CONNECT_TO_DEVICE;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.COULD_NOT_PROVISION;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.COULD_NOT_READ_SERVICE_DATA;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.COULD_NOT_REFRESH_BLUETOOTH_DEVICE;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.NODE_ALREADY_PROVISIONED;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.NODE_EXIST_IN_DATABASE;
import static com.belrinor.bluetoothmesh.adk.ErrorType.TYPE.PROVISIONING_ALREADY_PENDING;

public class ProvisionerConnectionPrivate
{
    protected static final String TAG = "ProvisionerConnection";

    protected final SubnetImpl subnet;
    protected final ConnectableDevice connectableDevice;
    /**
     * Read from the device again at the start of each provision() call; it also keys the shared
     * provisioning set.
     */
    protected byte[] uuid;
    /**
     * Created by ConnectToProxyTask; stays null when no proxy step runs, which disconnectOnError
     * checks for.
     */
    protected ProxyConnection proxyConnection;
    protected ProvisionerOOB oob;
    /**
     * Reset to null at the start of each run. It is filled either by a successful provisioning or
     * by the matching node that CheckIfNodeExistsInDatabaseTask finds.
     */
    protected NodeImpl node;

    private ProvisioningTasks tasks;
    /**
     * Never null: it starts as a NullCallback and is replaced only by a non-null argument to
     * provision(), so invokeCallback can call it without a check.
     */
    private ProvisioningCallback callback;

    /**
     * UUIDs with a run in progress, shared across all instances and synchronized. ByteBuffer
     * equality compares the remaining bytes, so two separate arrays holding the same UUID count as
     * the same entry.
     */
    private static Set<ByteBuffer> provisioningSet = Collections.synchronizedSet(new HashSet<ByteBuffer>());

    //region initialization

    public ProvisionerConnectionPrivate(Subnet subnet, ConnectableDevice connectableDevice)
    {
        // The queue keeps a reference to this connection. setTasks can replace it later.
        this.tasks = new ProvisioningTasks(this);
        this.callback = new NullCallback();

        Logger.v(TAG, "ProvisionerConnection: " + connectableDevice + ", " + subnet);
        this.subnet = (SubnetImpl) subnet;
        this.connectableDevice = connectableDevice;
    }

    private void addToProvisioningSet() {
        // Wraps rather than copies, so changing the uuid array after adding it would change the
        // stored key.
        provisioningSet.add(ByteBuffer.wrap(uuid));
    }

    private void removeFromProvisioningSet() {
        provisioningSet.remove(ByteBuffer.wrap(uuid));
    }

    /**
     * Needs uuid to be non-null, because ByteBuffer.wrap(null) throws. getProvisioningBlocker
     * therefore tests uuid before it calls this.
     */
    private boolean isBeingProvisioned() {
        return provisioningSet.contains(ByteBuffer.wrap(uuid));
    }

    //endregion

    //region start provisioning

    /**
     * Tries to provision an Unprovisioned Node
     *
     * @param properties - properties of a node to be provisioned
     * @param callback - a callback to be invoked when provisioning completes
     */
    public synchronized void provision(ProvisionerConfiguration config, NodeProperties properties, ProvisioningCallback callback)
    {
        // A null callback argument keeps the earlier callback, or the NullCallback on a first
        // call. A refused run is reported through that callback and never enters the set.
        this.uuid = connectableDevice.getUUID();
        Logger.d(TAG, "provision");
        if (callback != null)
            this.callback = callback;

        ErrorType.TYPE blocker = getProvisioningBlocker();
        if (blocker != null) {
            Logger.d(TAG, "provision: " + blocker);
            this.callback.error(connectableDevice, subnet, new ErrorType(blocker));
            return;
        }

        // From here until invokeCallback, any other provision() call for the same UUID is refused
        // with PROVISIONING_ALREADY_PENDING.
        addToProvisioningSet();

        node = null;

        setupConnectableDevice(config);
        setupTasks(properties, config);

        // A null argument starts the queue without marking a finished task.
        tasks.takeNext(null);
    }

    /**
     * Returns the first failing check, or null when provisioning may start. The order matters: a
     * device that advertises the proxy service reports NODE_ALREADY_PROVISIONED even when it lacks
     * the unprovisioned service. The uuid null check must come before isBeingProvisioned, which
     * would otherwise throw.
     */
    private ErrorType.TYPE getProvisioningBlocker() {
        if (connectableDevice.hasService(ProxyConnection.MESH_PROXY_SERVICE))
            return NODE_ALREADY_PROVISIONED;
        else if (!isDeviceProvisionable())
            return COULD_NOT_PROVISION;
        else if (uuid == null)
            return COULD_NOT_READ_SERVICE_DATA;
        else if (isBeingProvisioned())
            return PROVISIONING_ALREADY_PENDING;

        return null;
    }

    protected void setupConnectableDevice(ProvisionerConfiguration config)
    {
        // Without a configuration, the device defaults to using separate GATT connections.
        if(config != null) {
            connectableDevice.setUsingOneGattConnection(config.isUsingOneGattConnection());
        } else {
            connectableDevice.setUsingOneGattConnection(false);
        }
    }

    //endregion

    //region setup tasks

    protected void setupTasks(NodeProperties properties, ProvisionerConfiguration config) {
        // A missing configuration falls back to a default ProvisionerConfiguration, so both the
        // retry count and the optional steps come from its defaults.
        if (config == null) {
            config = new ProvisionerConfiguration();
        }
        setupCommonTasks(properties, config.getConnectionRetryCount());
        setupProvisionerConfigurationTasks(config);
    }

    private boolean isDeviceProvisionable() {
        return connectableDevice.hasService(ProvisionerConnection.MESH_UNPROVISIONED_SERVICE);
    }

    /**
     * Fixed order: check the database, connect over GATT, create the session, send the OOB
     * requirements, then provision. Each step relies on the one before it, for example
     * provisioning needs the connection and the session.
     */
    private void setupCommonTasks(NodeProperties properties, int connectionRetryCount) {
        tasks.add(new CheckIfNodeExistsInDatabaseTask());
        tasks.add(new ConnectToDeviceTask(connectionRetryCount));
        tasks.add(new CreateSessionTask(properties));
        tasks.add(new SetOOBRequirementsTask());
        tasks.add(new ProvisionDeviceTask(properties));
    }

    /**
     * Builds the optional post-provisioning steps. If any step is enabled, or the proxy connection
     * must be kept, a proxy connect is put at the front. A disconnect goes at the end unless the
     * connection is kept. Example: proxy enabled and not kept gives [ConnectToProxy, SetupProxy,
     * DisconnectFromProxy]. Nothing enabled but kept gives [ConnectToProxy]. Nothing enabled and
     * not kept adds no steps.
     */
    private void setupProvisionerConfigurationTasks(ProvisionerConfiguration config) {

        List<Runnable> taskList = new LinkedList<>();

        if (config.isEnablingProxy()) {
            taskList.add(new SetupProxyTask());
        }
        if (config.isGettingDeviceCompositionData()) {
            taskList.add(new GetDeviceCompositionDataTask());
        }
        if (config.isEnablingNodeIdentity()) {
            taskList.add(new SetupNodeIdentityTask());
        }
        if (!taskList.isEmpty() || config.isKeepingProxyConnection()) {
            taskList.add(0, new ConnectToProxyTask(config.isUsingOneGattConnection(), config.getConnectionRetryCount()));
            if (!config.isKeepingProxyConnection())
                taskList.add(new DisconnectFromProxyTask());
            this.tasks.addAll(taskList);
        }
    }
    //endregion

    //region callback

    private ProvisioningAdapter.DeviceProvisionerCallback getDeviceProvisionerCallback(final Runnable currentTask)
    {
        return new ProvisioningAdapter.DeviceProvisionerCallback()
        {
            @Override
            public void success(DevKeyImpl devKey, ProvisionerDeviceInfo info)
            {
                Logger.d(TAG, "provisionDeviceTask success");
                // The run may already have ended through another path. A late success then creates
                // and stores no node and does not move the queue.
                if (!isBeingProvisioned())
                    return;

                node = createNode(devKey, info);
                addNodeToMeshStructure(node);
                // Cleared when storing the node failed, in which case the run has already ended.
                if (node == null)
                    return;

                tasks.takeNext(currentTask);
            }

            @Override
            public void error(ErrorType error)
            {
                Logger.e(TAG, "provisionDeviceTask error " + error);
                handleError(error);
            }

            // Builds the stored node from the device name, the UUID, this subnet and the new
            // device key. Its primary element address comes from the info, it gets the subnet's
            // net key, its security level comes from the current OOB settings, and it is not
            // blacklisted.
            private NodeImpl createNode(DevKeyImpl key, ProvisionerDeviceInfo info)
            {
                NodeImpl node = new NodeImpl(connectableDevice.getName(), uuid, subnet, key);
                NodeSecurityImpl nodeSecurity = node.getNodeSecurity();
                node.setPrimaryElementAddress(info.getMeshAddress());
                nodeSecurity.getNetKeysImpl().add(new NodeNetKeyImpl(subnet.getNetKey()));
                nodeSecurity.setSecurity(OOBHelper.calculateSecurity(oob));
                nodeSecurity.setBlacklisted(false);

                return node;
            }

            private void addNodeToMeshStructure(NodeImpl node)
            {
                try
                {
                    // A DatabaseException clears the node and ends provisioning with an error.
                    subnet.getNodesImpl().add(node);
                    subnet.getNetworkImpl().addNode(node);
                }
                catch(DatabaseException e)
                {
                    e.printStackTrace();
                    ProvisionerConnectionPrivate.this.node = null;
                    handleError(new ErrorType(COULD_NOT_PROVISION));
                }
            }

            @Override
            public ProvisionerOOB getProvisionerOOB()
            {
                // Hands the adapter the current OOB settings, the same value
                // SetOOBRequirementsTask parsed.
                return oob;
            }
        };
    }

    /**
     * Clearing first stops any later step from running, then the run ends with the error.
     */
    private void handleError(ErrorType error)
    {
        tasks.clear();
        finishProvisioning(error);
    }

    /**
     * Finishes provisioning
     *
     * @param error - error if occurred otherwise null
     */
    synchronized void finishProvisioning(ErrorType error)
    {
        // Makes a second finish harmless: invokeCallback removes the UUID from the set first, so
        // any later call returns here.
        if (!isBeingProvisioned())
            return;

        if (error != null)
            disconnectOnError(error);
        else
            invokeCallback(null);
    }

    void disconnectOnError(final ErrorType error)
    {
        // With no live proxy link, the callback is reported first and the GATT link is dropped
        // afterwards. Otherwise the proxy is disconnected and the callback waits for that to
        // finish.
        if (proxyConnection == null || !proxyConnection.isConnected())
        {
            invokeCallback(error);
            connectableDevice.disconnect();
        }
        else
            proxyConnection.disconnect(new DisconnectionCallback()
            {
                @Override
                public void success(ConnectableDevice connectableDevice)
                {
                    invokeCallback(error);
                }

                @Override
                public void error(ConnectableDevice connectableDevice, ErrorType error)
                {
                    // Here error is the disconnection failure, which hides the outer parameter, so
                    // the caller receives this error rather than the original one.
                    invokeCallback(error);
                }
            });
    }

    private void invokeCallback(ErrorType error)
    {
        // Removed before the callback runs, so code inside the callback can start a new
        // provision() for the same UUID without a pending error.
        removeFromProvisioningSet();

        if (error != null)
            callback.error(connectableDevice, subnet, error);
        else
            callback.success(connectableDevice, subnet, node);
    }

    /**
     * Success path: finishProvisioning(null) passes the stored node to the callback's success.
     */
    void handleTasksFinished()
    {
        Logger.d(TAG, "provisioning completed");
        finishProvisioning(null);
    }

    //endregion

    //region getters/setters

    boolean isProvisioning()
    {
        // True only while this instance's UUID is in the shared set, which also covers another
        // instance provisioning the same UUID.
        return isBeingProvisioned();
    }

    //endregion

    //region tasks

    class CheckIfNodeExistsInDatabaseTask implements Runnable {

        @Override
        public void run() {
            Logger.d(TAG, "checkIfNodeExistInDatabaseTask");
            for (Node node : subnet.getNodes()) {
                if (Arrays.equals(node.getUuid(), uuid)) {
                    Logger.e(TAG, "Node already in database");
                    ProvisionerConnectionPrivate.this.node = (NodeImpl) node;
                    handleError(new ErrorType(NODE_EXIST_IN_DATABASE));
                    return;
                }
            }
            tasks.takeNext(this);
        }
    }

    /**
     * Final optional step, added only when the proxy connection is not kept. It uses the
     * proxyConnection that ConnectToProxyTask created.
     */
    class DisconnectFromProxyTask implements Runnable
    {
        @Override
        public void run()
        {
            Logger.d(TAG, "disconnectFromProxyTask");

            proxyConnection.disconnect(new DisconnectionCallback()
            {
                @Override
                public void success(ConnectableDevice device)
                {
                    Logger.d(TAG, "disconnectFromProxyTask success");
                    tasks.takeNext(DisconnectFromProxyTask.this);
                }

                @Override
                public void error(ConnectableDevice device, ErrorType error)
                {
                    Logger.e(TAG, "disconnectFromProxyTask error " + error);
                    handleError(error);
                }
            });
        }
    }

    /**
     * Sets the node's identity to enabled
     */
    class SetupNodeIdentityTask implements Runnable
    {
        @Override
        public void run()
        {
            Logger.d(TAG, "setupNodeIdentityTask");

            new ConfigurationControl(node).setNodeIdentity(true, subnet, new SetNodeBehaviourCallback()
            {
                @Override
                public void success(Node node, boolean enable)
                {
                    Logger.d(TAG, "setupNodeIdentityTask success: " + enable);
                    tasks.takeNext(SetupNodeIdentityTask.this);
                }

                @Override
                public void error(Node node, ErrorType error)
                {
                    Logger.e(TAG, "setupNodeIdentityTask error: " + error);
                    handleError(error);
                }
            });
        }
    }

    /**
     * Runs the provisioning exchange over the device's GATT handle. Success continues through
     * getDeviceProvisionerCallback, which creates and stores the node.
     */
    class ProvisionDeviceTask implements Runnable
    {
        private final NodeProperties nodeProperties;

        ProvisionDeviceTask(NodeProperties nodeProperties)
        {
            this.nodeProperties = nodeProperties;
        }

        @Override
        public void run()
        {
            Logger.d(TAG, "provisionDeviceTask");
            ProvisioningAdapter.getInstance().provisionDevice(
                    connectableDevice.getGattHandle(), uuid, nodeProperties, getDeviceProvisionerCallback(this));
        }
    }

    /**
     * Enables the proxy feature on the newly provisioned node.
     */
    class SetupProxyTask implements Runnable
    {
        @Override
        public void run()
        {
            Logger.d(TAG, "setupProxyTask");
            new ConfigurationControl(node).setProxy(true, new SetNodeBehaviourCallback()
            {
                @Override
                public void success(Node node, boolean enable)
                {
                    Logger.d(TAG, "setupProxyTask success: " + enable);
                    tasks.takeNext(SetupProxyTask.this);
                }

                @Override
                public void error(Node node, ErrorType error)
                {
                    Logger.e(TAG, "setupProxyTask error: " + error);
                    handleError(error);
                }
            });
        }
    }

    /**
     * Requests composition data page 0. The result itself is not used here; success only moves the
     * queue forward.
     */
    class GetDeviceCompositionDataTask implements Runnable
    {
        @Override
        public void run()
        {
            Logger.d(TAG, "setupNodeTask");

            new ConfigurationControl(node).getDeviceCompositionData(0, new GetDeviceCompositionDataCallback()
            {
                @Override
                public void error(Node node, ErrorType errorType)
                {
                    Logger.e(TAG, "setupNodeTask error: " + errorType);
                    handleError(errorType);
                }

                @Override
                public void success(Node node, DeviceCompositionData dcd, Element[] elements)
                {
                    Logger.d(TAG, "setupNodeTask success");
                    // Skips advancing if the run has already ended.
                    if (!isBeingProvisioned())
                        return;

                    tasks.takeNext(GetDeviceCompositionDataTask.this);
                }
            });
        }
    }

    /**
     * Each failure puts a new copy with one fewer retry at the front of the queue, so a retryCount
     * of 2 allows up to three connection attempts before the error is reported.
     */
    class ConnectToDeviceTask implements Runnable
    {
        private final int retryCount;

        ConnectToDeviceTask(int retryCount)
        {
            this.retryCount = retryCount;
        }

        @Override
        public void run()
        {
            Logger.d(TAG, "connectToDeviceTask:retryCount=" + retryCount);

            // An existing connection counts as success with no new attempt.
            if (connectableDevice.isConnected())
            {
                tasks.takeNext(this);
                return;
            }

            DeviceConnectionHandler deviceConnectionHandler = new DeviceConnectionHandler(connectableDevice);
            deviceConnectionHandler.connect(new DeviceConnectionHandler.DeviceConnectionHandlerListener()
            {
                @Override
                public void onConnected()
                {
                    Logger.d(TAG, "connectToDeviceTask onConnected");
                    tasks.takeNext(ConnectToDeviceTask.this);
                }

                @Override
                public void onError(ErrorType errorType)
                {
                    Logger.d(TAG, "connectToDeviceTask onError " + errorType);
                    if (retryCount > 0)
                    {
                        // Prepending and then marking this task done makes the retry the next step
                        // to run.
                        tasks.prepend(new ConnectToDeviceTask(retryCount - 1)); // retry operation
                        tasks.takeNext(ConnectToDeviceTask.this);
                    }
                    else
                        handleError(errorType);
                }

                @Override
                public void onDisconnected()
                {
                    Logger.d(TAG, "connectToDeviceTask onDisconnected");
                }
            });
        }
    }

    class SetOOBRequirementsTask implements Runnable
    {

        @Override
        public void run()
        {
            Logger.d(TAG, "setOOBRequirementsTask");
            ProvisioningOOBAdapter.SetOOBRequirementsCallback callback = new ProvisioningOOBAdapter.SetOOBRequirementsCallback()
            {
                @Override
                public void success()
                {
                    Logger.d(TAG, "setOOBRequirementsTask success");
                    tasks.takeNext(SetOOBRequirementsTask.this);
                }

                @Override
                public void error(ErrorType errorType)
                {
                    Logger.e(TAG, "setOOBRequirementsTask error " + errorType);
                    handleError(errorType);
                }
            };
            // Converts the current OOB settings into the requirements format for the device with
            // this UUID.
            ProvisionerOOBRequirements requirements = ProvisionerOOBRequirements.parse(oob);
            ProvisioningOOBAdapter.getInstance().setOOBRequirements(uuid, requirements, callback);
        }
    }

    class CreateSessionTask implements Runnable
    {
        private final NodeProperties nodeProperties;

        CreateSessionTask(NodeProperties nodeProperties)
        {
            this.nodeProperties = nodeProperties;
        }

        @Override
        public void run()
        {
            Logger.d(TAG, "createSessionTask");
            // Without node properties, the attention timer is 0.
            int attentionTimer = nodeProperties != null ? nodeProperties.getAttentionTimer() : 0;
            try
            {
                // Runs synchronously: the queue advances right after the call returns, and an
                // ApiException ends the run.
                ProvisioningAdapter.getInstance().createSession(subnet.getNetKey().getKeyIndex(), uuid, attentionTimer);
                tasks.takeNext(this);
            }
            catch (ApiException e)
            {
                Logger.e(TAG, "createSessionTask " + e);
                handleError(new ErrorType(e));
            }
        }
    }

    /**
     * Retries only when the error type is COULD_NOT_CONNECT_TO_DEVICE or
     * COULD_NOT_REFRESH_BLUETOOTH_DEVICE and retries remain. Any other error ends the run at once,
     * whatever the count.
     */
    class ConnectToProxyTask implements Runnable
    {
        private final boolean isUsingOneGattConnection;
        private final int retryCount;
        private final Set<ErrorType.TYPE> connectionErrorTypes;

        ConnectToProxyTask(boolean isUsingOneGattConnection, int retryCount)
        {
            this.isUsingOneGattConnection = isUsingOneGattConnection;
            this.retryCount = retryCount;

            Set<ErrorType.TYPE> errorTypeSet = new HashSet<>();
            errorTypeSet.add(COULD_NOT_CONNECT_TO_DEVICE);
            errorTypeSet.add(COULD_NOT_REFRESH_BLUETOOTH_DEVICE);
            this.connectionErrorTypes = Collections.unmodifiableSet(errorTypeSet);
        }

        @Override
        public void run()
        {
            Logger.d(TAG, "connectToProxyTask:retryCount=" + retryCount);
            // A new ProxyConnection on each attempt replaces the field that disconnectOnError and
            // DisconnectFromProxyTask use.
            proxyConnection = new ProxyConnection(connectableDevice);
            // The flag passed is the inverse of the one-GATT-connection setting.
            proxyConnection.connectToProxy(!isUsingOneGattConnection, new ConnectionCallback()
            {
                @Override
                public void success(ConnectableDevice connectableDevice)
                {
                    Logger.d(TAG, "connectToProxyTask success");
                    tasks.takeNext(ConnectToProxyTask.this);
                }

                @Override
                public void error(ConnectableDevice connectableDevice, ErrorType error)
                {
                    Logger.e(TAG, "connectToProxyTask error " + error);
                    if (retryCount > 0 && connectionErrorTypes.contains(error.getType()))
                        retry();
                    else
                        handleError(error);
                }

                private void retry()
                {
                    // Works like ConnectToDeviceTask: the lower-count copy runs next.
                    tasks.prepend(new ConnectToProxyTask(isUsingOneGattConnection, retryCount - 1)); // retry operation
                    tasks.takeNext(ConnectToProxyTask.this);
                }
            });
        }
    }

    //endregion

    //region setters
    void setTasks(ProvisioningTasks tasks)
    {
        this.tasks = tasks;
    }

    void setProxyConnection(ProxyConnection proxyConnection)
    {
        this.proxyConnection = proxyConnection;
    }

    void setNode(NodeImpl node)
    {
        this.node = node;
    }

    /**
     * Drops this instance's UUID from the shared set, so a later provision() for it is not refused
     * as pending.
     */
    void resetStatics()
    {
        removeFromProvisioningSet();
    }

    /**
     * Default callback that ignores both outcomes, used when provision() receives no callback.
     */
    private static class NullCallback implements ProvisioningCallback {
        @Override
        public void success(ConnectableDevice connectableDevice, Subnet subnet, Node node) {}

        @Override
        public void error(ConnectableDevice connectableDevice, Subnet subnet, ErrorType error) {}
    }

    //endregion
}
