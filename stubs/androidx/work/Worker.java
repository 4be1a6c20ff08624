// Stands in for WorkManager 1.0.0-alpha's androidx.work.Worker (not served by any registry).
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public enum WorkerResult { SUCCESS, FAILURE, RETRY }

    private Context applicationContext;
    private Data inputData = Data.EMPTY;
    private Data outputData = Data.EMPTY;

    public abstract WorkerResult doWork();

    void setUp(Context context, Data input) {
        applicationContext = context.getApplicationContext();
        inputData = input;
    }

    public final Context getApplicationContext() { return applicationContext; }

    public final Data getInputData() { return inputData; }

    public final Data getOutputData() { return outputData; }

    /**
     * This stub's WorkManager never reads back output set here.
     */
    public final void setOutputData(Data outputData) { this.outputData = outputData; }
}
