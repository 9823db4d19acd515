package com.allafen.alsuper.Common

// Function reference to String::toString
object BaseFragmentToStringReference : (String) -> String by String::toString
