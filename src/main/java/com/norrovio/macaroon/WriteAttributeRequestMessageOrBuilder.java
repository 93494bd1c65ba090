/*
 * Getters that a write-attribute request message and its builder both provide: ten int fields,
 * then three repeated fields, each read as a whole list, by index or by count.
 */
package com.norrovio.macaroon;

import java.util.List;

public interface WriteAttributeRequestMessageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    int getDestShortAddr();

    int getDestEndptId();

    int getClusterId();

    int getProfileId();

    int getCmdDirection();

    int getDstAddrMode();

    int getEnableDefaultRsp();

    int getManfCode();

    int getManfSpecific();

    int getAttrCount();

    List<Integer> getAttrIdListList();
    int getAttrIdListCount();
    int getAttrIdList(int index);

    List<Integer> getAttrTypeListList();
    int getAttrTypeListCount();
    int getAttrTypeList(int index);

    /**
     * Unlike the two Integer lists above, this list holds attr_value_container messages.
     */
    List<attr_value_container>
    getAttrValueListList();
    attr_value_container getAttrValueList(int index);
    int getAttrValueListCount();
}
