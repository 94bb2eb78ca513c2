/*
 * A compound view that pairs a password field with an eye icon that switches whether the text is
 * masked. Each constructor inflates the same layout into itself, then initView binds the two views
 * and installs the click handler. initData then masks the field and shows the closed-eye icon,
 * which matches isVisiblePassword starting false. Each click picks the opposite mode from the
 * current flag and then flips the flag. That keeps the icon, the masking and the flag in step.
 */
package com.mitania.weightlibrary

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class PassWordEyeView : ConstraintLayout {
    lateinit var weightEt: EditText
    lateinit var weightIv: ImageView
    /**
     * Setting this from outside changes neither the field nor the icon; the next click acts on the
     * new value.
     */
    var isVisiblePassword:Boolean = false

    constructor(context: Context) : super(context) {
        initView(LayoutInflater.from(context).inflate(R.layout.view_pwd_eye, this, true))
        initData()
    }

    /**
     * Every constructor inflates and wires the views. initView must run before initData,
     * because initData uses the fields it assigns.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate: View = inflater.inflate(R.layout.view_pwd_eye, this, true)
        // Logs the inflated root at error level under the tag dingshi, only on this constructor's
        // path.
        Log.e(
            "dingshi",
            "HitchDetailTimeAddressView " + inflate
        )
        initView(inflate)
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(LayoutInflater.from(context).inflate(R.layout.view_pwd_eye, this, true))
        initData()
    }

    private fun initView(inflate: View) {
        weightEt = inflate.findViewById(R.id.v_et_pwd);
        weightIv = inflate.findViewById(R.id.v_iv_eye);

        weightIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // When hidden, HideReturnsTransformationMethod shows the text as typed; otherwise
                // PasswordTransformationMethod masks it again.
                if(!isVisiblePassword){
                    weightIv.setImageResource(R.drawable.ic_login_eye)
                    weightEt.transformationMethod =
                        HideReturnsTransformationMethod.getInstance ()
                }else{
                    weightIv.setImageResource(R.drawable.ic_login_eye_close)
                    weightEt.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Flipped after the branch, so the branch tests the state from before this click.
                isVisiblePassword = isVisiblePassword.not()
            }

        })
    }

    /**
     * Sets the starting state, masked with the closed-eye icon, to agree with isVisiblePassword
     * being false.
     */
    private fun initData() {


        weightEt!!.transformationMethod =
            PasswordTransformationMethod.getInstance()
        weightIv.setImageResource(R.drawable.ic_login_eye_close)

    }

}
