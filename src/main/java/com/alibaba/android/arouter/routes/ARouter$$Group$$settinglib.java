/*
 * Puts the one "settinglib" route, the settings activity, into ARouter's table. The root registers
 * this class under "settinglib", which is also the first segment of the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.settinglib.ui.activity.SettingActivity;

import java.util.Map;

/**
 * Routes of group "settinglib".
 */
public class ARouter$$Group$$settinglib implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settinglib/ui/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settinglib/ui/activity/settingactivity", "settinglib", null, -1, -2147483648));
  }
}
