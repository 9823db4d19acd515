package com.allafen.alsuper.Common.View
