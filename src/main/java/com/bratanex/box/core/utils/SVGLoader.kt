/*
 * Picks an image painter for a Compose icon URL or model. Any string that contains "svg" goes
 * through an image loader that has Coil's SvgDecoder, with crossfade on. Null, empty or other
 * values go to the default painter.
 */
package com.bratanex.box.core.utils

import android.content.Context
import androidx.compose.runtime.Composable
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

class SVGLoader {
    companion object {
        @Composable
        fun getSVGLoader(icon: String?, context: Context): AsyncImagePainter {
            // A new loader with the SVG decoder is built on every recomposition, before the branch
            // runs.
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
            return if (!icon.isNullOrEmpty() && icon.contains("svg")) {
                val imageRequest = ImageRequest.Builder(context)
                    .data(icon)
                    .crossfade(true)
                    .build()
                rememberAsyncImagePainter(imageRequest, imageLoader)
            } else
                rememberAsyncImagePainter(model = icon)
        }
    }
}
