package com.allafen.alsuper.Modules.Address

/**
 * Enumeracion para indicar el tipo de campo ADDRESS direccion o STATE estado
 *
 */
enum class TypeInputAdrress {
    ADDRESS,
    STATE
}
