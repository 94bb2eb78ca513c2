/*
 * Adds the single "mywallet" route to ARouter's table under its mixed-case path, while the
 * RouteMeta holds the same path in lower case together with the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.mywallet.ui.activity.MyWalletActivity;

import java.util.Map;

/**
 * Routes of group "mywallet".
 */
public class ARouter$$Group$$mywallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mywallet/ui/activity/MyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/mywallet/ui/activity/mywalletactivity", "mywallet", null, -1, -2147483648));
  }
}
