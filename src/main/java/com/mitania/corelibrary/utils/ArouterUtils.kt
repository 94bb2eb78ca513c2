package com.mitania.corelibrary.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Des 路由跳转 工具类
 */
object ArouterUtils {

    /**
     * 跳转 传值
     * @param context Context  上下文
     * @param routerUrl String  跳转的activity
     * @param bundle Bundle  传值的bundle，以 "bundle" 为key传递
     */
    fun startArouterAnimBundle(
        context: Context,
        routerUrl: String, bundle: Bundle
    ) {
        // The bundle is nested under the key "bundle", so the target must read it back with
        // getBundle("bundle"). startArouterBundle instead puts the keys at the top level.
        ARouter.getInstance()
            .build(routerUrl)
            .withBundle("bundle", bundle)
            .navigation(context)
    }

    /**
     * 跳转 不传值
     */
    fun startArouterAnim(
        context: Context,
        routerUrl: String
    ) {
        ARouter.getInstance()
            .build(routerUrl)
            .navigation(context)
    }

    /**
     * 携带 startFragment 跳转，指定初次显示的fragment
     */
    fun startArouterAvtiviytoF(
        context: Context,
        routerUrl: String,
        startFragment: String
    ) {
        // The target Activity reads the "startFragment" string extra to choose the first fragment
        // it shows.
        ARouter.getInstance()
            .build(routerUrl)
            .withString("startFragment", startFragment)
            .navigation(context)
    }


    /**
     * 带动画效果 路由跳转-不传值
     * @param routerUrl String
     */
    fun startArouterNewAnim(view: View, routerUrl: String) {
        // The scale-up starts at the centre of the view with zero initial size. For example, a
        // 200x80 view grows from (100, 40).
        val compat: ActivityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
            view,  //The View that the new activity is animating from
            view.width / 2,  //拉伸开始的坐标
            view.height / 2,
            0,  //拉伸开始的点的大小
            0
        )
        ARouter.getInstance()
            .build(routerUrl)
            .withOptionsCompat(compat)
            .navigation()
    }


    /**
     * 普通跳转
     * @param routerUrl String
     */
    fun startArouter(routerUrl: String) {
        ARouter.getInstance()
            .build(routerUrl)
            .navigation()
    }

    /**
     * 跳转 传值
     * @param context Context  上下文
     * @param routerUrl String  跳转的activity
     * @param bundle Bundle  传值的bundle
     */
    fun startArouterBundle(
        context: Context,
        routerUrl: String, bundle: Bundle
    ) {
        // with(bundle) puts the bundle's keys straight into the extras, with no wrapping key.
        ARouter.getInstance()
            .build(routerUrl)
            .with(bundle)
            .navigation(context)
    }

    /**
     * Des   根据路由路径实例化一个Fragment
     * @param routerUrl String  路由路径，接入模块/activity
     * @return Fragment
     */
    fun getFragmentInstance(routerUrl: String): Fragment {
        // The cast throws if the path is not registered as a Fragment or navigation returns null.
        return ARouter.getInstance().build(routerUrl)
            .navigation() as Fragment
    }


    /**
     *
     * @param routerUrl String  路由路径，接入模块/activity
     * @param bundle Bundle  传值的bundle
     */
    fun getFragmentInstance(routerUrl: String, bundle: Bundle): Fragment {
        // The bundle's keys become the fragment's arguments. The cast rule of the overload above
        // applies here too.
        return ARouter.getInstance()
            .build(routerUrl)
            .with(bundle)
            .navigation() as Fragment
    }


}
