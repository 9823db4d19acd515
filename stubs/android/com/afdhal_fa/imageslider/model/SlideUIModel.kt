// Stand-in for the image slider's SlideUIModel (com.afdhal_fa.imageslider.model), which no registry
// reachable here serves. Written from the app's use: SlideUIModel(route, name) and model.title.
package com.afdhal_fa.imageslider.model

/** One slide: the image to show and its title. */
class SlideUIModel(val imageUrl: String?, val title: String?)
