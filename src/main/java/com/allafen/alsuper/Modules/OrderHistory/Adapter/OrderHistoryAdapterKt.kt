package com.allafen.alsuper.Modules.OrderHistory.Adapter
