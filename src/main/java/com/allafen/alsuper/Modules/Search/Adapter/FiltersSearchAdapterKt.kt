package com.allafen.alsuper.Modules.Search.Adapter
