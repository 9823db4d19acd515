package com.allafen.alsuper.Modules.Offers.Adapter
