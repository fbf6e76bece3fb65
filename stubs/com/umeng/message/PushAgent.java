// Stand-in for the push SDK's PushAgent (com.umeng.message), which is not served. There is no push
// service here: aliases are kept in memory per type, and each call answers its callback at once.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, Set<String>> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            Set<String> set = aliases.get(aliasType);
            if (set == null) {
                set = new HashSet<>();
                aliases.put(aliasType, set);
            }
            set.add(alias);
        }
        if (callBack != null) {
            callBack.onMessage(true, "alias added");
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (aliases) {
            Set<String> set = aliases.get(aliasType);
            removed = set != null && set.remove(alias);
        }
        if (callBack != null) {
            callBack.onMessage(removed, removed ? "alias deleted" : "alias not found");
        }
    }
}
