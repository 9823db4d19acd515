/*
 * Defines four filter kinds as plain constants with no attached behavior.
 */
package com.allafen.alsuper.Modules.Departures.View

enum class TypeFilter {
    Subcategorias,
    Marca,
    Precio,
    Caracteristica
}
