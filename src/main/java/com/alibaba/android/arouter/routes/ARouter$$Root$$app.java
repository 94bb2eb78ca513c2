package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app, as ARouter's compiler generates it: one group per first path segment.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("sign", ARouter$$Group$$sign.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("mywallet", ARouter$$Group$$mywallet.class);
    routes.put("settinglib", ARouter$$Group$$settinglib.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("personalapp", ARouter$$Group$$personalapp.class);
  }
}
