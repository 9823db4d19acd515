package com.allafen.alsuper.Modules.Departures.Filter.Adapter
