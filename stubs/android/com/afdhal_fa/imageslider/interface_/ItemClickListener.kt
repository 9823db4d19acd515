// Stand-in for the image slider's ItemClickListener (com.afdhal_fa.imageslider.interface_), which no
// registry reachable here serves. Written from the app's `object : ItemClickListener`.
package com.afdhal_fa.imageslider.interface_

import com.afdhal_fa.imageslider.model.SlideUIModel

interface ItemClickListener {
    /** The slide at [position] was tapped. */
    fun onItemClick(model: SlideUIModel, position: Int)
}
