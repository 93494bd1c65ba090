/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;

/** The answer to a request sent to one element: its status (null when not acknowledged), or the error. */
public interface ElementStatusCallback<RES> {

    void success(Element element, GroupImpl group, RES status);

    void error(Element element, GroupImpl group, ErrorType error);
}
