// Stand-in for the dependency-injection provider interface (javax.inject.Provider).
package provider

interface ValueProvider {
    fun get(): Any?
}
