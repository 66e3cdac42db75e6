/*
 * Public cancellation entry points that pass every argument unchanged to JobCancellationImplKt,
 * which applies the mask and performs the cancel.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import jobs.Job;

public abstract class JobCancellationKt {

    public static final void cancelJob(Job job, CancellationException cause) {
        JobCancellationImplKt.cancelJobImpl(job, cause);
    }

    public static void cancelJob$default(Job job, CancellationException cause, int mask, Object handler) {
        JobCancellationImplKt.cancelJobImpl$default(job, cause, mask, handler);
    }

}
