/*
 * Gives the image picker one shared loader that hands every request to Glide. Full images load
 * with no fixed size, while folder covers and grid cells are cropped squares with a placeholder
 * shown while they load.
 */
package com.mitania.personalapp.app

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.mitania.personalapp.R

/**
 * PictureSelector's image loader, backed by Glide: previews, album covers and grid thumbnails.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Decoded as a bitmap at 180 by 180 and center-cropped to fill the cover.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .placeholder(R.mipmap.ic_header).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.mipmap.ic_header).into(imageView)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so createGlideEngine returns the same instance
         * on every thread.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
