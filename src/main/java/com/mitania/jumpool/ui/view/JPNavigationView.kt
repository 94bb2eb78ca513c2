/*
 * A side navigation drawer that inflates its own header and menu, opens routed screens on menu
 * taps, and shows the user's avatar, name, phone, membership badges and role switch. Callers push
 * state in through the setters. setUserRole sets the role-switch label, which the role click
 * handler later compares against string resources to pick a branch, and driverStatus picks which
 * verification screen opens. setDrawLayout must be called for taps to close the drawer; until then
 * every close call is skipped. Role switches are announced by posting to the user_roles
 * LiveEventBus channel.
 */
package com.mitania.jumpool.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.navigation.NavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.jumpool.R
import com.mitania.weightlibrary.interfaces.ClickAction
import de.hdodenhof.circleimageview.CircleImageView

class JPNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NavigationView(context, attrs), ClickAction {

    var oldAvator = ""
    // Driver verification status of the user
    var driverStatus = "DRAFT"
    var serviceTel = ""
    /**
     * nav_header_main is inflated into this view before initView runs, because every listener
     * there looks up its views in that inflated layout.
     */
    init {
        loge("JPNavigationView constructor 初试化")
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.nav_header_main, this, true)
        initView()
    }

    private fun initView() {
        // Each menu tap closes the drawer first, if one was supplied, then routes to its screen by
        // path through ArouterUtils; the avatar and the nickname open the same screen.
        findViewById<CircleImageView>(R.id.header_iv_head)?.setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personal/ui/activity/PersonalInfoActivity")
        }
        findViewById<TextView>(R.id.header_tv_nickname).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personal/ui/activity/PersonalInfoActivity")
        }
        findViewById<LinearLayout>(R.id.menu_ll_order).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personal/ui/activity/MyOrderActivity")
        }
        findViewById<LinearLayout>(R.id.menu_ll_wallet).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/mywallet/ui/activity/MyWalletActivity")
        }
        findViewById<LinearLayout>(R.id.menu_ll_safety_center).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personalapp/ui/activity/SafetyActivity")
        }
        findViewById<LinearLayout>(R.id.menu_ll_invite).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personal/ui/activity/InviteActivity")
        }
        findViewById<LinearLayout>(R.id.menu_ll_service).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/personalapp/ui/activity/MemberCenterActivity")
        }


        findViewById<LinearLayout>(R.id.menu_ll_agency).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context,"/personalapp/ui/activity/AgentCenterActivity")
        }

        findViewById<LinearLayout>(R.id.menu_ll_setting).setOnClickListener {
            drawerLayout?.closeDrawer(this)
            ArouterUtils.startArouterAnim(context, "/settinglib/ui/activity/SettingActivity")
        }

        val headerView = findViewById<LinearLayout>(R.id.header_ll_change_role)

        // The branch depends on the label text set by setUserRole. For example, after
        // setUserRole("DRIVER") the label is switch_passenger, so a tap toasts that text and posts
        // PASSENGER. If the label matches none of the three strings, the tap only closes the
        // drawer.
        headerView.clickNoRepeat {
            val headerText=findViewById<TextView>(R.id.header_tv_change_role).text
            if(headerText==resources.getString(R.string.change_driver)){
                // driverStatus is compared with screen names here, not with the DRAFT default;
                // with the default, neither check passes and no screen opens.
                if ("JPVerifyCarActivity"== driverStatus) {
                    ArouterUtils.startArouterAnim(context, "/personal/ui/activity/VerifyCarActivity")
                }
                if ("VerifyNameActivity"== driverStatus){
                    // VerifyNameActivity receives SHOW_DRIVER_VERIFY_HINT set to 0 in its bundle.
                    Bundle().apply {
                        putInt("SHOW_DRIVER_VERIFY_HINT",0)
                    }.run {
                        ArouterUtils.startArouterAnimBundle(context,"/personal/ui/activity/VerifyNameActivity",this)
                    }

                }
            }

            if(headerText==resources.getString(R.string.switch_driver)){
                loge("切换为司机")
                context.toast(context.getString(R.string.switch_driver))
                LiveEventBus.get("user_roles", String::class.java).post("DRIVER")
            }
            if(headerText==resources.getString(R.string.switch_passenger)){
                loge("切换为乘客")
                context.toast(context.getString(R.string.switch_passenger))
                LiveEventBus.get("user_roles", String::class.java).post("PASSENGER")
            }
            drawerLayout?.closeDrawer(this@JPNavigationView)
        }
    }

    /**
     * Loads the avatar from path with Glide, center-cropped into header_iv_head, and shows
     * ic_header if the load fails; DiskCacheStrategy.ALL keeps both the source and the transformed
     * image on disk.
     */
    fun setHeaderView(path:String){
        loge("测试头像setHeaderView $path")
        Glide.with(this)
            .load(path)
            .centerCrop()
            .error(R.mipmap.ic_header)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<CircleImageView>(R.id.header_iv_head))
        loge("测试头像")
    }

    fun setNickName(nickName:String,phone:String){
        findViewById<TextView>(R.id.header_tv_nickname).text = nickName
        findViewById<TextView>(R.id.header_tv_phone).text = phone
    }

    /**
     * An INVALID status hides both badges with INVISIBLE, so they keep their layout space. Any
     * other status shows them, with silver images only for COMMON_MEMBER and gold images for every
     * other membership type, including an empty one.
     */
    fun setMemberData(membershipType:String,status:String){
        if ("INVALID"==status){
            findViewById<ImageView>(R.id.header_iv_head_member).visibility= View.INVISIBLE
            findViewById<ImageView>(R.id.header_iv_member).visibility= View.INVISIBLE
        }else{

            if("COMMON_MEMBER"==membershipType){//普通会员
                findViewById<ImageView>(R.id.header_iv_head_member).visibility= View.VISIBLE
                findViewById<ImageView>(R.id.header_iv_member).visibility= View.VISIBLE
                findViewById<ImageView>(R.id.header_iv_head_member).setImageResource(R.drawable.ic_res_silver_header)
                findViewById<ImageView>(R.id.header_iv_member).setImageResource(R.drawable.ic_res_silver_crown)
            } else{//黄金会员
                findViewById<ImageView>(R.id.header_iv_head_member).visibility= View.VISIBLE
                findViewById<ImageView>(R.id.header_iv_member).visibility= View.VISIBLE
                findViewById<ImageView>(R.id.header_iv_head_member).setImageResource(R.drawable.ic_res_gold_header)
                findViewById<ImageView>(R.id.header_iv_member).setImageResource(R.drawable.ic_res_gold_crown)
            }
        }
    }

    /**
     * Only DRAFT, DRIVER and PASSENGER change the label and icon; any other value leaves the
     * previous ones in place. The label offers the opposite role, so PASSENGER shows
     * switch_driver. A DRAFT user gets change_driver, whose tap opens a verification screen
     * instead of posting a role.
     */
    fun setUserRole(rolesType: String){
        when(rolesType) {
            "DRAFT"->{
                findViewById<TextView>(R.id.header_tv_change_role).text = resources.getString(R.string.change_driver)
                findViewById<ImageView>(R.id.header_iv_change_role).setImageResource(R.drawable.ic_icon_jumpool_driver)
            }
            "DRIVER"->{
                findViewById<TextView>(R.id.header_tv_change_role).text = resources.getString(R.string.switch_passenger)
                findViewById<ImageView>(R.id.header_iv_change_role).setImageResource(R.drawable.ic_icon_jumpool_passenger)
            }
            "PASSENGER"->{
                findViewById<TextView>(R.id.header_tv_change_role).text = resources.getString(R.string.switch_driver)
                findViewById<ImageView>(R.id.header_iv_change_role).setImageResource(R.drawable.ic_icon_jumpool_driver)
            }
        }
    }
    /**
     * Stays null until setDrawLayout is called; every closeDrawer call goes through a safe call,
     * so taps before then navigate without closing the drawer.
     */
    private var drawerLayout: DrawerLayout? = null
    fun setDrawLayout(drawerLayout: DrawerLayout){
        this.drawerLayout=drawerLayout
    }
}
