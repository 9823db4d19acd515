package com.allafen.alsuper.Modules.Orders.Adapter
