/*
 * Registers the login activity as the only route of the "sign" group; the root maps that group
 * name to this class, and the same name leads its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.signlib.ui.activity.LoginActivity;

import java.util.Map;

/**
 * Routes of group "sign".
 */
public class ARouter$$Group$$sign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sign/ui/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/sign/ui/activity/loginactivity", "sign", null, -1, -2147483648));
  }
}
