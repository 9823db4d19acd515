package com.allafen.alsuper.Common.Helper

/**
 * An error item handed to an APOSResponseErrors callback; nothing reads its fields.
 */
class APOSError
