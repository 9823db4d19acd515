/*
 * Describes a department by its id, parent, name, description, display, image, menu order and
 * caracteristicas. Each field is tagged with the JSON key that Gson reads and writes.
 */
package com.allafen.alsuper.Network.Models.Department

import com.google.gson.annotations.SerializedName

class DepartmentModel(id: Int, name: String, parent: Int, description: String, display: String, image: Int, menu_order: Int, caracteristicas: String) {
     @SerializedName("name")
     var name:String=""
    @SerializedName("description")
    var description:String=""
    @SerializedName("display")
    var display:String=""
    @SerializedName("caracteristicas")
    var caracteristicas:String=""
    @SerializedName("id")
    var id:Int=0
    @SerializedName("parent")
    var parent:Int=0
    @SerializedName("image")
    var image:Int=0
    @SerializedName("menu_order")
    var menu_order:Int=0

    /**
     * Each constructor argument is copied into its field, so an instance built through this
     * constructor never keeps the empty or zero defaults.
     */
    init {
        this.id=id
        this.name=name
        this.parent=parent
        this.description=description
        this.display=display
        this.image=image
        this.menu_order=menu_order
        this.caracteristicas=caracteristicas

    }
}
