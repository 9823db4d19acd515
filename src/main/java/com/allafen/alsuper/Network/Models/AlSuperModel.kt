/*
 * Empty open base class that makes subclasses java.io Serializable and AlSuperConstants
 * implementers.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Services.AlSuperConstants
import java.io.Serializable

/**
 * Subclass fields must themselves be Serializable for java.io serialization to succeed.
 */
open class AlSuperModel : Serializable, AlSuperConstants {
}
