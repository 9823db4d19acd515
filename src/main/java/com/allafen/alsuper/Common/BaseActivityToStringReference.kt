package com.allafen.alsuper.Common

// Function reference to String::toString
object BaseActivityToStringReference : (String) -> String by String::toString
