/*
 * Contract for types that hand out a SmartAsyncTask through a single method.
 */
package executor;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

public interface AsyncTaskProvider {

    SmartAsyncTask bindAsyncTask();

}
