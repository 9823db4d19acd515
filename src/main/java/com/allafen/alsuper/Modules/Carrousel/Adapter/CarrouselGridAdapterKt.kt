package com.allafen.alsuper.Modules.Carrousel.Adapter
