// Stand-in for the Places SDK's Place (com.google.android.libraries.places.api.model): the served
// Places versions lack the classes the app calls and its service is out of reach. Written from
// what the app reads: Place.Field.ID/NAME/LAT_LNG/ADDRESS/ADDRESS_COMPONENTS, place.latLng,
// place.addressComponents.asList(), component.types, component.name.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place; fields not asked for (setPlaceFields) are null. */
class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS }

    /** A copy holding only [fields]. */
    fun only(fields: Collection<Field>) = Place(
        id.takeIf { Field.ID in fields },
        name.takeIf { Field.NAME in fields },
        address.takeIf { Field.ADDRESS in fields },
        latLng.takeIf { Field.LAT_LNG in fields },
        addressComponents.takeIf { Field.ADDRESS_COMPONENTS in fields }
    )

    override fun toString() = "Place{id=$id, name=$name, address=$address, latLng=$latLng}"
}

/** One part of an address, e.g. name "31000" with types ["postal_code"]. */
class AddressComponent(val name: String, val shortName: String?, val types: List<String>) {
    override fun toString() = "AddressComponent{name=$name, shortName=$shortName, types=$types}"
}

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components

    override fun toString() = "AddressComponents{asList=$components}"
}
