// Stand-in for the dependency-injection factory interface Firebase's generated factories implement (Factory/Provider).
package inject

interface ObjectFactory {
    fun get(): Any
}
