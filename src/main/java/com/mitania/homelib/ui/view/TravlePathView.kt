/*
 * Shows a commute-route card with two tappable rows, one for going to work and one for going home,
 * plus an area that opens the travel settings. The constructor inflates the outer layout and finds
 * the card, then initView inflates the inner settings layout into that card and wires the settings
 * tap. That tap opens the settings screen if the user is logged in, and otherwise shows a hint and
 * opens login. Call showTravlePath before either row can be tapped, because the row listeners read
 * travleSetting, a lateinit field that only showTravlePath sets.
 */
package com.mitania.homelib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.mitania.corelibrary.entity.TravleSettingUploadEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.homelib.R

/**
 * - @Description:  自定义通勤路线选择器
 */
class TravlePathView : ConstraintLayout {
    private lateinit var layoutInflater: LayoutInflater
    lateinit var cvTravle: CardView
    //由于在构造中使用了布局文件，所以注意此类必须含有AttributeSet的构造函数
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        layoutInflater.inflate(R.layout.layout_travle_path_view, this, true);
        cvTravle = findViewById(R.id.homebottom_cv_travle_setting)
        initView()
        loge("init 初试化")
    }

    var homeGoWorking : TextView? = null
    var homeGoHome : TextView? = null
    var bottomGoWork: LinearLayout? = null
    var bottomGoHome: LinearLayout? = null
    lateinit var travleSetting: TravleSettingUploadEntity

     private fun initView() {
        // Inflated with no parent, so the root view's layout params are not applied. addView on
        // the next line makes it a child of the card.
        var layoutChild = layoutInflater.inflate(R.layout.layout_travle_setting, null, false)
        cvTravle.addView(layoutChild)
        homeGoWorking = layoutChild.findViewById(R.id.homebottom_tv_go_working)
        homeGoHome = layoutChild.findViewById(R.id.homebottom_tv_go_home)
        bottomGoWork = layoutChild.findViewById(R.id.homebottom_ll_go_work)
        bottomGoHome = layoutChild.findViewById(R.id.homebottom_ll_go_home)
        // Looked up from this view rather than from layoutChild, so the id may sit in either
        // inflated layout.
        val travleCl = findViewById<ConstraintLayout>(R.id.travle_cl_setting)
        travleCl.setOnClickListener {
            if (CacheUtil.isLogin()) {
                ArouterUtils.startArouterAvtiviytoF(context, "/settinglib/ui/activity/SettingActivity", "TravleSettingFragment")
            } else {
                context.toast(context.resources.getString(R.string.no_login_hint))
                ArouterUtils.startArouterAnim(context, "/sign/ui/activity/LoginActivity")
            }
        }
    }

    fun showTravlePath(entity: TravleSettingUploadEntity) {
        travleSetting = entity
        homeGoWorking?.text = "去公司"
        homeGoHome?.text = "回家"
    }

    /**
     * Each call replaces the earlier row listeners. The entity is read when a row is tapped, so
     * taps pass whatever showTravlePath stored most recently.
     */
    fun setTravlePathListener(path: TravlePathInterface) {
        //通勤
        bottomGoWork?.setOnClickListener {
            path.travleGoWork(travleSetting)
        }
        //回家
        bottomGoHome?.setOnClickListener {
            path.travleGoHome(travleSetting)
        }
    }

    interface TravlePathInterface {
        fun travleGoWork(entity: TravleSettingUploadEntity);
        fun travleGoHome(entity: TravleSettingUploadEntity);
    }
}
