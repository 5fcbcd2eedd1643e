// Stand-in for the maker's resource API (stark.common.api): answers tag lists and keyword searches from the
// data file res_data.json next to this class (no network). The tag id is the last path segment of the url;
// pages start at 1. Answers are posted to the main thread, and dropped when the owner is destroyed by then.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class StkResApi {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JsonArray data;

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResBean>> callback) {
        String tag = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        List<StkResBean> all = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement e : data()) {
            JsonArray tags = e.getAsJsonObject().getAsJsonArray("tags");
            if (tags != null && tags.contains(new com.google.gson.JsonPrimitive(tag))) {
                all.add(gson.fromJson(e, StkResBean.class));
            }
        }
        List<StkResBean> page = page(all, intParam(params, "page", 1), intParam(params, "pageSize", 10));
        post(owner, () -> callback.onResult(true, "success", page));
    }

    /** Resources whose name or description contains the keyword (ignoring case), one page (params as createParamMap). */
    public static void searchResource(LifecycleOwner owner, String keyword, Map<String, Object> params,
                                      IReqRetCallback<StkResSetBean> callback) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<StkResBean> all = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement e : data()) {
            JsonObject o = e.getAsJsonObject();
            String text = (str(o, "name") + "\n" + str(o, "desc")).toLowerCase(Locale.ROOT);
            StkResBean bean = gson.fromJson(e, StkResBean.class);
            if (text.contains(key) && !all.contains(bean)) all.add(bean);
        }
        StkResSetBean set = new StkResSetBean();
        set.articleList = page(all, intParam(params, "page", 1), intParam(params, "pageSize", 10));
        post(owner, () -> callback.onResult(true, "success", set));
    }

    private static List<StkResBean> page(List<StkResBean> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        int to = Math.min(all.size(), from + Math.max(0, pageSize));
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    private static int intParam(Map<String, Object> params, String key, int def) {
        Object v = params == null ? null : params.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void post(LifecycleOwner owner, Runnable answer) {
        MAIN.post(() -> {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            answer.run();
        });
    }

    private static synchronized JsonArray data() {
        if (data == null) {
            try (InputStream in = StkResApi.class.getResourceAsStream("res_data.json")) {
                data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
            } catch (Exception e) {
                throw new IllegalStateException("res_data.json missing next to StkResApi", e);
            }
        }
        return data;
    }
}
