package com.allafen.alsuper.Modules.ShoppingList.Adapter
