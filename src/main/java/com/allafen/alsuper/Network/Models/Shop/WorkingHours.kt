package com.allafen.alsuper.Network.Models.Shop

/**
 * A store's "working_hours" section; the app reads none of its fields.
 */
class WorkingHours
