// Stand-in for androidx.work.Constraints (AAR only): no constraints are applied by the in-process WorkManager.
package androidx.work

class Constraints {
    class Builder {
        fun build(): Constraints = Constraints()
    }
}
