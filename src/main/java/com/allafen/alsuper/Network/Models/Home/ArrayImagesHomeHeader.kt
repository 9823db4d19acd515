package com.allafen.alsuper.Network.Models.Home

/**
 * A header banner image of ImagesHome; the app reads none of its fields.
 */
class ArrayImagesHomeHeader
