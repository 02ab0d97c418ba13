// Stand-in for Glide's GlideSuppliers.GlideSupplier (folded into app.data.DataHolder).
package supply

interface Supplier {
    fun obtain(): Any?
}
