package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.homelib.ui.activity.WebViewActivity;

import java.util.Map;

/**
 * Routes of group "home".
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/activity/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/home/activity/webactivity", "home", null, -1, -2147483648));
  }
}
