package com.norrovio.macaroon;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by MatchDescriptorRequest and its Builder. uint32 fields come back as
 * signed int, so values above 2147483647 read as negative; mask with 0xFFFFFFFFL for the unsigned
 * number. The Builder wraps the cluster list in an unmodifiable view.
 */
public interface MatchDescriptorRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.norrovio.macaroon.MatchDescriptorRequest)
        MessageLiteOrBuilder {

    /**
     * <code>uint32 nwk_addr = 1;</code>
     *
     * @return The nwkAddr.
     */
    int getNwkAddr();

    /**
     * <code>uint32 profile_id = 2;</code>
     *
     * @return The profileId.
     */
    int getProfileId();

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @return A list containing the clusterList.
     */
    List<Integer> getClusterListList();

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @return The count of clusterList.
     */
    int getClusterListCount();

    /**
     * <code>repeated uint32 cluster_list = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The clusterList at the given index.
     */
    int getClusterList(int index);

    /**
     * <code>uint32 num_in_cluster = 4;</code>
     *
     * @return The numInCluster.
     */
    int getNumInCluster();

    /**
     * <code>uint32 num_out_cluster = 5;</code>
     *
     * @return The numOutCluster.
     */
    int getNumOutCluster();
}
