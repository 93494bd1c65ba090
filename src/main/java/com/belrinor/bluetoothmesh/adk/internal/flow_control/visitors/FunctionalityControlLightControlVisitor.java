/*
 * Turns light-control jobs taken from flow control into adapter requests on the job's
 * light-control model. Element jobs keep the queue busy until the adapter answers, then report
 * through jobDone with a completion that hands the response to the job. Group jobs check for
 * cancellation, send their request, and tell flow control they are done at once, so the next job
 * starts without waiting. Their responses go to handleResult straight from the adapter callback.
 * When the model lookup fails, getLightControlModel reports the error itself and the visit just
 * returns.
 */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.adapters.StackModelFinder;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlAdapter;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientRequest;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementGetModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementGetOccupancyModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementGetOnOffJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementGetPropertyJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementSetLightOnOffJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementSetModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementSetOccupancyModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlElementSetPropertyJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupGetLightOnOffJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupGetModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupGetOccupancyModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupGetPropertyJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupSetLightOnOffJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupSetModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupSetOccupancyModeJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.LightControlGroupSetPropertyJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlJobBase;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Model;

public class FunctionalityControlLightControlVisitor extends FlowControlSubVisitor {

    public FunctionalityControlLightControlVisitor(FlowControlVisitor visitor) {
        super(visitor);
    }


    /**
     * Returns a new finder on every call; its only user is getLightControlModel.
     */
    StackModelFinder getStackModelFinder() {
        return new StackModelFinder();
    }

    /**
     * The shared adapter instance that every request from this visitor goes through.
     */
    LightControlAdapter getAdapter() {
        return LightControlAdapter.getInstance();
    }

    //region: Element

    public void visit(LightControlElementGetPropertyJob job) {
        // A null model means the job has already been finished with the lookup error, so nothing
        // more may be sent or reported.
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        // The request carries the job, the resolved model and the job's state, which picks the
        // model and is sent with it.
        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getProperty(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                // The only place this job is finished, so no other queued job runs until this
                // fires or the flow control timeout expires.
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * Follows the property read, but goes through getMode. The response reaches handleResult on
     * the user thread through jobDone's completion.
     */
    public void visit(LightControlElementGetModeJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                // If the status carries the wrong-state code and retries remain, flow control
                // resends a clone, and this completion is never posted.
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * Occupancy-mode read with the same flow. A report for a job that already timed out is
     * dropped, so handleResult is not called for it.
     */
    public void visit(LightControlElementGetOccupancyModeJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getOccupancyMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * On/off read, finished only when the adapter answers or the job times out.
     */
    public void visit(LightControlElementGetOnOffJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getLightOnOff(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * Mode write. Like the reads, it holds the queue until the adapter's result comes back.
     */
    public void visit(LightControlElementSetModeJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * Property write, built from the job's state as the other element requests are.
     */
    public void visit(LightControlElementSetPropertyJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setProperty(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * On/off write; its error status decides whether flow control retries or completes the job.
     */
    public void visit(LightControlElementSetLightOnOffJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setLightOnOff(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    /**
     * Occupancy-mode write, the last element request, with the same lookup-then-send flow.
     */
    public void visit(LightControlElementSetOccupancyModeJob job) {
        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setOccupancyMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                jobDoneWithHandleResult(job, response, status);
            }
        });
    }

    //endregion

    //region: Group


    public void visit(LightControlGroupGetPropertyJob job) {

        // A canceled job is finished with TASK_CANCELED through jobDone, so handleResult still
        // runs on the user thread and no request is sent.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getProperty(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                // Called straight from the adapter callback, outside flow control, so it can
                // arrive after later jobs have started, and no timeout or retry applies to it.
                job.handleResult(response, status);
            }
        });

        // Frees the queue right after sending. With a null error no retry is considered, and with
        // a null completion nothing is posted.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupGetModeJob job) {

        // Same cancellation check as the other group jobs; it runs before any model lookup.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                // The response goes straight to the job without waiting for flow control.
                job.handleResult(response, status);
            }
        });

        // Group requests do not hold the queue while responses come in.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupGetOccupancyModeJob job) {

        // Canceled occupancy-mode reads never reach the adapter.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getOccupancyMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // Reported as done right after the request is handed to the adapter.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupGetLightOnOffJob job) {

        // Cancellation is checked only here, when the job is dequeued, not after sending.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().getLightOnOff(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // The next queued job can start before any group response comes in.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupSetModeJob job) {

        // Canceled mode writes are finished at once with TASK_CANCELED.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // Frees the queue without an error, so a wrong-state response here never triggers a flow
        // control retry.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupSetPropertyJob job) {

        // Canceled property writes skip the lookup and the send.
        if (job.isCanceled()){
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setProperty(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // Completes the queued job straight away; results still reach handleResult through the
        // callback.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupSetLightOnOffJob job) {

        if (job.isCanceled()){
            // Canceled on/off writes report TASK_CANCELED through the user thread like the others.
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setLightOnOff(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // Frees the queue right after sending.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    public void visit(LightControlGroupSetOccupancyModeJob job) {

        if (job.isCanceled()){
            // The last group handler, with the same cancel, lookup, send and release sequence.
            jobDoneWithHandleResult(job, null, new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            return;
        }

        Model model = getLightControlModel(job);
        if (model == null) {
            return;
        }

        LightControlClientRequest request = new LightControlClientRequest<>(job, model, job.getState());
        getAdapter().setOccupancyMode(request, new LightControlAdapter.LightControlClientCallback() {
            @Override
            public void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status) {
                job.handleResult(response, status);
            }
        });

        // A null completion means nothing is posted to the user thread here.
        getVisitor().getFlowControl().jobDone(job, null, null);
    }

    //endregion


    Model getLightControlModel(LightControlJobBase job) {
        try {
            // Picks the SIG model that matches the job's state from the models of the job's group.
            return getStackModelFinder().getSigModel(job.getState(), job.getGroup().getSigModelsImpl());
        } catch (ApiException e) {
            // A lookup failure finishes the job with the converted error; callers must stop when
            // null is returned.
            jobDoneWithHandleResult(job, null, new ErrorType(e));
            return null;
        }
    }

    private void jobDoneWithHandleResult(final LightControlJobBase job, final LightControlClientResponse result, final ErrorType error) {
        // Running handleResult as jobDone's completion means it runs on the user thread only when
        // the job is still current and is not being retried.
        getVisitor().getFlowControl().jobDone(job, error, new Runnable() {
            @Override
            public void run() {
                job.handleResult(result, error);
            }
        });
    }
}
