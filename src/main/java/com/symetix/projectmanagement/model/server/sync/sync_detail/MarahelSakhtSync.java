/*
 * Package-private helper that converts one JSON record into a MarhaleSakht. downloadMarahelSakht
 * parses it with the shared Gson into MarhaleSakhtGsonDownload and swaps in the result of
 * toMarhaleSakhtFull, which getMarahelSakht returns.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;

import com.symetix.projectmanagement.model.entity.MarhaleSakht;

import org.json.JSONObject;

class MarahelSakhtSync {

    private MarhaleSakht objectMarhaleSakht= new MarhaleSakht();
    private JSONObject data;

    MarahelSakhtSync(JSONObject data) {
        this.data = data;
    }

    MarhaleSakht getMarahelSakht() {
        return this.objectMarhaleSakht;
    }

    boolean downloadMarahelSakht() {
        // Returns false only when parsing or conversion throws, and the empty MarhaleSakht created
        // with the object then stays in place.
        boolean state = false;
        try {
            MarhaleSakhtGsonDownload syncMarahelSakht = GsonSingleton.getInstance().getGson().fromJson(data.toString(), MarhaleSakhtGsonDownload.class);
            objectMarhaleSakht = syncMarahelSakht.toMarhaleSakhtFull();
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
            return state;
        }
        return state;
    }
}
