/*
 * Callback that receives the saved bazkhord entity.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

public interface OutputbazkhordInterface {

    void onOutput(BazkhordEntity bazkhordEntity);

}
