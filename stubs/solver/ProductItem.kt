// Stand-in for Firebase's library version component value (platforminfo.LibraryVersion).
package solver

class ProductItem(val name: String, val version: String)
