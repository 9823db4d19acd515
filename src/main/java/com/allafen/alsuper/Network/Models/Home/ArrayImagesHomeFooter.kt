package com.allafen.alsuper.Network.Models.Home

/**
 * A footer banner image of ImagesHome; the app reads none of its fields.
 */
class ArrayImagesHomeFooter
