// Stand-in for AMap search SDK (com.amap.api:search): input tips, answered from the places data
// (/amap/places.json) instead of AMap's server. A place matches when its name contains the
// keyword (any case); names that start with it come first; at most 10 tips. Answers arrive on the
// main thread after the call returns, as from the SDK.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        main.post(() -> {
            List<Tip> tips = requestInputtips();
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public List<Tip> requestInputtips() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase(Locale.ROOT);
        String city = query.getCity() == null ? "" : query.getCity().trim();
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            boolean inCity = city.isEmpty() || place.inCity(city);
            if (!keyword.isEmpty() && place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    && (inCity || !query.getCityLimit())) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparing((Places.Place p) -> !(city.isEmpty() || p.inCity(city)))
                .thenComparing(p -> !p.name.toLowerCase(Locale.ROOT).startsWith(keyword)));
        List<Tip> tips = new ArrayList<>();
        for (Places.Place p : found.subList(0, Math.min(MAX_TIPS, found.size()))) {
            tips.add(new Tip(p.id, p.name, p.point, p.address, p.province + p.city + p.district, p.adCode));
        }
        return tips;
    }
}
