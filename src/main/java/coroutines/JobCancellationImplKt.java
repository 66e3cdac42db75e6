/*
 * Cancels a job by handing JobHolder.DEFAULT to Job.cancel, with a mask-based variant that routes
 * through JobCancellationKt.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import jobs.Job;

abstract class JobCancellationImplKt {

    public static final void cancelJobImpl(Job job, CancellationException cause) {
        job.cancel(JobHolder.DEFAULT);
    }

    public static void cancelJobImpl$default(Job job, CancellationException cause, int mask, Object handler) {
        // Bit 1 of mask selects a null cause, so mask 1 passes null and mask 0 keeps cause.
        JobCancellationKt.cancelJob(job, (mask & 1) != 0 ? null : cause);
    }

}
