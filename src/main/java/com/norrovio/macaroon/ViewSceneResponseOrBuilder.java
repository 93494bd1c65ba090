/*
 * Read-only getters shared by ViewSceneResponse and its Builder: four int fields and one repeated
 * extension-field-set list, read whole, by index or by count.
 */
package com.norrovio.macaroon;

import java.util.List;

public interface ViewSceneResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    int getStatus();

    int getSceneId();

    int getGroupId();

    int getTransitionTime();

    List<ViewSceneExtensionFieldSet>
    getExtFieldSetListList();
    ViewSceneExtensionFieldSet getExtFieldSetList(int index);
    int getExtFieldSetListCount();
}
