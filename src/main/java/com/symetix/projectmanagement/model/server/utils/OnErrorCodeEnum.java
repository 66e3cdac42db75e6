/*
 * Each constant stores a string resource id and resolves it only when getErrorMessage receives a
 * Context, so the text follows that context's resources and locale. The paged list reader
 * GetDataHandeler passes these constants on through errorCodePage.
 */
package com.symetix.projectmanagement.model.server.utils;

import android.content.Context;

import app.resids.StringRes;

/**
 * Failures that have no message from the server. Each one carries the string shown to the user.
 */
public enum OnErrorCodeEnum {
    TIME_OUT(StringRes.error_time_out),
    KHATA_DAR_ETESAL_BE_SERVER(StringRes.error_etesal_be_server),
    KHATA_SERVER(StringRes.error_server),
    /**
     * Used by GetDataHandeler when a page has no "data" array, fails to parse, or processItems
     * returns false.
     */
    KHATA_DAR_PARS_KARDAN(StringRes.error_pars_kardan),
    NOT_FIND_PROJECT_TO_SYNC(StringRes.error_not_find_project_to_sync),
    ERROR_REFRESH_TOKEN_NOT_FOUND(StringRes.error_refresh_token_not_found),
    KHATA_DAR_DOWNLOAD_AXS(StringRes.error_download_axs),
    AXS_BA_MOAFAGHYAT_DOWNLOAD_SHOD(StringRes.axs_ba_moafaghyat_download_shod),
    AXS_GHABLAN_DOWNLOAD_SHODE_ASAT(StringRes.axs_ghablan_download_shode_asat);

    /**
     * An Android string resource id, not text; Context.getString throws
     * Resources.NotFoundException if the id is missing from the context's resources.
     */
    private int message;

    OnErrorCodeEnum(int message) {
        this.message = message;
    }

    public String getErrorMessage(Context context) {
        return context.getString(message);
    }
}
