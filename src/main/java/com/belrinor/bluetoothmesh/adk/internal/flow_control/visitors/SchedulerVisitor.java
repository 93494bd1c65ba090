/*
 * Dispatches scheduler jobs to the scheduler adapter and reports completion to the owning
 * visitor's flow control. Each visit method first resolves the element index of the job's SIG
 * model within its group. If that lookup throws, the job is finished with the error and nothing is
 * sent. Group jobs check cancellation, send the request, and are marked done at once, while the
 * adapter callback calls the job's handler directly. Element jobs are marked done only inside the
 * callback, and the handler is deferred into the Runnable given to jobDone.
 */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.adapters.StackModelFinder;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.SchedulerAdapter;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.request.SchedulerClientRequest;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response.SchedulerClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerActionGetElementJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerActionGetGroupJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerActionSetElementJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerActionSetGroupJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerGetElementJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerGetGroupJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs.SchedulerJob;
import com.belrinor.bluetoothmesh.adk_low.ApiException;

public class SchedulerVisitor extends FlowControlSubVisitor{
    public SchedulerVisitor(FlowControlVisitor flowControlVisitor){
        super(flowControlVisitor);
    }

    /**
     * Fetched from the shared instance on every call rather than held in a field.
     */
    SchedulerAdapter getAdapter(){
        return SchedulerAdapter.getInstance();
    }

    public void visit(final SchedulerActionSetGroupJob job){
        // A canceled group job is finished with TASK_CANCELED and a null response, and no request
        // reaches the adapter.
        if(job.isCanceled()){
            jobDoneWithHandleResult(job, new ErrorType(ErrorType.TYPE.TASK_CANCELED), null);
            return;
        }

        Integer index = resolveElementIndex(job);
        // A null index means resolveElementIndex has already finished the job with the lookup
        // error, so returning is all that is left.
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        // The callback hands the response and error straight to the job's own handler, without
        // going through jobDone.
        getAdapter().setAction( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                job.handleResult( response, error);
            }
        });
        // The job is reported done with no error and no Runnable right after dispatch, before the
        // adapter answers; the outcome reaches the job only through the callback above.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(final SchedulerActionSetElementJob job){
        // Unlike the group variant, no cancellation check is made here.
        Integer index = resolveElementIndex(job);
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        getAdapter().setAction( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                // Completion is reported only once the adapter answers and carries the adapter's
                // error; the handler runs through the Runnable given to jobDone.
                jobDoneWithHandleResult(job, error, response);
            }
        });

    }

    public void visit(final SchedulerActionGetGroupJob job){
        if(job.isCanceled()){
            jobDoneWithHandleResult(job, new ErrorType(ErrorType.TYPE.TASK_CANCELED), null);
            return;
        }

        Integer index = resolveElementIndex(job);
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        getAdapter().getAction( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                job.handleResult( response, error);
            }
        });
        // Same early completion as the group set job: done is reported before any response exists.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(final SchedulerActionGetElementJob job){
        Integer index = resolveElementIndex(job);
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        getAdapter().getAction( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                jobDoneWithHandleResult(job, error, response);
            }
        });

    }

    public void visit(final SchedulerGetGroupJob job){
        if(job.isCanceled()){
            jobDoneWithHandleResult(job, new ErrorType(ErrorType.TYPE.TASK_CANCELED), null);
            return;
        }

        Integer index = resolveElementIndex(job);
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        // Uses the adapter's plain get rather than getAction; result handling matches the other
        // group jobs.
        getAdapter().get( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                job.handleResult( response, error);
            }
        });
        getVisitor().getFlowControl().jobDone(job, null, null);

    }

    public void visit(final SchedulerGetElementJob job){
        Integer index = resolveElementIndex(job);
        if(index == null) return;

        SchedulerClientRequest request = new SchedulerClientRequest<>( job, job.getRequest(), index );
        getAdapter().get( request, new SchedulerAdapter.SchedulerClientCallback() {
            @Override
            public void result(SchedulerClientRequest callbackRequest, SchedulerClientResponse response, ErrorType error) {
                jobDoneWithHandleResult(job, error, response);
            }
        });

    }

    /**
     * Reports the job done with the given error and defers handleResult into a Runnable handed to
     * jobDone, so the handler is never called directly here. The response is null for cancellation
     * and lookup failures.
     */
    private void jobDoneWithHandleResult(SchedulerJob job, ErrorType error, SchedulerClientResponse clientResponse){
        // Final copies let the anonymous Runnable capture the arguments.
        final SchedulerJob finalJob = job;
        final ErrorType finalError = error;
        final SchedulerClientResponse finalResponse = clientResponse;

        getVisitor().getFlowControl().jobDone(job, error, new Runnable() {
            @Override
            public void run() {
                finalJob.handleResult(finalResponse, finalError);
            }
        });
    }

    /**
     * Returns the element index, or null after finishing the job with an ErrorType built from the
     * ApiException. Callers must stop on null because the job has already been completed.
     */
    Integer resolveElementIndex(SchedulerJob job){
        int index;
        try {
            index = getElemIndex(job);
        } catch (ApiException e) {
            jobDoneWithHandleResult(job, new ErrorType( e), null);
            return null;
        }
        return index;
    }

    /**
     * Asks StackModelFinder for the SIG model that fits the job's request among its group's SIG
     * models, then returns that model's element index. An ApiException from the lookup propagates
     * to resolveElementIndex.
     */
    int getElemIndex(SchedulerJob job) throws ApiException{
        return new StackModelFinder().getSigModel(
                job.getRequest(),
                job.getGroup().getSigModelsImpl()
        ).getElem();
    }
}
