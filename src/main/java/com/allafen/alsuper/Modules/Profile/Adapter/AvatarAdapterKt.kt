package com.allafen.alsuper.Modules.Profile.Adapter
