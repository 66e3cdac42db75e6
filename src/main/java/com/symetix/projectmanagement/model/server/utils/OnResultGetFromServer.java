package com.symetix.projectmanagement.model.server.utils;

/**
 * Listener of GetDataHandeler. A load ends in success() or, after errorPage or errorCodePage, in
 * error().
 */
public interface OnResultGetFromServer {
    void totalPage(int totalPage);

    void successPage(int page, int totalPage);

    void errorPage(int lastSuccessPage, int totalPage);

    void errorCodePage(int lastSuccessPage, int totalPage, OnErrorCodeEnum code);

    void success();

    void error();
}
