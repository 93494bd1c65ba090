/*
 * Collects what a subnet add or remove request needs from the matching node control job: the
 * device key index, a crypto subnet key index, the primary element address and the target subnet
 * key index. For removal, if the job's subnet is the node's only subnet, first() throws
 * NoSuchElementException.
 */
package com.belrinor.bluetoothmesh.adk.internal.node_control.adapter.request

import com.belrinor.bluetoothmesh.adk.internal.node_control.jobs.NodeControlAddToSubnetJob
import com.belrinor.bluetoothmesh.adk.internal.node_control.jobs.NodeControlRemoveFromSubnetJob

internal class SubnetGenericRequest {
    val deviceKeyIndex: Int
    val cryptoSubnetKeyIndex: Int
    val devicePrimaryElementIndex: Int
    val bindSubnetKeyIndex: Int

    /**
     * Only the two job-based constructors call this, so every instance comes from an add or remove
     * job.
     */
    private constructor(
        deviceKeyIndex: Int,
        cryptoSubnetKeyIndex: Int,
        devicePrimaryElementIndex: Int,
        bindSubnetKeyIndex: Int,
    ) {
        this.deviceKeyIndex = deviceKeyIndex
        this.cryptoSubnetKeyIndex = cryptoSubnetKeyIndex
        this.devicePrimaryElementIndex = devicePrimaryElementIndex
        this.bindSubnetKeyIndex = bindSubnetKeyIndex
    }

    /**
     * Encrypts with the node's first subnet, and first() throws NoSuchElementException if the node
     * has no subnets.
     */
    constructor(job: NodeControlAddToSubnetJob) : this(
        job.node.devKey.keyIndex,
        job.node.subnets.first().netKey.keyIndex,
        job.node.primaryElementAddress,
        job.subnet.netKey.keyIndex,
    )

    // Uses a subnet other than the one being removed for the request's crypto.
    constructor(job: NodeControlRemoveFromSubnetJob) : this(
        job.node.devKey.keyIndex,
        (job.node.subnets - job.subnet).first().netKey.keyIndex,
        job.node.primaryElementAddress,
        job.subnet.netKey.keyIndex,
    )
}
