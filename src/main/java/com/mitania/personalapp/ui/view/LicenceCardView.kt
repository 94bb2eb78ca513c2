/*
 * Compound view that inflates an image card with an upload title and configures it from XML
 * attributes. The init block inflates view_licence_card into this layout and reads the
 * vSrcDrawable resource, falling back to bg_hand_id_card, and the licenceCardTitle string.
 * initView then binds the child views and shows that drawable as a placeholder. Callers later use
 * setLicenceCardPath to swap in a loaded image, and setLicenceListener to route taps on both the
 * image and the title to one callback.
 */
package com.mitania.personalapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mitania.personalapp.R

class LicenceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var licenceCardHandheld: ImageView
    private lateinit var licenceCardUploadTitle: TextView
    private var cardDrawable: Int = 0
    private var licenceCardTitle: String = ""

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_licence_card, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LicenceCardView)
        // Falls back to bg_hand_id_card when the layout does not set vSrcDrawable.
        cardDrawable = typedArray.getResourceId(
            R.styleable.LicenceCardView_vSrcDrawable,
            R.drawable.bg_hand_id_card
        )
        // The licenceCardTitle attribute is required; if it is absent, getString returns null and
        // the !! throws during construction.
        licenceCardTitle =
            typedArray.getString(R.styleable.LicenceCardView_licenceCardTitle)!!
        // Recycled only after every value has been read, since the TypedArray must not be used
        // after recycle.
        typedArray.recycle()
        // Must run after inflation, because it looks up the inflated children by id.
        initView()
    }

    private fun initView() {
        licenceCardHandheld = this.findViewById<ImageView>(R.id.verify_card_iv_handheld)
        licenceCardUploadTitle = this.findViewById<TextView>(R.id.verify_name_tv_upload_title)
        licenceCardHandheld.setImageResource(cardDrawable)
    }

    /**
     * Loads with a 500 ms cross-fade and skips both the memory and disk caches, so each call reads
     * the path again even if it is unchanged; it then reveals the upload title.
     */
    fun setLicenceCardPath(path: String) {
        Glide.with(context)
            .load(path)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(licenceCardHandheld)
        licenceCardUploadTitle.visibility = View.VISIBLE
    }

    /**
     * Both the image and the title call the same callback; calling this again replaces the earlier
     * listeners.
     */
    fun setLicenceListener(licenecCardInterface: LicenceCardInterface) {
        licenceCardHandheld.setOnClickListener { licenecCardInterface.cardIvUpload() }
        licenceCardUploadTitle.setOnClickListener { licenecCardInterface.cardIvUpload() }
    }

    interface LicenceCardInterface {
        fun cardIvUpload()
    }
}
