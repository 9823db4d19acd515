package com.allafen.alsuper.Modules.Chat.Adapter
