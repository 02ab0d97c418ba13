// Stand-in for ConstraintLayout's solver variable with its strength weights (core.SolverVariable).
package solver

class StableKeyGenerator {
    val weights = FloatArray(9)
}
