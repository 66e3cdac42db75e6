/*
 * Job key whose DEFAULT is the single Companion element that JobCancellationImplKt hands to
 * Job.cancel.
 */
package coroutines;

import jobs.Job;

public interface JobHolder extends Job.JobKey {

    Companion DEFAULT = Companion.INSTANCE;

    final class Companion implements Job.JobElement {

        static final Companion INSTANCE = new Companion();

        /**
         * The private constructor leaves INSTANCE as the only Companion.
         */
        private Companion() {
        }

    }

}
