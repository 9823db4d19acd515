/*
 * Shows one image in a zoomable TouchImageView, loaded from the URL passed in the ZOOM_IV intent
 * extra. The close icon leaves the screen.
 */
package com.allafen.alsuper.Modules.Producs

import android.os.Bundle
import android.widget.ImageView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.R
import com.ortiz.touchview.TouchImageView

class ImageViewZoomActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageview_zoom)

        // Closing goes through onBackPressed, so it acts like the system back button.
        findViewById<ImageView>(R.id.image_close).setOnClickListener { onBackPressed() }

        // If the extra is missing, nothing is loaded and the zoom view stays empty.
        intent.getStringExtra(ZOOM_IV)?.let { url ->
            findViewById<TouchImageView>(R.id.imageZoom).setImageFromUrl(url)
        }
    }
}
