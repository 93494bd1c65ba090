/*
 * Sends publication and subscription settings jobs to a SigNotificationControlAdapter and reports
 * each result to flow control. Every visit method wraps the job in a SigNotificationRequest and
 * calls the matching adapter operation. In the callback it calls jobDone with the adapter's error
 * and a Runnable that passes the response and error to the job. The FlowControl is looked up
 * before dispatch and captured by the callback. No job here is marked done before the adapter
 * answers, and none is checked for cancellation.
 */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.SigNotificationControlAdapter;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.request.SigNotificationRequest;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.adapter.response.SigNotificationResponse;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.PublicationSettingsGetJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.PublicationSettingsSetJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SubscriptionSettingsAddJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SubscriptionSettingsClearJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SubscriptionSettingsGetJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SubscriptionSettingsRemoveJob;
import com.belrinor.bluetoothmesh.adk.internal.notifications_control.jobs.SubscriptionSettingsSetJob;

public class SigNotificationControlVisitor extends FlowControlSubVisitor{

    /**
     * Defaults to a fresh adapter per visitor; every visit method uses whichever instance is set
     * when it dispatches.
     */
    private SigNotificationControlAdapter adapter = new SigNotificationControlAdapter();

    public SigNotificationControlVisitor(FlowControlVisitor flowControlVisitor){
        super(flowControlVisitor);
    }

    /**
     * Package-private; it takes effect only for visits made after it, because each visit reads the
     * field when it dispatches.
     */
    void setAdapter(SigNotificationControlAdapter adapter){
        this.adapter = adapter;
    }

    public void visit(final PublicationSettingsGetJob job){
        // Read once and captured as final so the callback, which may run later, reports to this
        // same FlowControl.
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        // The callback's own request parameter is ignored; the job comes from the enclosing visit.
        adapter.getPublicationSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                // jobDone receives the adapter's error directly, while the job's handler gets both
                // response and error inside the Runnable, so the job decides how a null response
                // or a non-null error is treated.
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }

    public void visit(final PublicationSettingsSetJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        adapter.setPublicationSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                // Here too jobDone gets the raw error before the Runnable picks a handler.
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other jobs, this one splits the outcome: a null error means
                        // success and only the response is passed; otherwise only the error is
                        // passed.
                        if(error == null){
                            job.handleSuccess( response );
                        } else {
                            job.handleError( error);
                        }
                    }
                });
            }
        });
    }

    public void visit(final SubscriptionSettingsAddJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        // Add, clear, get, remove and set on subscriptions all follow the publication get pattern:
        // one adapter call, then jobDone with a Runnable that calls handle.
        adapter.addSubscriptionSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }

    public void visit(final SubscriptionSettingsClearJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        // Even a clear passes its response on to the job's handle together with the error.
        adapter.clearSubscriptionSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }

    public void visit(final SubscriptionSettingsGetJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        adapter.getSubscriptionSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }

    public void visit(final SubscriptionSettingsRemoveJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        // Only the adapter method differs from the add visit; completion and handling are the
        // same.
        adapter.removeSubscriptionSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }

    public void visit(final SubscriptionSettingsSetJob job){
        final FlowControl flowControl = getVisitor().getFlowControl();

        SigNotificationRequest request = new SigNotificationRequest( job );
        // The result flow is identical to the other subscription visits; only the adapter method
        // differs.
        adapter.setSubscriptionSettings(request, new SigNotificationControlAdapter.RequestCallback() {
            @Override
            public void result(SigNotificationRequest request, final SigNotificationResponse response, final ErrorType error) {
                flowControl.jobDone( job, error, new Runnable() {
                    @Override
                    public void run() {
                        job.handle( response, error );
                    }
                });
            }
        });
    }
}
