package com.allafen.alsuper.Network.Models.Home

/**
 * An image of ImagesCategories; the app reads none of its fields.
 */
class ArrayImagesCategories
