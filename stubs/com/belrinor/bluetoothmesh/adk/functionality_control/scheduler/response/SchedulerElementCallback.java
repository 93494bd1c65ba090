/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;

/** The answer of one element to a scheduler request: its status (null when not acknowledged), or the error. */
public interface SchedulerElementCallback<RES extends SchedulerResponse> {

    void success(Element element, GroupImpl group, RES status);

    void error(Element element, GroupImpl group, ErrorType error);
}
