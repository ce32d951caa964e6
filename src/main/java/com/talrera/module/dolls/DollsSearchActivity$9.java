package com.talrera.module.dolls;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.net.Tcallback;
import com.talrera.util.ACache;
import com.talrera.util.Base64;
import com.talrera.util.SPUtils;

/**
 * Result callback that caches the recommended search words and then reloads them into the screen.
 */
class DollsSearchActivity$9 extends Tcallback<BaseEntity<String>> {
    DollsSearchActivity activity;

    protected DollsSearchActivity$9(DollsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(BaseEntity<String> object, int id) {
        this.activity.dismissLoadingProgress();
        // Loading is always dismissed. Data is stored only when id is non-negative.
        if (id > -1) {
            //保存到文件
            String recommendWords = object.data;
            // It is stored decoded, because loadRecommendList splits the text on commas directly.
            ACache.get(App.mContext).put("save_search_dolls_recommend_list", Base64.decode(recommendWords));
            SPUtils.put(this.activity, "save_get_all_wawa_nick_list_time", System.currentTimeMillis());
            this.activity.loadRecommendList();
        }

    }
}
