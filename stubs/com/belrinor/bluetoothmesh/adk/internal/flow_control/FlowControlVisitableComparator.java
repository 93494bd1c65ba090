/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control;

import java.util.Comparator;

/** All jobs share one priority, so the queue keeps their arrival order. */
class FlowControlVisitableComparator implements Comparator<FlowControlVisitable> {

    @Override
    public int compare(FlowControlVisitable first, FlowControlVisitable second) {
        return 0;
    }
}
