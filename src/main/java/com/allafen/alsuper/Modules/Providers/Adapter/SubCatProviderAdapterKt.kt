package com.allafen.alsuper.Modules.Providers.Adapter
