package com.symetix.projectmanagement.model.server.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the paged list requests. Each requestNextPage() GETs getUrl() with the next page number
 * ("page" query parameter, from 1) and hands the page's "data" array to processItems, page after
 * page up to "meta.last_page" (an answer without "meta" is the only page), as the callers ask
 * once and read the whole list in success(). Each page ends in successPage; the read ends in
 * success(), or in errorPage / errorCodePage followed by error().
 */
public abstract class GetDataHandeler {
    private OnResultGetFromServer onResultGetFromServer;
    private int page = 0;
    private int totalPage = 0;

    public abstract TypeRequestServerEnum getRequestType();

    public abstract String getUrl();

    public abstract boolean processItems(JSONArray items);

    public void setOnResultGetFromServer(OnResultGetFromServer onResultGetFromServer) {
        this.onResultGetFromServer = onResultGetFromServer;
    }

    public void requestNextPage() {
        final int nextPage = page + 1;
        String url = getUrl();
        url = url + (url.contains("?") ? "&" : "?") + "page=" + nextPage;

        SendDataToServer sendDataToServer = new SendDataToServer(url, getRequestType(), new JSONObject(), 0);
        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject response, String message) {
                boolean processed;
                try {
                    JSONObject meta = response.optJSONObject("meta");
                    int lastPage = meta == null ? nextPage : meta.optInt("last_page", nextPage);
                    if (totalPage != lastPage) {
                        totalPage = lastPage;
                        if (onResultGetFromServer != null)
                            onResultGetFromServer.totalPage(totalPage);
                    }
                    processed = processItems(response.getJSONArray("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                    processed = false;
                }
                if (!processed) {
                    errorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
                    return;
                }
                page = nextPage;
                if (onResultGetFromServer != null)
                    onResultGetFromServer.successPage(page, totalPage);
                if (page < totalPage) {
                    requestNextPage();
                    return;
                }
                if (onResultGetFromServer != null)
                    onResultGetFromServer.success();
            }

            @Override
            public void onError(String message) {
                if (onResultGetFromServer != null) {
                    onResultGetFromServer.errorPage(page, totalPage);
                    onResultGetFromServer.error();
                }
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum code) {
                errorCode(code);
            }
        });
        sendDataToServer.sendRequest();
    }

    private void errorCode(OnErrorCodeEnum code) {
        if (onResultGetFromServer != null) {
            onResultGetFromServer.errorCodePage(page, totalPage, code);
            onResultGetFromServer.error();
        }
    }
}
