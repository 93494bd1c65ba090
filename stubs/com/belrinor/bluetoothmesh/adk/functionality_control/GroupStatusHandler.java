/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;

/** The answers to a request sent to a group: one success per element that answers, or the error. */
public interface GroupStatusHandler<RES> {

    void success(Element element, GroupImpl group, RES status);

    void error(GroupImpl group, ErrorType error);
}
