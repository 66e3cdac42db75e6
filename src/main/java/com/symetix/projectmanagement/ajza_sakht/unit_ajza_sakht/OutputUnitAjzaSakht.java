/*
 * Callback that receives the unit entity picked from a list.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import com.symetix.projectmanagement.model.entity.UnitEntity;

public interface OutputUnitAjzaSakht {
    void onOutput(UnitEntity unitEntity);
}
