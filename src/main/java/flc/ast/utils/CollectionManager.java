/*
 * Supplies a single shared collection manager to the BaseCollectManager base class, giving it the
 * key "Collection", the store name "CollectionUtil" and the Gson type for a list of StkResBean.
 */
package flc.ast.utils;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.basic.collect.BaseCollectManager;
import stark.common.bean.StkResBean;

public final class CollectionManager extends BaseCollectManager {
    public static CollectionManager instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CollectionManager getInstance() {
        if (instance == null) {
            instance = new CollectionManager();
        }
        return instance;
    }

    @Override
    public final String getKey() {
        return "Collection";
    }

    @Override
    public final Type getListType() {
        return new TypeToken<List<StkResBean>>() {
        }.getType();
    }

    @Override
    public final String getSpName() {
        return "CollectionUtil";
    }
}
