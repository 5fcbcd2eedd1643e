// Stand-in for the maker's collection store (stark.common.basic.collect): keeps the list as Gson JSON of
// getListType() under getKey() in the SharedPreferences file getSpName(). Items are matched by equals.
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollectManager<T> {

    private final Gson gson = new Gson();

    public abstract String getKey();

    public abstract Type getListType();

    public abstract String getSpName();

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }

    public synchronized List<T> getCollectList() {
        String json = sp().getString(getKey(), null);
        List<T> list = null;
        if (json != null) {
            try {
                list = gson.fromJson(json, getListType());
            } catch (Exception ignored) {
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    private void save(List<T> list) {
        sp().edit().putString(getKey(), gson.toJson(list, getListType())).apply();
    }

    public synchronized boolean isCollect(T item) {
        return item != null && getCollectList().contains(item);
    }

    public synchronized void add(T item) {
        if (item == null) return;
        List<T> list = getCollectList();
        if (!list.contains(item)) {
            list.add(item);
            save(list);
        }
    }

    public synchronized void del(T item) {
        List<T> list = getCollectList();
        if (list.remove(item)) save(list);
    }

    public synchronized void delAll() {
        sp().edit().remove(getKey()).apply();
    }
}
