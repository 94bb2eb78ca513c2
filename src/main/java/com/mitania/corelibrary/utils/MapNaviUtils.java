/*
 * Opens another installed map app with a route from an optional start point to a destination.
 * toNavMap picks one app and hands off to that app's launcher, which builds the app's URI scheme
 * string and starts a VIEW intent. Install checks go through PackageManager with the application
 * context. The two converters move points between the gcj02 and bd09 systems described below, and
 * the Baidu route launcher applies the conversion to its inputs.
 */
package com.mitania.corelibrary.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.mitania.corelibrary.base.AppContextKt;
import com.mitania.corelibrary.toast.ToastUtil;

import java.net.URISyntaxException;

/**
 * 功能描述：唤起第三方地图（高德、百度、腾讯）进行导航
 * amapuri://route/plan?sourceApplication=appname&slat=&slon=&sname=&dlat=&dlon=&dname=&dev=&t=
 * sourceApplication=appname 第三方调用应用名称
 * slat	起点纬度
 * slon	起点经度
 * dlat	终点纬度
 * dlon	终点经度
 * sname	起点名称
 * dname	终点名称
 * dev	起终点经纬度是否为火星坐标系 0：起终点坐标为非火星坐标，需要转换;	1：起终点坐标为高德地图坐标系
 * t	算路方式	0=驾车 1=公交 2=步行 3=骑行 4=火车 5=长途客车 6=出租车
 *
 * 坐标系的概念如下：
 * 1. WGS84是国际标准，GPS坐标 2. 国测局加密坐标gcj02，（高德、腾讯使用） 3. 百度专用加密坐标bd09
 * 高德和腾讯定位获取到的经纬度，使用百度地图时，需要将国测局坐标转换为百度坐标
 */

public class MapNaviUtils {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";// 百度地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";// 高德地图包名
    public static final String TENXUN_MAP = "com.tencent.map";// 腾讯地图包名


    public static void toNavMap(Context mContext, double startLat, double startLng, String startLoc, double endLat, double endLng, String endLoc) {
        // The order is Gaode, then Baidu, then Tencent, and only the first installed app is
        // opened. Tencent gets coordinates as "lat,lng" strings and an empty type, which
        // openTencentNav turns into drive. The fallback toast names only Gaode.
        if (isGdMapInstalled())
            openGaoDeNavi(mContext, (startLat), (startLng), startLoc, endLat, endLng, endLoc);
        else if (isBaiduMapInstalled()) {
            openBaiDuNavi(mContext, (startLat), (startLng), startLoc, endLat, endLng, endLoc);
        } else if (isTencentInstalled()) {
            String fromCoord = String.valueOf(startLat) + "," + String.valueOf(startLng);
            openTencentNav(mContext, "", startLoc, fromCoord, endLoc, String.valueOf(endLat) + "," + String.valueOf(endLng));
        } else {
            ToastUtil.INSTANCE.showBottomToast(mContext, "请安装高德地图", 2000);
        }
    }

    /**
     * 是否安装高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 是否安装百度地图
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 是否安装腾讯地图
     */
    public static boolean isTencentInstalled() {
        return isInstallPackage(TENXUN_MAP);
    }

    /**
     * 判断是否安装APP
     * @param packageName
     * @return 是否安装目标应用
     */
    private static boolean isInstallPackage(String packageName){
        // Asks PackageManager: another app's data directory can't be seen from this app's sandbox.
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the return means it is installed; flags 0 requests no extra package data.
            AppContextKt.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图坐标系bd09坐标 转 高德地图坐标系gcj02坐标
     */
    public static LatLng BD09ToGCJ02(LatLng latLng){
        // Reverses GCJ02ToBD09. The fixed offsets are removed first. The point is then treated in
        // polar form (radius z, angle theta), and both parts are nudged by small sine and cosine
        // terms before converting back.
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        // About 52.36 (π·3000/180), so the correction terms oscillate quickly as position changes.
        double deltaAngle=Math.PI * 3000.0 / 180.0;//角度弧度换算系数
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * deltaAngle), theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * deltaAngle);
        double tempLat = z * Math.sin(theta);
        double tempLng = z * Math.cos(theta);
        return new LatLng(tempLat,tempLng);
    }

    /**
     * 高德地图坐标系gcj02坐标  转 百度地图坐标系bd09坐标
     * @param latLng
     * @return
     */
    public static LatLng GCJ02ToBD09(LatLng latLng){

        double x = latLng.longitude, y = latLng.latitude;
        double deltaAngle=Math.PI * 3000.0 / 180.0;//角度弧度换算系数
        // Adds the corrections that BD09ToGCJ02 subtracts and then applies the fixed offsets, so
        // the two methods invert each other only approximately.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * deltaAngle), theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * deltaAngle);
        double tempLat = z * Math.sin(theta) + 0.006;
        double tempLng = z * Math.cos(theta) + 0.0065;
        return new LatLng(tempLat,tempLng);
    }

    /**
     * 唤起高德地图路径规划
     * 高德地图为国测局坐标系gcj02
     * @param context
     * @param fromLat 起点纬度，为0时不传起点
     * @param fromLon 起点经度
     * @param sName 当前位置
     * @param toLat 目的地纬度
     * @param toLon 目的地经度
     * @param dName 地址
     */
    public static void openGaoDeNavi(Context context, double fromLat, double fromLon, String sName,
                                     double toLat, double toLon, String dName) {
        if (!isGdMapInstalled()) {
            Toast.makeText(context, "请先下载安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }


        StringBuilder stringBuilder = new StringBuilder();



        stringBuilder.append("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 means no start point: sname, slat and slon are all left
        // out.
        if (0 != fromLat){
            stringBuilder.append("&sname=").append(sName).append("&slat=").append(fromLat).append("&slon=").append(fromLon);
        }
        // Per the table above, dev=0 marks the coordinates as needing conversion and t=0 selects
        // driving.
        String paramsMap =  stringBuilder
                .append("&dlat=").append(toLat)
                .append("&dlon=").append(toLon)
                .append("&dname=").append(dName)
                .append("&dev=0")
                .append("&t=0")
                .toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        // Setting the package sends the amapuri intent only to the Gaode app.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(paramsMap));
        context.startActivity(intent);

    }

    /**
     * 唤起百度地图驾车路线规划，传入的gcj02坐标会转换为百度bd09坐标
     * @param mContext
     * @param fromLat 起点纬度，为0时不传起点
     * @param fromLon 起点经度
     * @param origionName 起点名称
     * @param toLat 终点纬度
     * @param toLon 终点经度
     * @param endNanme 终点名称
     */
    public static void openBaiDuNavi(Context mContext, double fromLat, double fromLon, String origionName,
                                     double toLat, double toLon, String endNanme) {

        if (!isBaiduMapInstalled()) {
            Toast.makeText(mContext, "请先下载安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Inputs are gcj02, so the destination is always converted to bd09 before it goes into the
        // URI.
        LatLng bdLatLng = GCJ02ToBD09(new LatLng(toLat,toLon));
        double endLatToBD = bdLatLng.latitude;
        double endLonToBD = bdLatLng.longitude;
        StringBuilder paramsMap = new StringBuilder();
        //百度地图驾车线路规划的URI参数
        paramsMap.append("baidumap://map/direction?mode=driving&");
        // As in the Gaode launcher, a start latitude of 0.0 drops the origin, and the start point
        // is converted only when it is used.
        if (fromLat != 0.0){
            //百度地图坐标系是 bd09坐标，高德地图坐标系是gcj02坐标，需要进行转换。
            LatLng latLngCovert = GCJ02ToBD09(new LatLng(fromLat,fromLon));
            double latitudeHigh = latLngCovert.latitude;
            double longitudeHigh = latLngCovert.longitude;
            // Origin takes the form latlng:lat,lng|name:text, the same shape the destination uses
            // below.
            paramsMap.append("origin=latlng:").append(latitudeHigh).append(",").append(longitudeHigh).append("|name:").append(origionName);
        }
                paramsMap.append("&destination=latlng:")
                .append(endLatToBD).append(",")
                .append(endLonToBD).append("|name:").append(endNanme);
        Intent intent2d = new Intent("android.intent.action.VIEW");
        intent2d.setPackage("com.baidu.BaiduMap");
        intent2d.setData(Uri.parse(paramsMap.toString()));
        mContext.startActivity(intent2d);

    }
    /**
     * 通过intent URI唤起百度地图驾车导航到指定终点
     */
    public static void startBaiduMapNavi(Context context, LatLng endPoint,
                                          String dName) {
        if (!isBaiduMapInstalled()) {
            Toast.makeText(context, "请先下载安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // endPoint is written as given, without GCJ02ToBD09, in lat,lng order.
            String loc = endPoint.latitude + "," + endPoint.longitude;
            // Intent.getIntent parses the intent: URI syntax, and the #Intent;...;end tail sets
            // the bdapp scheme and the Baidu package on the resulting intent.
            context.startActivity(Intent.getIntent("intent://map/direction?destination=latlng:"+loc +"|name:"+dName+"&mode=driving&"+"src=某某公司"+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));


        } catch (URISyntaxException e) {
            // A URI that cannot be parsed shows a toast, while a missing activity in the next
            // catch is only logged.
            e.printStackTrace();
            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
        } catch (
                ActivityNotFoundException ignored)
        { // 如果没安装百度app
            ignored.printStackTrace();
        }
    }
    /**
     * 唤起腾讯地图路线规划
     *
     * @param type    导航类型， drive 代表驾车；transit 代表公交；walk 代表步行；为空时默认驾车
     * @param from    起点名称
     * @param fromCoord 起点经纬度（gcj-02），纬度在前，经度在后，以逗号分隔
     * @param to      终点名称
     * @param toCoord 终点经纬度（gcj-02），纬度在前，经度在后，以逗号分隔
     */
    public static void openTencentNav(Context context, String type, String from, String fromCoord,
                                      String to, String toCoord) {
        StringBuffer mUrString = new StringBuffer();
        mUrString.append("qqmap://map/routeplan?type=");
        // Every parameter except type is optional and is appended only when non-empty, and an
        // empty type becomes drive.
        mUrString.append(TextUtils.isEmpty(type) ? "drive" : type);//type
        if (!TextUtils.isEmpty(from)) {
            mUrString.append("&from=" + from);//起点名称
        }
        if (!TextUtils.isEmpty(fromCoord)) {
            mUrString.append("&fromcoord=" + fromCoord);//起点坐标
        }
        if (!TextUtils.isEmpty(to)) {
            mUrString.append("&to=" + to);//终点名称
        }
        if (!TextUtils.isEmpty(toCoord)) {
            mUrString.append("&tocoord=" + toCoord);//终点坐标
        }


        // No package is set, so any app handling the qqmap scheme can receive this intent. This
        // method does no install check; toNavMap does one before calling it.
        Intent intent =new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse(mUrString.toString()));
        context.startActivity(intent);
    }
}
