// Stand-in for androidx.work.OneTimeWorkRequest (AAR only): a worker class with its input data and constraints.
package androidx.work

import java.util.UUID

class OneTimeWorkRequest(
    val workerClass: Class<out ListenableWorker>,
    val inputData: Data,
    val constraints: Constraints
) {
    val id: UUID = UUID.randomUUID()

    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var inputData = Data.Builder().build()
        private var constraints = Constraints()

        fun setConstraints(constraints: Constraints): Builder {
            this.constraints = constraints
            return this
        }

        fun setInputData(inputData: Data): Builder {
            this.inputData = inputData
            return this
        }

        fun build(): OneTimeWorkRequest = OneTimeWorkRequest(workerClass, inputData, constraints)
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)
