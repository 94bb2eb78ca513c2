/*
 * Shows the user's profile screen (nickname, avatar, real-name and driver verification state,
 * membership label) and lets the user change the avatar or open related screens. On each resume
 * the view model is asked for user info; the userInfo observer copies the result into the shared
 * view model and renders it through showPersonInfo. Changing the avatar goes from civHeader
 * through a permission check, an optional explanation dialog and a permission request, to a bottom
 * sheet that hands camera or gallery picking to the view model. Picked results come back through
 * onActivityResult, and the view model's photot and uploadEntity streams then update the image,
 * shared preferences and the profile. The verification click handlers read the status text that
 * showPersonInfo wrote, so rendering must have happened before they act as intended.
 */
package com.mitania.personalapp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getSpValue
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.putSpValue
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityPersonalInfoBinding
import com.mitania.personalapp.viewmodel.personal.PersonalInfoViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

class PersonalInfoActivity : BaseActivity<PersonalInfoViewModel, ActivityPersonalInfoBinding>() {

    /**
     * Empty until initListener reads it from CacheUtil; nameVerified compares it with "PASSENGER",
     * so any other value, including empty, takes the non-passenger branch.
     */
    var userRoles:String=""


    override fun layoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mTvTitle = findViewById<TextView>(R.id.toolbar_tv_title)
        mTvTitle.text = resources.getString(R.string.profile)
        mDatabind.click = ProxyPersonClick()
        initListener()
        initData()
    }


    private fun initListener() {
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            finish()
        }

        // Asks for the permissions as soon as the screen opens; both callbacks only log, so the
        // outcome changes nothing on screen and civHeader checks the grant again later.
        XXPermissions.with(this)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        LogUtil.wInfo("%s is granted. " + permissions)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        LogUtil.wInfo("%s is denied. More info should be provided.   " + permissions)
                    }
                })

        // Read once per activity instance, so a role change made elsewhere is not seen until the
        // activity is recreated.
        userRoles= CacheUtil.getUserRoles()
        loge("user $userRoles")
    }

    /**
     * Reloading on every resume means returning from the nickname or verification screens shows
     * their changes.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestUserInfo()
    }

    override fun createObserver() {

        // Each emitted image reference is shown in the avatar view and saved under the
        // "userAvator" preference key. That saved value is what showPersonInfo prefers later.
        mViewModel.photot.observe(this, Observer {
            loge("图片 显示 $it")
            Glide.with(this).load(it).centerCrop()
                    .error(R.mipmap.ic_header)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mDatabind.personalCivHeader)
            putSpValue(this,"","userAvator",it)

        })



        // On a successful upload the returned id is sent to modifyProfileAvator. The visit path is
        // written into the shared user object in place; the LiveData value is not reassigned, so
        // observers of userinfo are not notified. If no user info has loaded yet, nothing is
        // written.
        mViewModel.uploadEntity.observe(this, Observer {

            parseState(it, {
                loge("显示 ${it.id}")
                loge("显示 ${it.visitPath}")

                mViewModel.modifyProfileAvator(it.id)
                shareViewModel.userinfo.value?.userAvator=it.visitPath
            }, {
                loge("显示 ${it.errorMsg}")
            })
        })

        // postValue updates the shared user info asynchronously, while showPersonInfo renders this
        // response at once; carVerified reads the shared value later.
        mViewModel.userInfo.observe(this, Observer { response ->
            parseState(response, {
                shareViewModel.userinfo.postValue(it)
                showPersonInfo(it)
            }, {
                loge("显示userInfo ${it.errorMsg}")
            })
        })
    }

    private fun initData() {

    }

    private fun showPersonInfo(it: UserInfo){
        mDatabind.personalTvNicename.text=it.nickName

        // The server avatar is only the fallback default: if preferences already hold a URL A and
        // the server returns B, A is loaded.
        val url = getSpValue(this,"","userAvator",  it.userAvator)


        loge("头像 "+url)
        Glide.with(this).load(url).centerCrop()
                .error(R.mipmap.ic_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDatabind.personalCivHeader)
        //根据认证信息显示  是否认证  认证状态



        if(it.hasRealName=="YES"){//已实名认证 是否上传身份证


            // The real-name row is disabled only when both flags are "YES"; the status text chosen
            // here is compared by nameVerified to pick a destination.
            if (it.hasUploadIdCard=="YES"){
                mDatabind.personalTvNameVerifiedStatus.text=getStringRes(this,R.string.authenticated)
                mDatabind.personalRlNameVerified.isEnabled=false
            }else{
                mDatabind.personalTvNameVerifiedStatus.text=getStringRes(this,R.string.unperfect)
            }
            mDatabind.personalTvNameVerifiedStatus.setTextColor(getColorRes(this,R.color.black))
            //点击跳转到VerifyNameActivity
        }else{//未实名认证 点击开始认证
            mDatabind.personalTvNameVerifiedStatus.text=getStringRes(this,R.string.not_real_name)
            mDatabind.personalTvNameVerifiedStatus.setTextColor(getColorRes(this,R.color.red_ff))
        }

        // The row is re-enabled on every render before the status switch, so only PENDING and
        // PASSED leave it disabled.
        mDatabind.personalRlCarVerified.isEnabled=true
        // Any value other than the three listed, including null, is shown as rejected and keeps
        // the row tappable.
        when (it.authDriverStatus){
            "DRAFT"->{//未认证
                mDatabind.personalTvCarVerifiedStatus.text=getStringRes(this,R.string.not_authenticate)
                mDatabind.personalTvCarVerifiedStatus.setTextColor(getColorRes(this,R.color.red_ff))

            }
            "PENDING"->{
                mDatabind.personalTvCarVerifiedStatus.text=getStringRes(this,R.string.pending)
                mDatabind.personalTvCarVerifiedStatus.setTextColor(getColorRes(this,R.color.red_ff))
                mDatabind.personalRlCarVerified.isEnabled=false
            }
            "PASSED"->{//已认证
                mDatabind.personalTvCarVerifiedStatus.text=getStringRes(this,R.string.authenticated)
                mDatabind.personalTvCarVerifiedStatus.setTextColor(getColorRes(this,R.color.black))
                mDatabind.personalRlCarVerified.isEnabled=false
            }
            else->{//拒绝 跳转进去
                mDatabind.personalTvCarVerifiedStatus.text=getStringRes(this,R.string.reject)
                mDatabind.personalTvCarVerifiedStatus.setTextColor(getColorRes(this,R.color.red_ff))
            }
        }

        // An "INVALID" status overrides the membership type; any type other than "COMMON_MEMBER",
        // including null, is shown as gold.
        if ("INVALID"==it.status){
            mDatabind.personalTvMember.text=getString(R.string.member_invalid)
        }else{
            if ("COMMON_MEMBER"==it.membershipType){
                mDatabind.personalTvMember.text=getString(R.string.silver_member)
            }else{//金牌会员
                mDatabind.personalTvMember.text=getString(R.string.gold_member)
            }
        }
    }

    /**
     * Shown when the permissions are missing; confirming starts the request, and cancelling only
     * logs.
     */
    fun showPermissionDialog(){
        MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您需要授予一下权限,才可以修改并存储头像")
                .setConfirm("授权")
                .setConfirmColor(getColorRes(this,R.color.start_green_16d))
                .setCancel("拒绝")
                .setCancelColor(getColorRes(this,R.color.black_500))
                .setListener(object :MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog?) {
                        requestPersimssion()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        loge("关闭")
                    }

                }).show()
    }


    /**
     * The bottom sheet opens from onGranted whatever the all flag says; a denial only logs, so the
     * user stays on the screen with no sheet.
     */
    private fun requestPersimssion(){
        XXPermissions.with(this)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        LogUtil.wInfo("%s is granted. " + permissions+"  " +all)

                        showPhotoBottomDialog()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        LogUtil.wInfo("onDenied   " + permissions+"   " +never)

                    }
                })
    }
    /**
     * Inflates the picker layout into a bottom sheet, whose three buttons each dismiss it; camera
     * and gallery first hand the activity to the view model.
     */
    private fun showPhotoBottomDialog(){
        val bottomSheetDialog = BottomSheetDialog(this)
        val inflate = bottomSheetDialog.layoutInflater.inflate(R.layout.layout_bottom_view, null)
        // The parent container read on the next line exists only after the content view is set;
        // clearing its background lets the inflated layout's own shape show.
        bottomSheetDialog.setContentView(inflate)
        (inflate.parent as View).setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
        val btn_camera = inflate.findViewById<TextView>(R.id.btn_camera)
        val btn_photo = inflate.findViewById<TextView>(R.id.btn_photo)
        val btn_cancel = inflate.findViewById<TextView>(R.id.btn_cancel)

        btn_camera.setOnClickListener {
            mViewModel.cameraPicture(this)
            bottomSheetDialog.dismiss()
        }
        btn_photo.setOnClickListener {
            mViewModel.photoPicture(this)
            bottomSheetDialog.dismiss()
        }
        btn_cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }


    }

    /**
     * Camera and gallery results are passed unchanged to the view model, which produces the photot
     * and uploadEntity updates observed above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The same three permissions are used by the startup request, the grant check in civHeader and
     * requestPersimssion.
     */
    val permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
    )

    inner class ProxyPersonClick {


        fun civHeader(){
            // True only when all listed permissions are granted; otherwise the explanation dialog
            // is shown first.
            if (XXPermissions.isGrantedPermission(this@PersonalInfoActivity,permissions)){
                showPhotoBottomDialog()
            }else{
                showPermissionDialog()
            }
        }
        fun niceName(){
            val intent =
                    Intent(this@PersonalInfoActivity, ModifyNickNameActivity::class.java)
            startActivity(intent)
        }
        fun member(){
            ArouterUtils.startArouterAnim(this@PersonalInfoActivity,"/personalapp/ui/activity/MemberCenterActivity")
        }
        // For passengers the destination depends on the rendered status text: the "unperfect" text
        // opens VerifyNameActivity and "not real name" opens PassengerVerifyNameActivity. The
        // authenticated text matches neither, so nothing opens. Other roles always open
        // VerifyNameActivity.
        fun nameVerified(){
            loge("user $userRoles")
            if (userRoles=="PASSENGER"){


                if (mDatabind.personalTvNameVerifiedStatus.text==getStringRes(this@PersonalInfoActivity,R.string.unperfect)){
                    ArouterUtils.startArouterAnim(this@PersonalInfoActivity,"/personal/ui/activity/VerifyNameActivity")
                }
                if (mDatabind.personalTvNameVerifiedStatus.text==getStringRes(this@PersonalInfoActivity,R.string.not_real_name)){
                    ArouterUtils.startArouterAnim(this@PersonalInfoActivity,"/personal/ui/activity/PassengerVerifyNameActivity")
                }
            }else{
                ArouterUtils.startArouterAnim(this@PersonalInfoActivity,"/personal/ui/activity/VerifyNameActivity")
            }

        }
        fun carVerified(){

            // Does nothing while the shared user info is still null, for example before the first
            // load finishes.
            shareViewModel.userinfo.value?.let {
                if (it.hasUploadIdCard=="YES"){//实名认证 身份证
                    ArouterUtils.startArouterAnim(this@PersonalInfoActivity,"/personal/ui/activity/VerifyCarActivity")
                }else{
                    val intent = Intent(this@PersonalInfoActivity,VerifyNameActivity::class.java)
                    // The flag is nested in a Bundle stored under the "bundle" extra key, so the
                    // receiving screen must read that bundle first.
                    intent.putExtra("bundle", Bundle().apply { putInt("SHOW_DRIVER_VERIFY_HINT", 0) })
                    startActivity(intent)
                }
            }
        }

    }
}
