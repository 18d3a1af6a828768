// Stand-in for androidx.work.WorkerParameters (AAR only): the input data handed to a worker.
package androidx.work;

public final class WorkerParameters {
    private final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }

    public Data getInputData() {
        return inputData;
    }

    public static class RuntimeExtras {
    }
}
